/*
 * Builds a FHIR Procedure that records a completed gynaecological operation. convertSpecific fills
 * status, category, code, subject and performed date on the procedure field in that order, logs it
 * and returns it. obtainStructuredNarrative builds the narrative from the same converter. The
 * converter goes to the base constructor and is also kept here with its specific type, so its
 * convert methods can be called. Every step except status throws NullPointerException on a missing
 * input value, so a partly filled Procedure is never returned.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller extends FillResource<Procedure> {

	/**
	 * Each filler builds a single Procedure, and every call of convertSpecific fills and returns
	 * this same object.
	 */
	private Procedure procedure = new Procedure();
	private KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation converter;
	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller(
			KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public Procedure convertSpecific() {
		addStatus();
		addCategory();
		addCode();
		addSubject();
		addPerformed();
		LOG.debug(procedure.toString());
		return procedure;
	}

	private void addStatus() {
		procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
	}

	private void addCategory() {
		String art = Objects.requireNonNull(converter.convertSpezifizierungDerOp(), "Art der Gynaekologischen Op wird benötigt");
		// The category always uses the same fixed resource-type code, with the operation
		// specification passed along. addCode reads the same specification again as the free-text
		// code.
		procedure.setCategory(KBVCSAWRessourcentyp.GYNAEKOLOGISCHEN_OP_STRAHLEN_ODER_CHEMOTHERAPIE_DES_GENITALS
				.toCodeableConcept(art));
	}

	private void addCode() {
		String text = Objects.requireNonNull(converter.convertSpezifizierungDerOp(), "Spezifizerung der OP darf nocht null sein");
		procedure.setCode(new CodeableConcept().setText(text));
	}

	private void addSubject() {
		String id = Objects.requireNonNull(converter.convertPatientId(), "Referenz zum Patienten muss hergestellt sein");
		// The patient id becomes a reference to the patient profile.
		procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
	}

	private void addPerformed() {
		Date date = Objects.requireNonNull(converter.convertOperationsdatum(), "Datum der OP muss angegeben werden");
		procedure.setPerformed(new DateTimeType(date));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenGynaekologischeOperation(converter);
	}

}
