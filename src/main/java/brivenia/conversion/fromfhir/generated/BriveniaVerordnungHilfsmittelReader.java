/*
 * Wraps a FHIR ServiceRequest behind the KbvPrAwVerordnungHilfsmittel interface, tagged with the
 * VERORDNUNG_HILFSMITTEL profile. The constructor sets up the base reader with resource and
 * profile and then runs convertFromFhir, the only writer of the eight cached fields. The getters
 * return those fields as they are. convertFromFhir assigns null to each field, so every getter
 * returns null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwVerordnungHilfsmittel;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Reader that exposes a FHIR ServiceRequest as KbvPrAwVerordnungHilfsmittel under
 * BriveniaProfile.VERORDNUNG_HILFSMITTEL.
 */
public class BriveniaVerordnungHilfsmittelReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwVerordnungHilfsmittel {
	private Date ausstellungsdatum;
	private String begegnungId;
	private String diagnoseId;
	/**
	 * Returned by convertErlaeuterungen; the getter name is plural while the field name is
	 * singular.
	 */
	private List<String> erlaeuterung;
	/**
	 * A list here, unlike the single String grund of the other ServiceRequest readers.
	 */
	private List<String> grund;
	private String hilfsmittelId;
	private Set<String> icd10gm;
	private String patientId;

	public BriveniaVerordnungHilfsmittelReader(final ServiceRequest resource) {
		super(resource, BriveniaProfile.VERORDNUNG_HILFSMITTEL);
		// Must follow super, so conversion sees a fully constructed base reader.
		convertFromFhir();
	}

	@Override
	public Date convertAusstellungsdatum() {
		return ausstellungsdatum;
	}

	@Override
	public String convertBegegnungId() {
		return begegnungId;
	}

	@Override
	public String convertDiagnoseId() {
		return diagnoseId;
	}

	@Override
	public List<String> convertErlaeuterungen() {
		return erlaeuterung;
	}

	@Override
	public List<String> convertGrund() {
		return grund;
	}

	@Override
	public String convertHilfsmittelId() {
		return hilfsmittelId;
	}

	@Override
	public Set<String> convertIcd10gm() {
		return icd10gm;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	/**
	 * Writes null into all eight fields on each call, so collections stay null rather than empty.
	 */
	public void convertFromFhir() {
		ausstellungsdatum = null;
		begegnungId = null;
		diagnoseId = null;
		erlaeuterung = null;
		grund = null;
		hilfsmittelId = null;
		icd10gm = null;
		patientId = null;
	}

	@Override
	public String toString() {
		// Passes the reader itself to the encoder.
		return ConvertInterfaceToString.encodeVerordnungHilfsmittel(this);
	}
}
