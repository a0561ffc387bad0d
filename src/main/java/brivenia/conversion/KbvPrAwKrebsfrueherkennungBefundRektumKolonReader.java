/*
 * Exposes a rectum/colon screening Observation through the interface getters: the constructor
 * hands the resource and its profile to the base reader, then fills four fields in one pass, and
 * each getter afterwards returns its stored field. Nothing is reread later, so changes to the
 * Observation after construction are not seen unless convertFromFhir is called again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungBefundRektumKolon;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungBefundRektumKolonReader extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungBefundRektumKolon {

	private KBVVSAWKrebsfrueherkennungBefundRektumKolon beobachtung;

	private Boolean ergebnis;

	private Date aufnahmezeitpunkt;

	private FhirReference2 patientRef;

	public KbvPrAwKrebsfrueherkennungBefundRektumKolonReader(final Observation observation) {
		// The base class must hold the resource before convertFromFhir runs, since that method
		// reads it through res.
		super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON);
		convertFromFhir();
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungBefundRektumKolon getBeobachtung() {
		return this.beobachtung;
	}

	@Override
	public Boolean getErgebnis() {
		return this.ergebnis;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	/**
	 * Reads every field once. The Beobachtung is taken from the coding of its code system; the
	 * LOINC coding that the Filler may add next to it is not read.
	 */
	public void convertFromFhir() {
		this.aufnahmezeitpunkt = res.getIssued();
		this.beobachtung = KBVVSAWKrebsfrueherkennungBefundRektumKolon.fromCode(CodeableConceptWrapper.of(res.getCode())
				.findCode(KBVCSAWKrebsfrueherkennungBefundRektumKolon.getSystemUrl()));
		// getValue keeps the Boolean boxed, so an absent value stays null here rather than
		// becoming false.
		this.ergebnis = res.getValueBooleanType().getValue();
		this.patientRef = FhirReference2.fromFhir(res.getSubject());
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
		sb.append("beobachtung: ").append(beobachtung).append(",\n");
		sb.append("ergebnis: ").append(ergebnis).append(",\n");
		// The label reads patientId although the field holds the whole patient reference; each
		// entry, the last included, ends with a comma and newline.
		sb.append("patientId: ").append(patientRef).append(",\n");
		return sb.toString();
	}

}
