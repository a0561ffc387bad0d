/*
 * Reads a FHIR ActivityDefinition into the text-template building block. The constructor passes
 * the resource and the Textvorlage profile to the FhirReader base, then runs convertFromFhir at
 * once. That step copies the title, the contributor extension and the first related artifact into
 * fields. The getters return those fields unchanged, and no setters exist, so an instance is
 * filled once at construction.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;

import fhir.base.FhirReader;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.RelatedArtifact;

final class KbvPrAwBehandlungsbausteinTextvorlageReader extends FhirReader<ActivityDefinition>
    implements KbvPrAwBehandlungsbausteinTextvorlage {

  private String interneVorlage;
  private AnlageAttachment dokumentVorlage;
  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;

  public KbvPrAwBehandlungsbausteinTextvorlageReader(ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_TEXTVORLAGE);
    convertFromFhir();
  }

  @Override
  public String getInterneVorlage() {
    return interneVorlage;
  }

  @Override
  public AnlageAttachment getDokumentVorlage() {
    return dokumentVorlage;
  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public String getBezeichnung() {
    return bezeichnung;
  }

  public void convertFromFhir() {
    readTitle();
    readExtensionContributor();
    readRelatedArtifact();
  }

  private void readTitle() {
    bezeichnung = res.getTitle();
  }

  /**
   * Looks the contributor extension up by its URL; what happens when the resource carries none is
   * left to KbvExAwBehandlungsbausteinContributor.from.
   */
  private void readExtensionContributor() {
    var extension = res.getExtensionByUrl(KbvExAwBehandlungsbausteinContributor.URL);
    this.behandelnderRef = KbvExAwBehandlungsbausteinContributor.from(extension);
  }

  /**
   * Only the first related artifact is used. HAPI hands back a fresh empty element when the list
   * is empty, so the isEmpty check leaves interneVorlage and dokumentVorlage null in that case.
   */
  private void readRelatedArtifact() {
    var artifact = res.getRelatedArtifactFirstRep();
    if (!artifact.isEmpty()) {
      interneVorlage = artifact.getDisplay();
      readDocument(artifact);
    }
  }

  /**
   * The attachment is converted only when it has content; otherwise dokumentVorlage stays null
   * even though interneVorlage may already hold the display text.
   */
  private void readDocument(RelatedArtifact artifact) {
    var document = artifact.getDocument();
    if (!document.isEmpty()) {
      this.dokumentVorlage = AnlageAttachment.from(document);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
    sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
    sb.append("dokumentVorlage: ").append(dokumentVorlage).append(",\n");
    sb.append("interneVorlage: ").append(interneVorlage).append(",\n");
    return sb.toString();
  }
}
