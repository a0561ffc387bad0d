package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.krebsfrueherkennung.KrebsfrueherkennungFrauen2020Element;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauen2020;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Composition for the women's cancer screening form. Each element returned by the converter
 * becomes its own section.
 */
public class KbvPrAwKrebsfrueherkennungFrauen2020Filler extends BriveniaKrebsfrueherkennungCompositionFiller {

    private final KbvPrAwKrebsfrueherkennungFrauen2020 converter;

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauen2020Filler.class);

    public KbvPrAwKrebsfrueherkennungFrauen2020Filler(KbvPrAwKrebsfrueherkennungFrauen2020 converter) {
        super(converter);
        this.converter = converter;
    }


    /**
     * Subject, encounter and date throw when missing, so a failed conversion stops before the
     * elements are read.
     */
    @Override
    public Composition convertSpecific() {
        addStatus();
        addType();
        addSubject();
        addEncounter();
        addDate();
        addAuthor();
        addTitle();
        addSection();
        return composition;
    }

    private void addType() {
        this.composition.setType(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN_2020.toCodeableConcept());
    }

    private void addTitle() {
        this.composition.setTitle("Krebsfrueherkennung_Frauen_2020");
    }

    /**
     * At least one element is required. A null or empty set is logged and aborts with
     * BriveniaException instead of yielding a composition without sections.
     */
    private void addSection() {
        Set<KrebsfrueherkennungFrauen2020Element> elemente = converter.convertKrebsfrueherkennungFrauenElemente();
        if (elemente == null || elemente.isEmpty()) {
            LOG.error("Section ohen Elemente macht keinen Sinn");
            throw new BriveniaException();
        }
        for (KrebsfrueherkennungFrauen2020Element ele : elemente) {
            // Sections follow the set's iteration order, and each element builds its own section.
            this.composition.addSection(ele.toSectionComponent());
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauen2020(converter);
    }
}
