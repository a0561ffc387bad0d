/*
 * Builds a FHIR R4 Procedure for a genetic examination from the values of a
 * KbvPrAwGenetischeUntersuchung. The constructor hands a fresh Procedure to BriveniaResourceFiller
 * as res. toFhir then runs the add steps, each reading one value from converter and writing one
 * element of res, and returns that same instance. The OMIM code, the patient reference and the
 * encounter reference go through BriveniaUtils.requireNonNull, while the OMIM name and the reason
 * codes may be missing.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.omim.OmimCode;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.IterableUtil;

/**
 * Eine genetische Untersuchung.
 * 
 */
final class KbvPrAwGenetischeUntersuchungFiller
		extends BriveniaResourceFiller<Procedure, KbvPrAwGenetischeUntersuchung> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwGenetischeUntersuchungFiller.class);

	public KbvPrAwGenetischeUntersuchungFiller(KbvPrAwGenetischeUntersuchung converter) {
		super(new Procedure(), converter);
	}

	/**
	 * Every call writes into the one res created in the constructor, and addReasonCode appends
	 * rather than replaces, so a second call on the same filler adds the reason codes again.
	 */
	public Procedure toFhir() {
		addStatus();
		addCategory();
		addCode();
		addSubject();
		addEncounter();
		addReasonCode();

		LOG.debug(res.toString());
		return res;
	}

	private void addStatus() {
		res.setStatus(Procedure.ProcedureStatus.COMPLETED);
	}

	private void addCategory() {
		res.setCategory(KBVCSAWRessourcentyp.GENETISCHE_UNTERSUCHUNG.toCodeableConcept());
	}

	private void addCode() {
		OmimCode omimCode = BriveniaUtils.requireNonNull(converter.getOmimCode(), "Omim Code muss angegeben werden");
		String beschreibung = converter.getOmimName();

		CodeableConcept cc = new CodeableConcept();
		// addCoding returns the CodeableConcept, so the OMIM name is set as the concept's text,
		// not as the coding's display.
		cc.addCoding(omimCode.toCoding()).setText(beschreibung);
		res.setCode(cc);
	}

	private void addSubject() {
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat fehlt");
		res.getSubject().setReference(id.getReferenceString());
	}

	private void addEncounter() {
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Ref zu Begegnung fehlt");
		res.getEncounter().setReference(id.getReferenceString());
	}

	private void addReasonCode() {
		Set<String> omimP_codes = converter.getOmimPCodesErkrankung();

		// Null entries of the set are skipped and each remaining code becomes its own reasonCode
		// under the OMIM_P naming system, so a set of "X" and null yields exactly one reasonCode.
		IterableUtil.doForEachNonNullElement(omimP_codes, code -> {
			res.addReasonCode(CodeableConceptUtils.create("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_P", code));
		});
	}

	
	@Override 
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwGenetischeUntersuchung(converter);
	}
}
