/*
 * Fills an ActivityDefinition for a miscellaneous treatment module. toFhir sets title, ACTIVE
 * status, description, the purpose "Sonstige", code and extension in that order on the inherited
 * res.
 */
package brivenia.conversion;

import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;

import fhir.type.util.CodeableConceptUtils;

final class KbvPrAwBehandlungsbausteinSonstigeFiller
		extends BriveniaBehandlungsbausteinFiller<KbvPrAwBehandlungsbausteinSonstige> {

	public KbvPrAwBehandlungsbausteinSonstigeFiller(KbvPrAwBehandlungsbausteinSonstige converter) {
		super(converter);
	}

	public ActivityDefinition toFhir() {
		addTitle();
		addStatus();
		addDescription();
		addPurpose();
		addCode();
		addExtension();
		return res;
	}

	private void addStatus() {
		res.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addDescription() {
		// The Inhalt text is required. Null throws a NullPointerException with "Inhalt fehlt!",
		// leaving res holding only title and status.
		var inhalt = Objects.requireNonNull(converter.getInhalt(), "Inhalt fehlt!");
		res.setDescription(inhalt);
	}

	private void addPurpose() {
		res.setPurpose("Sonstige");
	}

	private void addCode() {
		// The Bezeichnung or category is mandatory too and fails the same way if null, after
		// description and purpose are already set.
		var pos = Objects.requireNonNull(converter.getBezeichnerOderKategory(),
				"Bezeichnung/Kategorie fehlt");
		// Written without a system, so this code gets no system URI, unlike the ICD and OMIM
		// codes.
		res.setCode(CodeableConceptUtils.create(null, pos));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBehandlungsbausteinSonstige(converter);
	}
}
