/*
 * Builds a FHIR ServiceRequest that carries the follow-up recommendation of a cytology finding.
 * toFhir sets status, intent, the recommendation code, the subject and an optional occurrence
 * timing in that order, and returns the filled res. Unlike the Observation fillers, it writes no
 * issued time and logs nothing.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Range;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.Timing;

import fhir.type.util.QuantityUtils;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungFiller
		extends BriveniaKrebsfrueherkennungServiceRequestFiller<KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung> {

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungFiller(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter) {
		super(converter);
	}
	
	public ServiceRequest toFhir() {
		addStatus();
		addIntent();
		addCode();
		addSubject();
		addOccurrence();
		return res;
	}
	
	/**
	 * Overrides the inherited intent so the request is marked as a proposal, a suggested follow-up
	 * rather than an order.
	 */
	@Override
	protected void addIntent() {
		res.setIntent(ServiceRequest.ServiceRequestIntent.PROPOSAL);
	}

	private void addCode() {
		// A null recommendation throws NullPointerException. The enum value builds its own
		// CodeableConcept.
		KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 code = Objects.requireNonNull(converter.getEmpfehlung(),
				"Empfehlung darf nicht null sein");
		res.setCode(code.toCodeableConcept());
	}

	/**
	 * A null month count sets no occurrence. Zero means immediately and becomes the timing
	 * text "sofort". Any other value sets only an upper bound: 6 gives a high of 6 "Monat(e)" with
	 * unit code "mo" and no lower bound.
	 */
	private void addOccurrence() {
		Integer anzahl = converter.getAnzahlDerMonateZurUmsetzungDerEmpfehlung();
		if(anzahl == null) {
			return;
		}
		Timing timing = new Timing();
		if(anzahl == 0) {
			timing.setCode(new CodeableConcept().setText("sofort"));
		}else {
			Timing.TimingRepeatComponent trc = new Timing.TimingRepeatComponent();
			// The count is not range-checked here, so any non-zero value, including a negative
			// one, goes into the high bound unchanged.
			trc.setBounds(new Range().setHigh(QuantityUtils.create(anzahl, "Monat(e)", "mo")));
			timing.setRepeat(trc);
		}
		res.setOccurrence(timing);
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(converter);
	}

}
