/*
 * Converts a FHIR Coverage into the health-insurance relationship model. The constructor passes
 * the resource to the base reader and then runs convertFromFhir. That method fills the fields in
 * steps: identifiers, status, type, subscriber, beneficiary, period, payor, and finally the
 * Coverage's extensions, including the nested Kostenerstattung one. Each value is stored in a
 * field, so the getters do no work and see no later change to the Coverage. Most fields stay null
 * when their element or extension is missing; istStatusAktiv is the exception.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRITAWOP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import brivenia.constant.codesystem.valueset.VersicherungsartDeBasis;
import brivenia.container.extension.OnlinepruefungEgk;
import brivenia.container.extension.RuhenderLeistungsanspruch;
import brivenia.container.extension.Zuzahlungsstatus;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.Date;

import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;

/**
 * Reads a FHIR Coverage under the KRANKENVERSICHERUNGSVERHAELTNIS profile and exposes it through
 * the KbvPrAwKrankenversicherungsverhaeltnis getters. All values are computed once, in the
 * constructor, and the getters only return the stored fields.
 */
final class KbvPrAwKrankenversicherungsverhaeltnisReader extends BriveniaResourceReader<Coverage>
implements KbvPrAwKrankenversicherungsverhaeltnis {

	private KBVVSSFHIRKBVPERSONENGRUPPE besonderePersonengruppe;

	private KBVVSSFHIRKBVDMP dmp;

	private String krankenversichertenID;

	private String pseudoKrankenversichertennummer;

	private String versichertennummerPkv;

	private KBVVSSFHIRKBVVERSICHERTENSTATUS versichertenart;

	private String generationEgk;

	/**
	 * This and the other three Kostenerstattung flags are null, not false, when the
	 * Kostenerstattung extension is absent, because readKostenerstattung returns before setting
	 * any of them.
	 */
	private Boolean istKostenerstattungVeranlassteLeistungen;

	private Boolean istKostenerstattungAerztlicheVersorgnung;

	private Boolean istKostenerstattungZahnaerztlicheVersorgnung;

	private Boolean istKostenerstattungStationaererBereich;

	private String hauptversicherterName;

	/**
	 * Built from Coverage.subscriber. hauptversicherterName and hauptversicherterVersicherennummer
	 * come from the display and identifier of that same reference.
	 */
	private FhirReference2 hauptversicherterRef;

	private String hauptversicherterVersicherennummer;

	private FhirReference2 patientRef;

	private String versionEgk;

	private String kvkVersichertennummer;

	/**
	 * start and end are both read from Coverage.period; each stays null when its bound is not set.
	 */
	private Date start;

	private Date end;

	private OnlinepruefungEgk onlinepruefung;

	private RuhenderLeistungsanspruch ruhenderLeistungsanspruch;

	private Zuzahlungsstatus zuzahlungsstatus;

	private Date einlesedatumKarte;

	private KBVVSSFHIRITAWOP wop;

	private VersicherungsartDeBasis versicherungsart;

	private String sktZusatzangabe;

	/**
	 * Built from the first payor reference, which also supplies kostentraegerName and the IK
	 * values.
	 */
	private FhirReference2 kostentraegerRef;

	private String kostentraegerName;

	/**
	 * This is the only primitive flag here, unlike the Boolean fields. It can never be null, and
	 * when nothing sets it, it reads as false.
	 */
	private boolean istStatusAktiv;

	/**
	 * The IK is the payor identifier's value. The alternative IK is held in an extension on that
	 * identifier, not on the Coverage itself.
	 */
	private String kostentraegerIknr;

	private String kostentraegerIknrAlternative;

	public KbvPrAwKrankenversicherungsverhaeltnisReader(final Coverage coverage) {
		// super must run first, because every read step uses the inherited res field.
		super(coverage, BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS);
		convertFromFhir();
	}

	@Override
	public KBVVSSFHIRKBVPERSONENGRUPPE getBesonderePersonengruppe() {
		return this.besonderePersonengruppe;
	}

	@Override
	public KBVVSSFHIRKBVDMP getDmp() {
		return this.dmp;
	}

	@Override
	public Date getEinlesedatumKarte() {
		return this.einlesedatumKarte;
	}

	@Override
	public Date getEnd() {
		return this.end;
	}

	@Override
	public String getGenerationEgk() {
		return this.generationEgk;
	}

	@Override
	public FhirReference2 getHauptversicherterRef() {
		return this.hauptversicherterRef;
	}

	@Override
	public String getHauptversicherterName() {
		return this.hauptversicherterName;
	}

	@Override
	public String getHauptversicherterVersicherennummer() {
		return this.hauptversicherterVersicherennummer;
	}

	@Override
	public Boolean getIstKostenerstattungAerztlicheVersorgnung() {
		return this.istKostenerstattungAerztlicheVersorgnung;
	}

	@Override
	public Boolean getIstKostenerstattungStationaererBereich() {
		return this.istKostenerstattungStationaererBereich;
	}

	@Override
	public Boolean getIstKostenerstattungVeranlassteLeistungen() {
		return this.istKostenerstattungVeranlassteLeistungen;
	}

	@Override
	public Boolean getIstKostenerstattungZahnaerztlicheVersorgnung() {
		return this.istKostenerstattungZahnaerztlicheVersorgnung;
	}

	@Override
	public boolean getIstStatusAktiv() {
		return this.istStatusAktiv;
	}

	@Override
	public FhirReference2 getKostentraegerRef() {
		return this.kostentraegerRef;
	}

	@Override
	public String getKostentraegerIknr() {
		return this.kostentraegerIknr;
	}

	@Override
	public String getKostentraegerIknrAlternative() {
		return this.kostentraegerIknrAlternative;
	}

	@Override
	public String getKostentraegerName() {
		return this.kostentraegerName;
	}

	@Override
	public String getKrankenversichertenID() {
		return this.krankenversichertenID;
	}

	@Override
	public String getKvkVersichertennummer() {
		return this.kvkVersichertennummer;
	}

	@Override
	public OnlinepruefungEgk getOnlinepruefung() {
		return this.onlinepruefung;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public String getPseudoKrankenversichertennummer() {
		return this.pseudoKrankenversichertennummer;
	}

	@Override
	public RuhenderLeistungsanspruch getRuhenderLeistungsanspruch() {
		return this.ruhenderLeistungsanspruch;
	}

	@Override
	public String getSktZusatzangabe() {
		return this.sktZusatzangabe;
	}

	@Override
	public Date getStart() {
		return this.start;
	}

	@Override
	public KBVVSSFHIRKBVVERSICHERTENSTATUS getVersichertenart() {
		return this.versichertenart;
	}

	@Override
	public String getVersichertennummerPkv() {
		return this.versichertennummerPkv;
	}

	@Override
	public VersicherungsartDeBasis getVersicherungsart() {
		return this.versicherungsart;
	}

	@Override
	public String getVersionEgk() {
		return this.versionEgk;
	}

	@Override
	public KBVVSSFHIRITAWOP getWop() {
		return this.wop;
	}

	@Override
	public Zuzahlungsstatus getZuzahlungsstatus() {
		return this.zuzahlungsstatus;
	}

	/**
	 * Reads each value from where the filler writes it.
	 */
	public void convertFromFhir() {
		readIdentifier();
		// Any status other than ACTIVE gives false, including an unset status (null); for example,
		// CANCELLED → false.
		this.istStatusAktiv = res.getStatus() == Coverage.CoverageStatus.ACTIVE;
		// Without a type, versicherungsart stays null and fromCodeableConcept is not called.
		if (res.hasType()) {
			this.versicherungsart = VersicherungsartDeBasis.fromCodeableConcept(res.getType());
		}
		readSubscriber();
		this.patientRef = FhirReference2.fromFhir(res.getBeneficiary());
		// getPeriod yields an empty period when none is set, so a missing period leaves both dates
		// null rather than throwing.
		this.start = res.getPeriod().getStart();
		this.end = res.getPeriod().getEnd();
		readPayor();
		readExtension();
	}

	private void readIdentifier() {
		// The filler writes at most one identifier; its kind is told by its system, or for a PKV
		// number, which has no system, by its type code.
		for (Identifier identifier : res.getIdentifier()) {
			String system = identifier.getSystem();
			// Systems are compared before the type code, so an identifier with one of the three
			// known systems is never taken as PKV. When several identifiers map to the same field,
			// the last one in the list wins. A null system simply falls through to the PKV test.
			if ("http://fhir.de/NamingSystem/gkv/kvid-10".equals(system)) {
				this.krankenversichertenID = identifier.getValue();
			} else if ("http://fhir.de/NamingSystem/gkv/kvk-versichertennummer".equals(system)) {
				this.kvkVersichertennummer = identifier.getValue();
			} else if ("http://fhir.de/NamingSystem/gkv/pseudo-kvid".equals(system)) {
				this.pseudoKrankenversichertennummer = identifier.getValue();
			} else if ("PKV".equals(identifier.getType().getCodingFirstRep().getCode())) {
				this.versichertennummerPkv = identifier.getValue();
			}
		}
	}

	private void readSubscriber() {
		Reference subscriber = res.getSubscriber();
		this.hauptversicherterRef = FhirReference2.fromFhir(subscriber);
		// An absent subscriber reaches here as an empty reference, so the name is null.
		this.hauptversicherterName = subscriber.getDisplay();
		// getIdentifier gives an empty Identifier when none is set, so the number is null in that
		// case.
		this.hauptversicherterVersicherennummer = subscriber.getIdentifier().getValue();
	}

	private void readPayor() {
		// The filler writes exactly one payor.
		Reference payor = res.getPayorFirstRep();
		// With no payor at all, getPayorFirstRep gives an empty reference, and name, reference and
		// IK are read from empty values.
		this.kostentraegerName = payor.getDisplay();
		this.kostentraegerRef = FhirReference2.fromFhir(payor);
		Identifier identifier = payor.getIdentifier();
		this.kostentraegerIknr = identifier.getValue();
		Identifier alternative = ExtensionUtils.readExtension(Identifier.class, identifier,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.ALTERNATIVE_IK.getUrl());
		// The alternative IK is optional; without that extension the field stays null.
		if (alternative != null) {
			this.kostentraegerIknrAlternative = alternative.getValue();
		}
	}

	private void readExtension() {
		// Date and string extensions are assigned straight from ExtensionUtils. Coded ones are
		// converted to their value set only after a code was found.
		this.einlesedatumKarte = ExtensionUtils.readDateExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.EINLESEDATUMKARTE.getUrl());
		Extension onlinepruefungExt = res.getExtensionByUrl(OnlinepruefungEgk.URL);
		if (onlinepruefungExt != null) {
			this.onlinepruefung = OnlinepruefungEgk.from(onlinepruefungExt);
		}
		this.versionEgk = ExtensionUtils.readStringExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.VERSIONEGK.getUrl());
		this.generationEgk = ExtensionUtils.readStringExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.GENERATIONEGK.getUrl());
		String versichertenartCode = ExtensionUtils.readCodeCodingExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.VERSICHERTENART.getUrl());
		// Calling fromCode only with a non-null code leaves versichertenart null when the
		// extension is missing. The same guard is repeated for wop, besonderePersonengruppe and
		// dmp.
		if (versichertenartCode != null) {
			this.versichertenart = KBVVSSFHIRKBVVERSICHERTENSTATUS.fromCode(versichertenartCode);
		}
		// Kostenerstattung is a nested extension with four sub-values, so it has its own step.
		readKostenerstattung();
		String wopCode = ExtensionUtils.readCodeCodingExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.WOP.getUrl());
		if (wopCode != null) {
			this.wop = KBVVSSFHIRITAWOP.fromCode(wopCode);
		}
		String personengruppeCode = ExtensionUtils.readCodeCodingExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.BESONDEREPERSONENGRUPPE.getUrl());
		if (personengruppeCode != null) {
			this.besonderePersonengruppe = KBVVSSFHIRKBVPERSONENGRUPPE.fromCode(personengruppeCode);
		}
		String dmpCode = ExtensionUtils.readCodeCodingExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.DMPKENNZEICHEN.getUrl());
		if (dmpCode != null) {
			this.dmp = KBVVSSFHIRKBVDMP.fromCode(dmpCode);
		}
		Extension ruhenderExt = res.getExtensionByUrl(RuhenderLeistungsanspruch.URL);
		if (ruhenderExt != null) {
			this.ruhenderLeistungsanspruch = RuhenderLeistungsanspruch.from(ruhenderExt);
		}
		Extension zuzahlungsstatusExt = res.getExtensionByUrl(Zuzahlungsstatus.URL);
		if (zuzahlungsstatusExt != null) {
			this.zuzahlungsstatus = Zuzahlungsstatus.from(zuzahlungsstatusExt);
		}
		this.sktZusatzangabe = ExtensionUtils.readStringExtension(res,
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.SKTZUSATZANGABE.getUrl());
	}

	private void readKostenerstattung() {
		Extension ext = res.getExtensionByUrl(
				BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.KOSTENERSTATTUNG.getUrl());
		// Leaving early keeps all four flags null, so callers can tell "not stated" apart from
		// false.
		if (ext == null) {
			return;
		}
		// Each flag is read from a sub-extension by key; for example, "aerztlicheVersorgung" fills
		// the medical-care flag.
		this.istKostenerstattungAerztlicheVersorgnung = ExtensionUtils.readBooleanExtension(ext, "aerztlicheVersorgung");
		this.istKostenerstattungZahnaerztlicheVersorgnung = ExtensionUtils.readBooleanExtension(ext, "zahnaerztlicheVersorgung");
		this.istKostenerstattungStationaererBereich = ExtensionUtils.readBooleanExtension(ext, "stationaererBereich");
		this.istKostenerstattungVeranlassteLeistungen = ExtensionUtils.readBooleanExtension(ext, "veranlassteLeistungen");
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("istStatusAktiv: ").append(istStatusAktiv).append(",\n");
		sb.append("kostentraegerName: ").append(kostentraegerName).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		// Only five values are printed. versichertennummer comes from getVersichertennummer, which
		// this class does not declare and so inherits.
		sb.append("versichertennummer: ").append(getVersichertennummer()).append(",\n");
		sb.append("versicherungsart: ").append(versicherungsart).append(",\n");
		return sb.toString();
	}

}
