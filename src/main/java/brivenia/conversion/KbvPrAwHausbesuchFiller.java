/*
 * Builds a FHIR R4 Encounter for a home visit from a KbvPrAwHausbesuch. toFhir applies each add
 * step to the res created in the constructor and returns it. Status and class are fixed, and the
 * patient, location and parent encounter references pass through BriveniaUtils checks. The reason
 * and the distance extensions are taken from converter as given.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.container.extension.KbvExAwHausbesuchEntfernungsinformationen;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.codesystems.V3ActCode;

/**
 * Hausbesuch.
 */
final class KbvPrAwHausbesuchFiller extends BriveniaResourceFiller<Encounter, KbvPrAwHausbesuch> {

	public KbvPrAwHausbesuchFiller(KbvPrAwHausbesuch converter) {
		super(new Encounter(), converter);
	}

	public Encounter toFhir() {

		addStatus();
		addClass();
		addSubject();
		addReasonCode();
		addLocation();
		addPartOf();

		return res;
	}

	private void addStatus() {
		res.setStatus(Encounter.EncounterStatus.FINISHED);
	}

	private void addClass() {

		// System and code of the class coding come from the HL7 V3 ActCode constant HH, not from
		// literal strings.
		Coding code = new Coding();
		V3ActCode actCode = V3ActCode.HH;
		code.setSystem(actCode.getSystem());
		code.setCode(actCode.toCode());
		res.setClass_(code);
	}

	private void addSubject() {
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref to Pat fehlt");
		res.getSubject().setReference(id.getReferenceString());
	}

	/**
	 * One reasonCode is always added. It holds the SNOMED code in a coding with an empty system
	 * string and the 5019 text as its text, and the reader reads both back from the first
	 * reasonCode.
	 */
	private void addReasonCode() {
		String snomedCode = converter.getGrundAlsSnomedCode();
		String text=  converter.getGrund5019();
		res.addReasonCode(CodeableConceptUtils.create("", snomedCode, null,null,text));
	}

	private void addLocation() {
		Encounter.EncounterLocationComponent elc = res.addLocation();
		FhirReference2 ort = BriveniaUtils.requireNonNull(converter.getOrtRef(),
				"Reference to Location of Hausbesuch is required");
		elc.getLocation().setReference(ort.getReferenceString());
		
		// The distance information replaces all extensions of the location component, one
		// Extension per set element. The set is streamed directly, so it must not be null.
		Set<KbvExAwHausbesuchEntfernungsinformationen> infos = converter.getEntfernungsinformationen();
		elc.setExtension(infos.stream()
				.map(KbvExAwHausbesuchEntfernungsinformationen::toExtension)
				.collect(Collectors.toList()));
	}

	/**
	 * Unlike the other references, the parent encounter goes through requireNonNullOrEmpty.
	 */
	private void addPartOf() {
		FhirReference2 begegnung = BriveniaUtils.requireNonNullOrEmpty(converter.getBegegnungRef(),
				"Ref zu begegnung fehlt");
		res.getPartOf().setReference(begegnung.getReferenceString());
	}

	@Override 
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwHausbesuch(converter);
	}
}
