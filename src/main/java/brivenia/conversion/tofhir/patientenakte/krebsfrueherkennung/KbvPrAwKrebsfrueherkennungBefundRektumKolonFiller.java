package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungBefundRektumKolon;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

/**
 * Observation for a rectum/colon finding. The code comes from convertBeobachtung, and the result
 * is stored as a boolean value.
 */
public class KbvPrAwKrebsfrueherkennungBefundRektumKolonFiller extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungBefundRektumKolon> {

    private final KbvPrAwKrebsfrueherkennungBefundRektumKolon converter;

    public KbvPrAwKrebsfrueherkennungBefundRektumKolonFiller(KbvPrAwKrebsfrueherkennungBefundRektumKolon converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVVSAWKrebsfrueherkennungBefundRektumKolon obtainKbvCode() {
        return converter.convertBeobachtung();
    }

    @Override
    public Observation convertSpecific() {
        addStatus();
        // addCode calls obtainKbvCode, so the converter must supply a non-null Beobachtung by this
        // point.
        addCode();
        addSubject();
        addIssued();
        addValue();
        return this.observation;
    }

    private void addValue() {
        // The Boolean is wrapped as returned. A null result yields a BooleanType without a value.
        Boolean value = converter.convertErgebnis();
        this.observation.setValue(new BooleanType(value));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungBefundRektumKolon(converter);
    }
}
