/*
 * Builds a FHIR R4 Observation for the ENDOZERVIKALE_ZELLEN part of a cytology finding from a
 * converter. convertSpecific runs the inherited status, code, subject and issued steps. It then
 * sets a required Boolean value and adds at most one component holding the proliferation grade
 * text. The narrative comes from BriveniaNarrativeHelper, which is given the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller extends
        BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> {

    /**
     * Kept with its concrete type so the two specific convert calls below need no cast; the
     * superclass receives the same instance through super(converter).
     */
    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter;

    private static final Logger LOG = LoggerFactory.getLogger(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller.class);

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller(
        KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
        return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ENDOZERVIKALE_ZELLEN;
    }

    @Override
    public Observation convertSpecific() {
        // If addValue throws, the status, code, subject and issued steps have already run on the
        // observation, but nothing is logged or returned.
        addStatus();
        addCode();
        addSubject();
        addIssued();
        addValue();
        addComponent();
        LOG.debug(observation.toString());
        return observation;
    }

    private void addValue() {
        // A null Boolean throws NullPointerException with this message, while true and false both
        // pass through unchanged.
        Boolean bool = Objects.requireNonNull(converter.convertIstEndozervikaleZellenVorhanden(), "Inhalt des Befund darf nicht null sein");
        observation.setValue(new BooleanType(bool));
    }

    private void addComponent() {
        String grad = converter.convertProliferationsgrad();
        // Null and empty text both skip the component, so the observation has zero components. Any
        // non-empty text, even a single space, yields exactly one component coded
        // ENDOZERVIKALE_ZELLEN_PROLIFERATIONSGRAD, with that text as its value.
        if (grad != null && !grad.isEmpty()) {
            Observation.ObservationComponentComponent occ = observation.addComponent();
            occ.setCode(KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ENDOZERVIKALE_ZELLEN_PROLIFERATIONSGRAD.toCodeableConcept());
            occ.setValue(new StringType(grad));
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(converter);
    }
}
