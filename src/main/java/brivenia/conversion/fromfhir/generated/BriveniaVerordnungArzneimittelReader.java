/*
 * Wraps a FHIR MedicationRequest behind the KbvPrAwVerordnungArzneimittel interface, tagged with
 * the VERORDNUNG_ARZNEIMITTEL profile. After the base reader is set up with resource and profile,
 * the constructor runs convertFromFhir, which writes all nine cached fields. The getters only
 * return those fields. Because convertFromFhir sets each of them to null, every getter returns
 * null, including the boxed Integer and Boolean ones.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwVerordnungArzneimittel;

import java.util.Date;

import org.hl7.fhir.r4.model.MedicationRequest;

/**
 * Reader that exposes a FHIR MedicationRequest as KbvPrAwVerordnungArzneimittel under
 * BriveniaProfile.VERORDNUNG_ARZNEIMITTEL.
 */
public class BriveniaVerordnungArzneimittelReader extends BriveniaResourceReader<MedicationRequest> implements KbvPrAwVerordnungArzneimittel {
	private String abgabehinweis;
	/**
	 * Boxed so it can hold null; unboxing it into an int would throw a NullPointerException while
	 * it is null.
	 */
	private Integer anzahlPackungen;
	private Date ausstellungsdatum;
	private String behandlenderId;
	private String dosieranweisung;
	private String gebrauchsanweisung;
	/**
	 * Boxed Boolean, null after conversion, so callers should not unbox it into a boolean
	 * directly.
	 */
	private Boolean istAutIdem;
	private String medikamentId;
	private String patientId;

	public BriveniaVerordnungArzneimittelReader(final MedicationRequest resource) {
		super(resource, BriveniaProfile.VERORDNUNG_ARZNEIMITTEL);
		// Runs only after super has completed, as Java requires; until then the fields hold their
		// default null anyway.
		convertFromFhir();
	}

	@Override
	public String convertAbgabehinweis() {
		return abgabehinweis;
	}

	@Override
	public Integer convertAnzahlPackungen() {
		return anzahlPackungen;
	}

	@Override
	public Date convertAusstellungsdatum() {
		return ausstellungsdatum;
	}

	@Override
	public String convertBehandlenderId() {
		return behandlenderId;
	}

	@Override
	public String convertDosieranweisung() {
		return dosieranweisung;
	}

	@Override
	public String convertGebrauchsanweisung() {
		return gebrauchsanweisung;
	}

	@Override
	public Boolean convertIstAutIdem() {
		return istAutIdem;
	}

	@Override
	public String convertMedikamentId() {
		return medikamentId;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	/**
	 * Assigns null to all nine fields on every call, so calling it again after construction
	 * changes nothing the getters return.
	 */
	public void convertFromFhir() {
		abgabehinweis = null;
		anzahlPackungen = null;
		ausstellungsdatum = null;
		behandlenderId = null;
		dosieranweisung = null;
		gebrauchsanweisung = null;
		istAutIdem = null;
		medikamentId = null;
		patientId = null;
	}

	@Override
	public String toString() {
		// Hands the whole reader to the encoder rather than single field values.
		return ConvertInterfaceToString.encodeVerordnungArzneimittel(this);
	}
}
