/*
 * Reads a men's cancer screening Composition back into references grouped by subarea, plus
 * subject, creation date and encounter. It is the counterpart of the filler, which writes each
 * reference as one section. The constructor runs convertFromFhir once. readSection sorts each
 * section by its code into the matching set, or into the single order reference. The getters hand
 * out the internal sets themselves, so a caller that changes one changes this reader's state.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;

public class KbvPrAwKrebsfrueherkennungMaennerReader extends FhirReader<Composition> implements KbvPrAwKrebsfrueherkennungMaenner {

	/**
	 * HashSet keeps a reference only once per FhirReference2 equality, even when several sections
	 * of the same subarea point to it.
	 */
	private final Set<FhirReference2> anamneseDiverseRefs = new HashSet<>();
	/**
	 * Only one order is kept: if several AUFTRAG sections occur, the last one read wins.
	 */
	private FhirReference2 auftrag;
	private final Set<FhirReference2> befundDiverseRefs = new HashSet<>();
	private final Set<FhirReference2> befundRektumKolonRefs = new HashSet<>();
	/**
	 * After reading, the filler checks this set's size against its limit of two when the data is
	 * written back.
	 */
	private final Set<FhirReference2> blutdrucke = new HashSet<>();
	private Date erstellzeitpunkt;
	private FhirReference2 begegnungRef;
	private FhirReference2 patientRef;


	public KbvPrAwKrebsfrueherkennungMaennerReader(final Composition composition) {
		super(composition, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER);
		// Reading happens here, so a section with an unknown or missing code makes the constructor
		// fail.
		convertFromFhir();
	}


	@Override
	public Set<FhirReference2> getAnamneseDiverseRefs() {
		// The live set is returned, not a copy, and the same holds for the other set getters.
		return anamneseDiverseRefs;
	}


	@Override
	public FhirReference2 getAuftragRef() {
		return auftrag;
	}


	@Override
	public Set<FhirReference2> getBefundDiverseRefs() {
		return befundDiverseRefs;
	}


	@Override
	public Set<FhirReference2> getBefundRektumKolonRefs() {
		return befundRektumKolonRefs;
	}


	@Override
	public Set<FhirReference2> getBlutdruckRefs() {
		return blutdrucke;
	}


	@Override
	public Date getErstellzeitpunkt() {
		return erstellzeitpunkt;
	}


	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}


	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	public void convertFromFhir() {
		readSubject();
		readDate();
		readEncounter();
		readSection();
	}

	private void readSubject() {
		patientRef = FhirReference2.fromFhir(res.getSubject());
	}

	private void readDate() {
		erstellzeitpunkt = res.getDate();
	}

	private void readEncounter() {
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
	}

	private void readSection() {
		final List<Composition.SectionComponent> sections = res.getSection();

		for (final Composition.SectionComponent sc: sections) {
			// Only the first entry of each section is read. With no entry at all, HAPI's
			// getEntryFirstRep adds an empty Reference to the section and returns it.
			final FhirReference2 ref = FhirReference2.fromFhir(sc.getEntryFirstRep());
			final KBVCSAWKrebsfrueherkennungTeilbereiche teilbereich = KBVCSAWKrebsfrueherkennungTeilbereiche.fromCodeableConcept(sc.getCode());
			// Switching on a null enum throws NullPointerException. A constant not handled below
			// reaches the default case and throws BriveniaException naming it.
			switch (teilbereich) {
				case ANAMNESE_DIVERSE:
					anamneseDiverseRefs.add(ref);
					break;

				case AUFTRAG:
					auftrag = ref;
					break;

				case BEFUND_DIVERSE:
					befundDiverseRefs.add(ref);
					break;

				case BEFUND_REKTUM_KOLON:
					befundRektumKolonRefs.add(ref);
					break;

				case BLUTDRUCK:
					blutdrucke.add(ref);
					break;

				default:
					throw new BriveniaException("Unbekannter Krebsfrueherkennungs-Teilbereich: " + teilbereich);
			}
		}
	}

	@Override
	public String toString() {
		// Unlike the other readers, this one does not start from super.toString, so only these
		// fields appear.
		final StringBuilder sb = new StringBuilder();
		sb.append("anamneseDiverse: ").append(getAnamneseDiverseRefs()).append(",\n");
		sb.append("auftrag: ").append(getAuftragRef()).append(",\n");
		sb.append("befundDiverse: ").append(getBefundDiverseRefs()).append(",\n");
		sb.append("befundRektumKolon: ").append(getBefundRektumKolonRefs()).append(",\n");
		sb.append("blutdrucke: ").append(getBlutdruckRefs()).append(",\n");
		sb.append("erstellzeitpunkt: ").append(getErstellzeitpunkt()).append(",\n");
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		return sb.toString();
	}

}
