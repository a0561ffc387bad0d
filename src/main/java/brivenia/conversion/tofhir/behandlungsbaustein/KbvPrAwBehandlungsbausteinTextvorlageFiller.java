package brivenia.conversion.tofhir.behandlungsbaustein;

import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinTextvorlage;

import java.util.List;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.RelatedArtifact;

/**
 * Textvorlage kind: links an internal template name and/or a document template as a related
 * artifact.
 */
public class KbvPrAwBehandlungsbausteinTextvorlageFiller
		extends BehandlungsbausteinFiller {
	private KbvPrAwBehandlungsbausteinTextvorlage converter;

	public KbvPrAwBehandlungsbausteinTextvorlageFiller(
			KbvPrAwBehandlungsbausteinTextvorlage converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public ActivityDefinition convertSpecific() {
		addTitle();
		addStatus();
		addPurpose();
		addRelatedArtifact();
		addExtension();
		return activityDefinition;
	}

	private void addStatus() {
		activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		activityDefinition.setPurpose("Textvorlage");
	}

	private void addRelatedArtifact() {
		var vorlage = converter.convertInterneVorlage();
		var dok = converter.convertDokumentVorlage();
		// The artifact is written when either value is present. When only the document is given,
		// display stays null.
		if (vorlage != null || dok != null) {
			// HAPI's getRelatedArtifactFirstRep adds an empty first entry if the list is empty, so
			// exactly one artifact is filled.
			var ra = activityDefinition.getRelatedArtifactFirstRep();
			ra.setType(RelatedArtifact.RelatedArtifactType.DOCUMENTATION);
			ra.setDisplay(vorlage);
			if (dok != null) {
				ra.setDocument(dok.toAttachment());
			}
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBehandlungsbausteinTextvorlage(converter);
	}
}
