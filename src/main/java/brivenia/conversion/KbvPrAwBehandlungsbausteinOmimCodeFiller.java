/*
 * Fills an ActivityDefinition for an OMIM treatment module. toFhir sets title, ACTIVE status, the
 * purpose "Omim-Code", the code and the extension on the inherited res, then returns it without
 * logging.
 */
package brivenia.conversion;

import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;

import fhir.type.util.CodeableConceptUtils;

/**
 * OMIM kind: the OMIM G code is mandatory and stored under the KBV naming system, its label as the
 * code text.
 */
final class KbvPrAwBehandlungsbausteinOmimCodeFiller
		extends BriveniaBehandlungsbausteinFiller<KbvPrAwBehandlungsbausteinOmimCode> {

	public KbvPrAwBehandlungsbausteinOmimCodeFiller(KbvPrAwBehandlungsbausteinOmimCode converter) {
		super(converter);
	}

	public ActivityDefinition toFhir() {
		addTitle();
		addStatus();
		addPurpose();
		addCode();
		addExtension();
		return res;
	}

	private void addStatus() {
		res.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		res.setPurpose("Omim-Code");
	}

	private void addCode() {
		// Unlike the diagnosis code, a missing OMIM G code is a hard failure. requireNonNull
		// throws a NullPointerException with the German message before code is written, though
		// title, status and purpose are already set on res.
		var code = Objects.requireNonNull(converter.getOmimGCode(), "Es fehlt der OMIM G Code");
		res.setCode(CodeableConceptUtils.create(
				"https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_G", code, converter.getOmimGCodeBezeichner()));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBehandlungsbausteinOmimCode(converter);
	}
}
