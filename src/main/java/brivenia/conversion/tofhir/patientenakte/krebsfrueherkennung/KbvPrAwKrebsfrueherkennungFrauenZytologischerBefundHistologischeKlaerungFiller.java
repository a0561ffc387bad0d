/*
 * Builds a FHIR R4 Observation for the HISTOLOGISCHE_KLAERUNG part of a cytology finding.
 * convertSpecific runs the inherited status, code, subject and issued steps, then stores the
 * converter's text as the value and logs the finished observation at debug level. The narrative is
 * delegated to BriveniaNarrativeHelper with the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller
        extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> {

    /**
     * Typed as the concrete converter so convertInhaltDerKontrolle is reachable; the same instance
     * is handed to the superclass.
     */
    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter;

    private static final Logger LOG = LoggerFactory
            .getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller.class);

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller(
            KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        // Fixed constant, so every observation from this filler gets the same code, whatever the
        // converter returns.
        return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.HISTOLOGISCHE_KLAERUNG;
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
        // The value is read through convertInhaltDerKontrolle. Null fails with
        // NullPointerException and this message; any other string, including an empty one, becomes
        // the StringType value.
        String kontrolle = Objects.requireNonNull(converter.convertInhaltDerKontrolle(),
                "Inhalt des Kontrolle darf nicht null sein");
        observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(converter);
    }
}
