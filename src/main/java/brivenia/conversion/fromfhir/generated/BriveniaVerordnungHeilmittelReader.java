/*
 * Wraps a FHIR ServiceRequest behind the KbvPrAwVerordnungHeilmittel interface, tagged with the
 * VERORDNUNG_HEILMITTEL profile. The constructor passes resource and profile to the base reader,
 * then runs convertFromFhir to fill the eight cached fields that the convert getters return
 * unchanged. convertFromFhir sets every one of them to null, so all getters, including the List
 * and Set ones, return null rather than empty collections.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwVerordnungHeilmittel;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Reader that exposes a FHIR ServiceRequest as KbvPrAwVerordnungHeilmittel under
 * BriveniaProfile.VERORDNUNG_HEILMITTEL.
 */
public class BriveniaVerordnungHeilmittelReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwVerordnungHeilmittel {
	private Date ausstellungsdatum;
	private String begegnungId;
	private String bezeichnung;
	private String diagnoseRef;
	/**
	 * Holds null, not an empty list, after conversion; callers iterating it must check for null
	 * first.
	 */
	private List<String> erlaeuterung;
	private String grund;
	private Set<String> icd10gm;
	private String patientId;

	public BriveniaVerordnungHeilmittelReader(final ServiceRequest resource) {
		super(resource, BriveniaProfile.VERORDNUNG_HEILMITTEL);
		// Fills the fields once per instance, right after the base reader is constructed.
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
	public String convertBezeichnung() {
		return bezeichnung;
	}

	@Override
	public String convertDiagnoseRef() {
		return diagnoseRef;
	}

	@Override
	public List<String> convertErlaeuterung() {
		return erlaeuterung;
	}

	@Override
	public String convertGrund() {
		return grund;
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
	 * Each call writes null into all eight fields; repeated calls are harmless and leave the same
	 * state.
	 */
	public void convertFromFhir() {
		ausstellungsdatum = null;
		begegnungId = null;
		bezeichnung = null;
		diagnoseRef = null;
		erlaeuterung = null;
		grund = null;
		icd10gm = null;
		patientId = null;
	}

	@Override
	public String toString() {
		// Delegates all text building to the encoder, passing this reader as the source.
		return ConvertInterfaceToString.encodeVerordnungHeilmittel(this);
	}
}
