/*
 * Builds a FHIR R4 Observation that holds the GRUPPE part of a cytology finding as text.
 * convertSpecific runs the inherited status, code, subject and issued steps, then sets a required
 * string value from the converter and logs the finished observation at debug level. The narrative
 * comes from BriveniaNarrativeHelper, using the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> {

    /**
     * Kept with its concrete type so convertInhaltDerGruppe can be called; the superclass receives
     * the same instance.
     */
    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe converter;

    private static final Logger LOG = LoggerFactory.getLogger(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller.class);

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.GRUPPE;
    }

    @Override
    public Observation convertSpecific() {
        addStatus();
        addCode();
        addSubject();
        addIssued();
        addValue();
        // Reached only after every step has succeeded, so a failing addValue leaves nothing in the
        // debug log.
        LOG.debug(observation.toString());
        return observation;
    }

    private void addValue() {
        // Only null is rejected, with NullPointerException and this message. An empty string
        // passes and becomes an empty StringType value.
        String text = Objects.requireNonNull(converter.convertInhaltDerGruppe(), "Inhalt des Befund darf nicht null sein");
        observation.setValue(new StringType(text));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundGruppe(converter);
    }
}
