/*
 * Builds the FHIR Composition that gathers a women's cancer early-detection record from a
 * KbvPrAwKrebsfrueherkennungFrauen converter. convertSpecific fills the inherited composition in a
 * fixed order. The type is KREBSFRUEHERKENNUNG_FRAUEN and the title is a fixed literal. Each
 * element in the converter's element set adds one section. An empty or missing set ends the
 * conversion with a BriveniaException. The narrative is produced by BriveniaNarrativeHelper from
 * the converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.krebsfrueherkennung.KrebsfrueherkennungFrauenElement;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenFiller
	extends BriveniaKrebsfrueherkennungCompositionFiller {

	private final KbvPrAwKrebsfrueherkennungFrauen converter;
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenFiller (KbvPrAwKrebsfrueherkennungFrauen converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Status, subject, encounter, date and author come from the base class. addSection runs last,
	 * so an empty element set throws only after every other element has already been written.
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

	private void addType () {
		composition.setType(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN.toCodeableConcept());
	}

	/**
	 * The title does not depend on any converter data.
	 */
	private void addTitle () {
		composition.setTitle("Krebsfrueherkennung_Frauen");
	}

	/**
	 * A null or empty set is rejected with an BriveniaException after logging, so this method never
	 * returns a Composition without sections.
	 */
	private void addSection () {
		Set<KrebsfrueherkennungFrauenElement> elemente = converter.convertKrebsfrueherkennungFrauenElemente();
		if (elemente == null || elemente.isEmpty()) {
			LOG.error("Section ohne Elemente macht keinen Sinn");
			throw new BriveniaException();
		}

		// Each element builds its own section component. Sections follow the iteration order of
		// the set that the converter returns.
		for (var element : elemente) {
			composition.addSection(element.toSectionComponent());
		}

	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauen(converter);
	}
}
