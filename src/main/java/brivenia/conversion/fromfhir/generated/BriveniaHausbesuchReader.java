/*
 * Reads a FHIR R4 Encounter under BriveniaProfile.HAUSBESUCH for KbvPrAwHausbesuch. It holds
 * begegnungId, ortId and patientId strings, a set of Entfernungsinformation entries, and the
 * grundAlsSnomedCode and grund5019 strings. The constructor hands the resource to
 * BriveniaResourceReader, then runs convertFromFhir to set all six fields. Each getter returns its
 * field directly, and toString formats through ConvertInterfaceToString.encodeHausbesuch.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.Entfernungsinformation;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuch;

import java.util.Set;

import org.hl7.fhir.r4.model.Encounter;

@SuppressWarnings("unused")
public class BriveniaHausbesuchReader extends BriveniaResourceReader<Encounter>
	implements KbvPrAwHausbesuch {
	private String begegnungId;
	private Set<Entfernungsinformation> entfernungsinformationen;
	private String grundAlsSnomedCode;
	private String grund5019;
	private String ortId;
	private String patientId;

	public BriveniaHausbesuchReader(Encounter ressource) {
		super(ressource, BriveniaProfile.HAUSBESUCH);
		convertFromFhir();
	}

	@Override
	public String convertBegegnungId() {
		return begegnungId;
	}

	@Override
	public Set<Entfernungsinformation> convertEntfernungsinformationen() {
		return entfernungsinformationen;
	}

	@Override
	public String convertGrundAlsSnomedCode() {
		return grundAlsSnomedCode;
	}

	@Override
	public String convertGrund5019() {
		return grund5019;
	}

	@Override
	public String convertOrtId() {
		return ortId;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	/**
	 * Both grund fields are reset here, so callers receive null from convertGrundAlsSnomedCode and
	 * from convertGrund5019 and cannot count on either one being filled.
	 */
	public void convertFromFhir() {
		begegnungId = null;
		entfernungsinformationen = null;
		grundAlsSnomedCode = null;
		grund5019 = null;
		ortId = null;
		patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeHausbesuch(this);
	}
}
