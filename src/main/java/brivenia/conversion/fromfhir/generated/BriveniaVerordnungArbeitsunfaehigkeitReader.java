/*
 * Wraps a FHIR ServiceRequest behind the KbvPrAwVerordnungArbeitsunfaehigkeit interface, tagged
 * with the VERORDNUNG_ARBEITSUNFAEHIGKEIT profile. The constructor hands resource and profile to
 * the base reader and then runs convertFromFhir, which is the only place the ten cached fields are
 * written. Each convert getter just returns its field without further work. As written,
 * convertFromFhir assigns null to every field, so all getters return null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwVerordnungArbeitsunfaehigkeit;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Reader that exposes a FHIR ServiceRequest as KbvPrAwVerordnungArbeitsunfaehigkeit under
 * BriveniaProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT.
 */
public class BriveniaVerordnungArbeitsunfaehigkeitReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwVerordnungArbeitsunfaehigkeit {
	/**
	 * Set only by convertFromFhir; the getters never recompute them, so a value stays fixed until
	 * convertFromFhir runs again.
	 */
	private KBVVSAWVerordnungArbeitsunfaehigkeitAUArt art;
	private Date ausstellungsdatum;
	private String begegnungId;
	private Date ende;
	private Date feststelldatum;
	private String grund;
	private Set<String> icd10gm;
	private String patientId;
	private Date start;
	private List<String> text;

	public BriveniaVerordnungArbeitsunfaehigkeitReader(final ServiceRequest resource) {
		super(resource, BriveniaProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT);
		// Java requires super to run first, so the fields are filled only after the base reader is
		// constructed.
		convertFromFhir();
	}

	@Override
	public KBVVSAWVerordnungArbeitsunfaehigkeitAUArt convertArt() {
		return art;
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
	public Date convertEnde() {
		return ende;
	}

	@Override
	public Date convertFeststelldatum() {
		return feststelldatum;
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

	@Override
	public Date convertStart() {
		return start;
	}

	@Override
	public List<String> convertText() {
		return text;
	}

	/**
	 * Public and repeatable: each call assigns null to all ten fields, so a later call leaves the
	 * getters returning exactly what they returned before.
	 */
	public void convertFromFhir() {
		art = null;
		ausstellungsdatum = null;
		begegnungId = null;
		ende = null;
		feststelldatum = null;
		grund = null;
		icd10gm = null;
		patientId = null;
		start = null;
		text = null;
	}

	@Override
	public String toString() {
		// Passes the reader itself to the encoder, so the text is built from this object as seen
		// through its interface.
		return ConvertInterfaceToString.encodeVerordnungArbeitsunfaehigkeit(this);
	}
}
