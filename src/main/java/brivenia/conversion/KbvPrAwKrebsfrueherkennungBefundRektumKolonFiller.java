/*
 * Builds the Observation for a rectum/colon screening finding: toFhir applies status, code,
 * subject, issue time and value to the inherited res object in that order and returns that same
 * instance. The code step is driven by obtainKbvCode, and the narrative text comes from the
 * visitor rather than from this class.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Observation for a rectum/colon finding. The code comes from getBeobachtung, and the result
 * is stored as a boolean value.
 */
final class KbvPrAwKrebsfrueherkennungBefundRektumKolonFiller extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungBefundRektumKolon, KbvPrAwKrebsfrueherkennungBefundRektumKolon> {

    public KbvPrAwKrebsfrueherkennungBefundRektumKolonFiller(KbvPrAwKrebsfrueherkennungBefundRektumKolon converter) {
        super(converter);
    }

    @Override
    protected KBVVSAWKrebsfrueherkennungBefundRektumKolon obtainKbvCode() {
        return converter.getBeobachtung();
    }

    public Observation toFhir() {
        addStatus();
        addCode();
        addSubject();
        addIssued();
        addValue();
        return res;
    }

    /**
     * The converter's Boolean result is wrapped unchanged as value[x]; no default is substituted
     * here.
     */
    private void addValue() {
        Boolean value = converter.getErgebnis();
        res.setValue(new BooleanType(value));
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwKrebsfrueherkennungBefundRektumKolon(converter);
    }
}
