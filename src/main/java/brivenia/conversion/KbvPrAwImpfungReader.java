/*
 * Turns a FHIR R4 Immunization into flat vaccination data. The constructor hands the resource and
 * the IMPFUNG profile to FhirReader, then runs convertFromFhir. convertFromFhir calls a fixed
 * series of read steps, each copying one part of the resource into fields: origin, note, vaccine
 * codings, manufacturer, date, patient, first protocolApplied, entry-type extension and lot
 * number. The getters only return those fields and never touch the resource again. Any exception
 * thrown by a read step escapes the constructor, so no half-filled reader is returned.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationEntryType;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationTargetDisease;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineList;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineListATC;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Immunization;

public final class KbvPrAwImpfungReader extends FhirReader<Immunization> implements KbvPrAwImpfung {
	private String name;
	private KBVVSMIOVaccinationVaccineList snomedCt;
	private KBVVSMIOVaccinationVaccineListATC atc;
	private String pzn;
	private String pznBezeichnung;
	private Date verabreichungsdatum;
	private KBVVSMIOVaccinationImmunizationOriginCodes herkunftInformation;
	private String hersteller;
	private String chargenbezeichnung;
	private String freitext;
	private Date datumDerFolgeImpfung;

	private Boolean istGrundimmunisierungAbgeschlossen;
	/**
	 * Starts as an empty set so the getter has a value before readProtocolApplied replaces it with
	 * the collected target diseases.
	 */
	private Set<KBVVSMIOVaccinationTargetDisease> impfungGegen = new HashSet<>();
	private String nummerDerImpfung;

	private KBVVSMIOVaccinationEntryType typDesImpfeintrags;
	private FhirReference2 patientRef;

	public KbvPrAwImpfungReader(Immunization res) {
		super(res, BriveniaProfile.IMPFUNG);
		// All fields are filled here, once, at construction.
		convertFromFhir();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public KBVVSMIOVaccinationVaccineList getSnomedCt() {
		return snomedCt;
	}

	@Override
	public KBVVSMIOVaccinationVaccineListATC getAtc() {
		return atc;
	}

	@Override
	public String getPzn() {
		return pzn;
	}

	@Override
	public String getPznBezeichnung() {
		return pznBezeichnung;
	}

	@Override
	public Date getVerabreichungsdatum() {
		return verabreichungsdatum;
	}

	@Override
	public KBVVSMIOVaccinationImmunizationOriginCodes getHerkunftInformation() {
		return herkunftInformation;
	}

	@Override
	public String getHersteller() {
		return hersteller;
	}

	@Override
	public String getChargenbezeichnung() {
		return chargenbezeichnung;
	}

	@Override
	public String getFreitext() {
		return freitext;
	}

	@Override
	public Date getDatumDerFolgeImpfung() {
		return datumDerFolgeImpfung;
	}

	@Override
	public Boolean getIstGrundimmunisierungAbgeschlossen() {
		return istGrundimmunisierungAbgeschlossen;
	}

	@Override
	public Set<KBVVSMIOVaccinationTargetDisease> getImpfungGegen() {
		// Returns the field itself, so callers get the same set object the reader holds.
		return impfungGegen;
	}

	@Override
	public String getNummerDerImpfung() {
		return nummerDerImpfung;
	}

	@Override
	public KBVVSMIOVaccinationEntryType getTypDesImpfeintrags() {
		return typDesImpfeintrags;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	/**
	 * Public, so a second call re-reads the resource. Fields that are only assigned when their
	 * source is found, such as a coding system's values or the optional extensions, keep their
	 * earlier value if that source is now absent.
	 */
	public void convertFromFhir() {
		readReportOrigin();
		readNote();
		readVaccineCode();
		readManufacturer();
		readOccurrenceOccurrenceDateTime();
		readPatient();
		readProtocolApplied();
		readExtensionTypDesEintrages();
		readLotNumber();
	}

	private void readReportOrigin() {
		herkunftInformation = KBVVSMIOVaccinationImmunizationOriginCodes.fromCodeableConcept(res.getReportOrigin());
	}

	private void readNote() {
		// getNoteFirstRep adds an empty note to the resource when it has none, so reading also
		// alters it. Only the first note's text is kept.
		freitext = res.getNoteFirstRep().getText();
	}

	private void readVaccineCode() {
		CodeableConcept vaccineCode = res.getVaccineCode();
		// Codings with any other system are skipped. If several codings share a system, the last
		// one wins. A coding without a system is skipped as well.
		for (Coding coding : vaccineCode.getCoding()) {
			String system = coding.getSystem();
			String code = coding.getCode();
			// A switch on a null String throws NullPointerException, so a missing system is mapped
			// to the empty string, which matches no case.
			switch (system == null ? "" : system) {
			case "http://snomed.info/sct":
				snomedCt = KBVVSMIOVaccinationVaccineList.fromCode(code);
				break;
			case "http://fhir.de/CodeSystem/dimdi/atc":
				atc = KBVVSMIOVaccinationVaccineListATC.fromCode(code);
				break;
			case "http://fhir.de/CodeSystem/ifa/pzn":
				pzn = code;
				// The PZN display text is taken from the same coding as the PZN code, so the two
				// always belong together.
				pznBezeichnung = coding.getDisplay();
				break;
			}
		}
		// The readable name comes from the concept's own text, not from any coding's display.
		name = vaccineCode.getText();
	}

	private void readManufacturer() {
		// Only the display of the manufacturer reference is kept; its target is ignored.
		hersteller = res.getManufacturer().getDisplay();
	}

	private void readOccurrenceOccurrenceDateTime() {
		// The typed HAPI getter expects a dateTime occurrence. It creates one when occurrence is
		// absent, leaving the value null, and throws when occurrence holds a string.
		verabreichungsdatum = res.getOccurrenceDateTimeType().getValue();
	}

	private void readPatient() {
		patientRef = FhirReference2.fromFhir(res.getPatient());
	}

	private void readProtocolApplied() {
		// Only the first protocolApplied entry is read. An empty list yields a new empty entry,
		// giving an empty disease set and a null dose number.
		Immunization.ImmunizationProtocolAppliedComponent protocol = res.getProtocolAppliedFirstRep();
		impfungGegen = protocol.getTargetDisease().stream()
				.map(KBVVSMIOVaccinationTargetDisease::fromCodeableConcept).collect(Collectors.toSet());
		// Expects the dose number as a string; the typed getter throws if it is stored as a
		// positiveInt.
		nummerDerImpfung = protocol.getDoseNumberStringType().getValue();
		for (Extension extension : protocol.getExtension()) {
			TypeWrapper typeWrapper = TypeWrapper.fromExtension(extension);
			switch (extension.getUrl()) {
			case "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Follow_Up":
				datumDerFolgeImpfung = typeWrapper.obtainDate();
				break;
			case "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Basic_Immunization":
				istGrundimmunisierungAbgeschlossen = typeWrapper.obtainBoolean();
				break;
			default:
				// Any extension URL besides the follow-up and basic-immunization ones aborts the
				// whole conversion, and with it the constructor.
				throw new RuntimeException("Unkonw url " + extension.getUrl());
			}
		}
	}

	private void readExtensionTypDesEintrages() {
		Extension ext = res.getExtensionByUrl(BriveniaExtensionUrls.AWImpfung.TYP_DES_EINTRAGES.getUrl());
		// The entry type is optional: without the extension the field stays null.
		if (ext != null) {
			// The cast assumes the extension value is a CodeableConcept; any other value type
			// throws ClassCastException.
			typDesImpfeintrags = KBVVSMIOVaccinationEntryType.fromCodeableConcept((CodeableConcept) ext.getValue());
		}
	}

	private void readLotNumber() {
		chargenbezeichnung = res.getLotNumber();
	}

	@Override
	public String toString() {
		// Output starts with the base reader's text, then each field as "name: value" followed by
		// a comma and newline, the last one included. patientRef is printed under the label
		// patientId.
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("atc: ").append(atc).append(",\n");
		sb.append("chargenbezeichnung: ").append(chargenbezeichnung).append(",\n");
		sb.append("datumDerFolgeImpfung: ").append(datumDerFolgeImpfung).append(",\n");
		sb.append("freitext: ").append(freitext).append(",\n");
		sb.append("herkunftInformation: ").append(herkunftInformation).append(",\n");
		sb.append("hersteller: ").append(hersteller).append(",\n");
		sb.append("impfungGegen: ").append(impfungGegen).append(",\n");
		sb.append("istGrundimmunisierungAbgeschlossen: ").append(istGrundimmunisierungAbgeschlossen).append(",\n");
		sb.append("name: ").append(name).append(",\n");
		sb.append("nummerDerImpfung: ").append(nummerDerImpfung).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("pzn: ").append(pzn).append(",\n");
		sb.append("pznBezeichnung: ").append(pznBezeichnung).append(",\n");
		sb.append("snomedCt: ").append(snomedCt).append(",\n");
		sb.append("typDesImpfeintrags: ").append(typDesImpfeintrags).append(",\n");
		sb.append("verabreichungsdatum: ").append(verabreichungsdatum).append(",\n");
		return sb.toString();
	}

}
