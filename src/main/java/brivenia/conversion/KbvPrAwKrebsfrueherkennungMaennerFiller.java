/*
 * Builds the men's cancer screening Composition from a KbvPrAwKrebsfrueherkennungMaenner source.
 * toFhir fills the composition res, held by the base filler, step by step and returns that same
 * object. Status, subject, encounter, date and author come from
 * BriveniaKrebsfrueherkennungCompositionFiller, while type, title and sections are set here. Each
 * reference from the source becomes one section tagged with its screening subarea. A composition
 * with no section, or with more than two blood pressure references, is rejected with
 * BriveniaException.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Collection;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.CollectionUtil;

final class KbvPrAwKrebsfrueherkennungMaennerFiller extends BriveniaKrebsfrueherkennungCompositionFiller<KbvPrAwKrebsfrueherkennungMaenner> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungMaennerFiller.class);

	KbvPrAwKrebsfrueherkennungMaennerFiller(final KbvPrAwKrebsfrueherkennungMaenner converter) {
		super(converter);
	}

	/**
	 * The steps add to res in place, and addSection runs last so that every group is already in
	 * before the empty check.
	 */
	public Composition toFhir() {
		addStatus();
		addType();
		addSubject();
		addEncounter();
		addDate();
		addAuthor();
		addTitle();
		addSection();
		return res;
	}


	private void addType() {
		res.setType(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_MAENNER.toCodeableConcept());
	}


	private void addTitle() {
		res.setTitle("Krebsfrueherkennung Maenner");
	}

	/**
	 * Sections are appended group by group: anamnesis, order, diverse findings, rectum/colon, then
	 * blood pressure. Within a group they follow the collection's iteration order.
	 */
	private void addSection() {
		addSections(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE, converter.getAnamneseDiverseRefs());
		addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.AUFTRAG, converter.getAuftragRef());
		addSections(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, converter.getBefundDiverseRefs());
		addSections(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_REKTUM_KOLON, converter.getBefundRektumKolonRefs());
		addBlutdruck();

		// The check runs only after every group has been added, so one reference in any single
		// group is enough to pass.
		if (res.getSection().isEmpty()) {
			LOG.error("Section ohne Elemente macht keinen Sinn");
			throw new BriveniaException("Section ohne Elemente macht keinen Sinn");
		}
	}

	private void addSections(final KBVCSAWKrebsfrueherkennungTeilbereiche teilbereich, final Collection<FhirReference2> refs) {
		// A null collection counts as empty, so a group the source leaves out adds no section
		// instead of failing.
		for (final FhirReference2 ref : CollectionUtil.emptyIfNull(refs)) {
			addSection(teilbereich, ref);
		}
	}

	@SuppressWarnings("checkstyle:MagicNumber")
	private void addBlutdruck() {
		final Collection<FhirReference2> blutdrucke = CollectionUtil.emptyIfNull(converter.getBlutdruckRefs());
		// The limit is checked before any blood pressure section is added. Three references throw
		// with none of them written, although the earlier groups are already in res. Zero, one or
		// two references each give one BLUTDRUCK section.
		if (blutdrucke.size() > 2) {
			throw new BriveniaException("Maximal zwei Blutdruck Eintraege erlaubt");
		}
		for (final FhirReference2 ref : blutdrucke) {
			addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.BLUTDRUCK, ref);
		}
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungMaenner(converter);
	}

	}
