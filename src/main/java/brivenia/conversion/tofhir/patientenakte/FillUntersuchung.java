/*
 * Builds a FHIR R4 Procedure from the values a ConvertUntersuchung supplies, as the FillResource
 * subclass for this resource type. convertSpecific fills one Procedure held by the instance in a
 * fixed order: a constant status and category, then the code text, then references to the patient
 * and the encounter built from the converter's IDs. The narrative comes from
 * BriveniaNarrativeHelper, which is handed the same converter.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.ConvertUntersuchung;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;

public class FillUntersuchung extends FillResource<Procedure> {

	/**
	 * Created once per instance, so every convertSpecific call writes into and returns this same
	 * object.
	 */
	private Procedure procedure = new Procedure();
	private ConvertUntersuchung converter;
	private final static Logger LOG = LoggerFactory.getLogger(FillUntersuchung.class);

	
	public FillUntersuchung(ConvertUntersuchung converter) {
		super(converter);
		this.converter = converter;
	}


	@Override
	public Procedure convertSpecific() {
		// The code step runs before subject and encounter, so a missing text aborts the conversion
		// before any reference is built.
		convertStatus();
		convertCategory();
		convertCode();
		
		convertSubject();
		convertEncounter();
		return procedure;
	}
	
	private void convertStatus() {
		procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
	}
	
	private void convertCategory() {
		procedure.setCategory(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Untersuchung"));
	}

	private void convertCode() {
		String text = converter.convertText();
		// A null or empty text logs an error and throws a RuntimeException with no message, which
		// ends convertSpecific at this step.
		if (NullOrEmptyUtil.isNullOrEmpty(text)) {
			LOG.error("Eine Untersuchung ohne Text macht wenig Sinn");
			throw new RuntimeException();
		}
		procedure.setCode(new CodeableConcept().setText(text));
		
	}
	
	private void convertSubject() {
		String id = converter.convertPatientId();
		// The patient ID is wrapped under the PATIENT profile; convertEncounter does the same for
		// the encounter ID under the BEGEGNUNG profile.
		procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
	}

	private void convertEncounter() {
		String begegnung = converter.convertBegegnungId();
		procedure.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainUntersuchung(converter);
	}

}
