/*
 * Builds a FHIR R4 Observation for a MaennerAnamneseDiverse entry, taking both its value-set code
 * and its Boolean value from the converter. convertSpecific runs the inherited status, code,
 * subject and issued steps and then sets the value. Unlike the cytology fillers, it has no logger
 * and writes no debug output.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

public class KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseFiller
        extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse> {

    private KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse converter;

    public KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseFiller(
            KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse obtainKbvCode() {
        // Chosen per input through convertBeobachtung rather than fixed, so two observations built
        // by this class can carry different value-set codes.
        return converter.convertBeobachtung();
    }

    @Override
    public Observation convertSpecific() {
        addStatus();
        addCode();
        addSubject();
        addIssued();
        addValue();
        return observation;
    }

    private void addValue() {
        // Read from the converter on each call and wrapped directly as the observation's
        // BooleanType value.
        Boolean value = converter.convertInhaltAnamnese();
        observation.setValue(new BooleanType(value));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungMaennerAnamneseDiverse(converter);
    }
}
