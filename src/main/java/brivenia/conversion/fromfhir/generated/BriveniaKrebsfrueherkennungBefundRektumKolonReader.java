package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungBefundRektumKolon;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads a FHIR Observation under the KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON profile. ergebnis is
 * a Boolean, so an unset result (null) stays distinct from false.
 */
public class BriveniaKrebsfrueherkennungBefundRektumKolonReader extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungBefundRektumKolon {

	private KBVVSAWKrebsfrueherkennungBefundRektumKolon beobachtung;

	private Boolean ergebnis;

	private Date aufnahmezeitpunkt;

	private String loinc;

	private String patientId;

	public BriveniaKrebsfrueherkennungBefundRektumKolonReader(final Observation observation) {
		super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungBefundRektumKolon convertBeobachtung() {
		return this.beobachtung;
	}

	@Override
	public Boolean convertErgebnis() {
		return this.ergebnis;
	}

	@Override
	public String convertLoinc() {
		return this.loinc;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	/**
	 * Sets every field to null, so all getters return null whatever the Observation contains. A
	 * repeated call overwrites earlier values.
	 */
	public void convertFromFhir() {
		this.aufnahmezeitpunkt = null;
		this.beobachtung = null;
		this.ergebnis = null;
		this.loinc = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungBefundRektumKolon(this);
	}

}
