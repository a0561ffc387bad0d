/*
 * Builds a FHIR R4 Observation for the ZYTOLOGISCHE_KONTROLLE_NACH_OESTROGENBEHANDLUNG part of a
 * cytology finding. convertSpecific runs the inherited status, code, subject and issued steps,
 * then sets the converter's text as the required string value and logs the finished observation at
 * debug level. BriveniaNarrativeHelper builds the narrative from the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> {

    /**
     * Held as the concrete converter type so convertInhaltDerKontrolle is reachable;
     * super(converter) receives the same instance.
     */
    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter;

    private static final Logger LOG = LoggerFactory.getLogger(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller.class);

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        // Fixed constant, identical for every observation this filler builds.
        return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHE_KONTROLLE_NACH_OESTROGENBEHANDLUNG;
    }

    @Override
    public Observation convertSpecific() {
        addStatus();
        addCode();
        addSubject();
        addIssued();
        addValue();
        // Executed only when every preceding step has completed, so an exception in addValue
        // suppresses this log line.
        LOG.debug(observation.toString());
        return observation;
    }

    private void addValue() {
        // Null fails with NullPointerException and this message after status, code, subject and
        // issued are already set. Empty text passes through as an empty StringType.
        String kontrolle = Objects.requireNonNull(converter.convertInhaltDerKontrolle(),
            "Inhalt des Kontrolle darf nicht null sein");
        observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(converter);
    }
}
