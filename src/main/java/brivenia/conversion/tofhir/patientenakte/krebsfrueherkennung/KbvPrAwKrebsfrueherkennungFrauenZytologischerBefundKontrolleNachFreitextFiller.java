/*
 * Builds a FHIR R4 Observation for the ZYTOLOGISCHE_KONTROLLE_NACH_FREITEXT part of a cytology
 * finding. convertSpecific runs the inherited status, code, subject and issued steps, then sets
 * the converter's text as the required string value and logs the finished observation at debug
 * level. The narrative is handed off to BriveniaNarrativeHelper with the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> {

    /**
     * Concrete type kept so convertInhaltDerKontrolle is callable without a cast; the superclass
     * receives the same instance.
     */
    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter;

    private static final Logger LOG = LoggerFactory.getLogger(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller.class);

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        // Returns the same constant on every call, regardless of converter content.
        return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHE_KONTROLLE_NACH_FREITEXT;
    }

    @Override
    public Observation convertSpecific() {
        addStatus();
        addCode();
        addSubject();
        addIssued();
        addValue();
        LOG.debug(observation.toString());
        return observation;
    }

    private void addValue() {
        // Only null is rejected, with NullPointerException and this message. An empty string
        // becomes an empty StringType value.
        String kontrolle = Objects.requireNonNull(converter.convertInhaltDerKontrolle(),
            "Inhalt des Kontrolle darf nicht null sein");
        observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(converter);
    }
}
