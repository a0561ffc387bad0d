/*
 * Builds a FHIR Observation for one miscellaneous men's cancer screening finding. The code is the
 * finding the converter returns, and the value is a yes/no answer. convertSpecific sets status,
 * code, subject and value in that order and returns the inherited observation.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerBefundDiverse;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class KbvPrAwKrebsfrueherkennungMaennerBefundDiverseFiller extends
	BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungMaennerBefundDiverse> {

    private KbvPrAwKrebsfrueherkennungMaennerBefundDiverse converter;

    public KbvPrAwKrebsfrueherkennungMaennerBefundDiverseFiller(final KbvPrAwKrebsfrueherkennungMaennerBefundDiverse converter) {
	super(converter);
	this.converter = converter;
    }

    /**
     * Returns the finding code as the value set type that parameterises the superclass.
     */
    @Override
    protected KBVVSAWKrebsfrueherkennungMaennerBefundDiverse obtainKbvCode() {
	return converter.convertBefund();
    }

    @Override
    public Observation convertSpecific() {
	addStatus();
	addCode();
	addSubject();
	addValue();
	return observation;
    }

    /**
     * Wraps the converter's Boolean answer in a BooleanType and stores it as the observation's
     * value[x].
     */
    private void addValue() {
	final Boolean value = converter.convertInhaltBefund();
	this.observation.setValue(new BooleanType(value));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
	return BriveniaNarrativeHelper.obtainKrebsfrueherkennungMaennerBefundDiverse(converter);
    }

}
