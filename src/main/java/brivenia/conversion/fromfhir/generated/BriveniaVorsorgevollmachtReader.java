/*
 * Wraps a FHIR Consent behind the KbvPrAwVorsorgevollmacht interface, tagged with the
 * VORSORGEVOLLMACHT profile. The constructor sets up the base reader with resource and profile and
 * then runs convertFromFhir, which sets anlageId and patientId to null. The two DokumentBezug
 * fields are assigned nowhere in this class, so they keep Java's default null. Each getter just
 * returns its field.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.DokumentBezug;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwVorsorgevollmacht;

import org.hl7.fhir.r4.model.Consent;

/**
 * Reader that exposes a FHIR Consent as KbvPrAwVorsorgevollmacht under
 * BriveniaProfile.VORSORGEVOLLMACHT.
 */
public class BriveniaVorsorgevollmachtReader extends BriveniaResourceReader<Consent> implements KbvPrAwVorsorgevollmacht {
	private String anlageId;
	/**
	 * Never assigned in this class, so it holds the default null.
	 */
	private DokumentBezug aufbewahrtVon;
	/**
	 * Never assigned in this class, so it holds the default null.
	 */
	private DokumentBezug betreuer;
	private String patientId;

	public BriveniaVorsorgevollmachtReader(final Consent resource) {
		super(resource, BriveniaProfile.VORSORGEVOLLMACHT);
		// Runs after super; only the two String fields are written here.
		convertFromFhir();
	}

	@Override
	public String convertAnlageId() {
		return anlageId;
	}

	@Override
	public DokumentBezug convertAufbewahrtVon() {
		return aufbewahrtVon;
	}

	@Override
	public DokumentBezug convertBetreuer() {
		return betreuer;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	/**
	 * Touches only anlageId and patientId; aufbewahrtVon and betreuer are left as they are.
	 */
	public void convertFromFhir() {
		anlageId = null;
		patientId = null;
	}

	@Override
	public String toString() {
		// Hands the whole reader to the encoder.
		return ConvertInterfaceToString.encodeVorsorgevollmacht(this);
	}
}
