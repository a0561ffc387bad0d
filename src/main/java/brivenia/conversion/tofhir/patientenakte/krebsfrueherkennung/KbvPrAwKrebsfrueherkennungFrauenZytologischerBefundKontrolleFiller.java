/*
 * Builds a FHIR R4 Observation for the ZYTOLOGISCHE_KONTROLLE part of a cytology finding.
 * convertSpecific runs the inherited status, code, subject and issued steps, then sets the
 * converter's text as a required string value and logs the result at debug level. The narrative
 * comes from BriveniaNarrativeHelper using the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> {

    /**
     * Concrete converter type so convertInhaltDerKontrolle needs no cast; the superclass holds the
     * same instance.
     */
    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter;

    private static final Logger LOG = LoggerFactory.getLogger(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller.class);

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        // Constant code, independent of converter content.
        return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHE_KONTROLLE;
    }

    @Override
    public Observation convertSpecific() {
        addStatus();
        addCode();
        addSubject();
        addIssued();
        addValue();
        // Logged only when all five steps have completed without an exception.
        LOG.debug(observation.toString());
        return observation;
    }

    private void addValue() {
        // Null aborts with NullPointerException and this message. An empty string is accepted and
        // stored as an empty StringType.
        String kontrolle = Objects.requireNonNull(converter.convertInhaltDerKontrolle(),
            "Inhalt des Kontrolle darf nicht null sein");
        observation.setValue(new StringType(kontrolle));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundKontrolle(converter);
    }
}
