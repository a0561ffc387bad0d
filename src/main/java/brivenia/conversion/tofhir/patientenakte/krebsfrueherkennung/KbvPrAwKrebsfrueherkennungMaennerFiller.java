/*
 * Builds the FHIR Composition that groups a men's cancer screening record. convertSpecific fills
 * status, a fixed type code, subject, encounter, date, author, a fixed title and then the
 * sections, and returns the inherited composition. Each section comes from one element of the
 * converter's set, and a missing or empty set stops the conversion with BriveniaException.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.krebsfrueherkennung.KrebsfrueherkennungMaennerElement;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaenner;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungMaennerFiller extends
	BriveniaKrebsfrueherkennungCompositionFiller {

    private KbvPrAwKrebsfrueherkennungMaenner converter;

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungMaennerFiller.class);

    public KbvPrAwKrebsfrueherkennungMaennerFiller(final KbvPrAwKrebsfrueherkennungMaenner converter) {
	super(converter);
	this.converter = converter;
    }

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
	this.composition.setType(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_MAENNER.toCodeableConcept());
    }

    /**
     * The title is a fixed German string, the same for every record of this kind.
     */
    private void addTitle() {
	this.composition.setTitle("Krebsfrueherkennung Maenner");
    }

    /**
     * At least one element is required. A null or empty set logs an error and throws
     * BriveniaException, so no composition without sections is returned.
     */
    private void addSection() {
	final Set<KrebsfrueherkennungMaennerElement> elemente =
		converter.convertKrebsfrueherkennungMaennerElemente();
	if (elemente == null || elemente.isEmpty()) {
	    LOG.error("Section ohne Elemente macht keinen Sinn");
	    throw new BriveniaException();
	} else {
	    // Sections are appended in the set's iteration order, one per element, and each element
	    // builds its own section through toSectionComponent.
	    for (final KrebsfrueherkennungMaennerElement element : elemente) {
		this.composition.addSection(element.toSectionComponent());
	    }
	}
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
	return BriveniaNarrativeHelper.obtainKrebsfrueherkennungMaenner(converter);
    }

}
