/*
 * Fills an ActivityDefinition for a text-template treatment module. toFhir sets title, ACTIVE
 * status, the purpose "Textvorlage", an optional related artifact and the extension, and sets no
 * code.
 */
package brivenia.conversion;

import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.RelatedArtifact;

final class KbvPrAwBehandlungsbausteinTextvorlageFiller
		extends BriveniaBehandlungsbausteinFiller<KbvPrAwBehandlungsbausteinTextvorlage> {

	public KbvPrAwBehandlungsbausteinTextvorlageFiller(
			KbvPrAwBehandlungsbausteinTextvorlage converter) {
		super(converter);
	}

	public ActivityDefinition toFhir() {
		addTitle();
		addStatus();
		addPurpose();
		addRelatedArtifact();
		addExtension();
		return res;
	}

	private void addStatus() {
		res.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		res.setPurpose("Textvorlage");
	}

	private void addRelatedArtifact() {
		var vorlage = converter.getInterneVorlage();
		var dok = converter.getDokumentVorlage();
		// An artifact is written when either source is present. With only a document, display is
		// set to null and only the attachment carries data.
		if (vorlage != null || dok != null) {
			// getRelatedArtifactFirstRep creates the first entry if the list is empty, so a single
			// artifact entry is filled.
			var ra = res.getRelatedArtifactFirstRep();
			ra.setType(RelatedArtifact.RelatedArtifactType.DOCUMENTATION);
			ra.setDisplay(vorlage);
			if (dok != null) {
				ra.setDocument(dok.toAttachment());
			}
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBehandlungsbausteinTextvorlage(converter);
	}
}
