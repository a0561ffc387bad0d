/*
 * Fills an ActivityDefinition for a diagnosis treatment module from the converter's data. toFhir
 * runs the steps in a fixed order on the inherited res, takes the title and extension steps from
 * the base filler, logs the result and returns that same object. Status is always ACTIVE and
 * purpose is the fixed text "Diagnose".
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;

final class KbvPrAwBehandlungsbausteinDiagnoseFiller
		extends BriveniaBehandlungsbausteinFiller<KbvPrAwBehandlungsbausteinDiagnose> {

	private static final Logger LOG = LoggerFactory
			.getLogger(KbvPrAwBehandlungsbausteinDiagnoseFiller.class);

	public KbvPrAwBehandlungsbausteinDiagnoseFiller(
			KbvPrAwBehandlungsbausteinDiagnose converter) {
		super(converter);
	}

	public ActivityDefinition toFhir() {
		addTitle();
		addStatus();
		addPurpose();
		addCode();
		addBodySite();
		addExtension();
		LOG.debug(res.toString());
		return res;
	}

	private void addStatus() {
		res.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		res.setPurpose("Diagnose");
	}

	private void addCode() {
		var icd = converter.getIcdCode();
		// A null or empty ICD code leaves code unset rather than writing a coding under the
		// ICD-10-GM system.
		if (!NullOrEmptyUtil.isNullOrEmpty(icd)) {
			res.setCode(CodeableConceptUtils
					.create("http://fhir.de/CodeSystem/dimdi/icd-10-gm", icd));
		}
	}

	private void addBodySite() {
		Set<KBVVSSFHIRICDSEITENLOKALISATION> sls = converter.getSeitenlokalisationen();
		// Only null skips bodySite; an empty set still writes an empty list. Each side
		// localisation becomes its own CodeableConcept.
		if (sls != null) {
			res.setBodySite(
					sls.stream().map(sl -> sl.toCodeableConcept()).collect(Collectors.toList()));
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBehandlungsbausteinDiagnose(converter);
	}
}
