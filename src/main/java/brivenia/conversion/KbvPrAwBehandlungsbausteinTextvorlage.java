package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.container.anlage.AnlageAttachment;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Treatment building block of the kind Textvorlage: an internal template name and/or a document
 * template. Title and contributor come from {@link BriveniaBehandlungsbaustein}.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Textvorlage|1.2.0")
public interface KbvPrAwBehandlungsbausteinTextvorlage extends BriveniaBehandlungsbaustein {

  /**
   * Name der internen Vorlage <br>
   * 0..1
   */
  @FhirHierarchy("ActivityDefinition.relatedArtifact.display")
  String getInterneVorlage();

  /**
   * Die Dokumentvorlage <br>
   * 0..1
   */
  @FhirHierarchy("ActivityDefinition.relatedArtifact.document")
  AnlageAttachment getDokumentVorlage();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BEHANDLUNGSBAUSTEIN_TEXTVORLAGE;
  }

  @Override
  default ActivityDefinition toFhir() {
    return new KbvPrAwBehandlungsbausteinTextvorlageFiller(this).toFhir();
  }

  static KbvPrAwBehandlungsbausteinTextvorlage from(ActivityDefinition activityDefinition) {
    return new KbvPrAwBehandlungsbausteinTextvorlageReader(activityDefinition);
  }
}
