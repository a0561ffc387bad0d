/*
 * Wraps a FHIR ServiceRequest behind the KbvPrAwWeiterbehandlungDurch interface, tagged with the
 * WEITERBEHANDLUNG_DURCH profile. The constructor passes resource and profile to the base reader,
 * then runs convertFromFhir, which writes the three cached fields that the getters return.
 * convertFromFhir sets all three to null, so every getter returns null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.muster.EinrichtungReferenz;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwWeiterbehandlungDurch;

import java.util.Date;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Reader that exposes a FHIR ServiceRequest as KbvPrAwWeiterbehandlungDurch under
 * BriveniaProfile.WEITERBEHANDLUNG_DURCH.
 */
public class BriveniaWeiterbehandlungDurchReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwWeiterbehandlungDurch {
	private Date ausstellungsdatum;
	private String patientId;
	/**
	 * Held as an EinrichtungReferenz object instead of a plain id string, and null after
	 * conversion.
	 */
	private EinrichtungReferenz weiterbehandlungDurch;

	public BriveniaWeiterbehandlungDurchReader(final ServiceRequest resource) {
		super(resource, BriveniaProfile.WEITERBEHANDLUNG_DURCH);
		// Conversion runs once here, after the base reader is built.
		convertFromFhir();
	}

	@Override
	public Date convertAusstellungsdatum() {
		return ausstellungsdatum;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public EinrichtungReferenz convertWeiterbehandlungDurch() {
		return weiterbehandlungDurch;
	}

	/**
	 * Each call resets all three fields to null, so repeating it leaves the state unchanged.
	 */
	public void convertFromFhir() {
		ausstellungsdatum = null;
		patientId = null;
		weiterbehandlungDurch = null;
	}

	@Override
	public String toString() {
		// Delegates text building to the encoder, passing this reader.
		return ConvertInterfaceToString.encodeWeiterbehandlungDurch(this);
	}
}
