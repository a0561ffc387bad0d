/*
 * Reads an ActivityDefinition into the prescription building block by copying its title, product
 * reference, extensions and code text into fields in the constructor; the getters just return
 * those fields. It is the counterpart of KbvPrAwBehandlungsbausteinVerordnungFiller. The type
 * extension is read back as a CodeableConcept, and the product reference is wrapped with
 * FhirReference2.fromFhir.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.CodeableConcept;

final class KbvPrAwBehandlungsbausteinVerordnungReader extends FhirReader<ActivityDefinition>
    implements KbvPrAwBehandlungsbausteinVerordnung {

  private String verordnung;
  private FhirReference2 medikamentRef;
  private KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp;
  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;

  public KbvPrAwBehandlungsbausteinVerordnungReader(ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_VERORDNUNG);
    convertFromFhir();
  }

  @Override
  public String getVerordnung() {
    return verordnung;
  }

  @Override
  public FhirReference2 getMedikamentRef() {
    return medikamentRef;
  }

  @Override
  public KBVVSAWBehandlungsbausteinVerordnungTyp getVerordnungstyp() {
    return verordnungstyp;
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
    readProductProductReference();
    readExtension();
    readCode();
  }

  private void readTitle() {
    bezeichnung = res.getTitle();
  }

  private void readProductProductReference() {
    this.medikamentRef = FhirReference2.fromFhir(res.getProductReference());
  }

  /**
   * Each extension must carry one of exactly two URLs; any other URL throws RuntimeException, so a
   * resource with extra extensions cannot be read at all. An extension whose URL is null makes the
   * String switch throw NullPointerException. When a URL repeats, the later extension overwrites
   * the earlier value.
   */
  private void readExtension() {
    for (var ext : res.getExtension()) {
      switch (ext.getUrl()) {
        case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Verordnung_Typ":
          // The value is cast without a check, so a Verordnung_Typ extension holding another type
          // throws ClassCastException.
          var cc = (CodeableConcept) ext.getValue();
          verordnungstyp = KBVVSAWBehandlungsbausteinVerordnungTyp.fromCodeableConcept(cc);
          break;
        case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor":
          this.behandelnderRef = KbvExAwBehandlungsbausteinContributor.from(ext);
          break;
        default:
          throw new RuntimeException("Unknown url " + ext.getUrl());
      }
    }
  }

  /**
   * getCode is HAPI's auto-creating accessor, so a resource without a code yields null text rather
   * than an exception.
   */
  private void readCode() {
    verordnung = res.getCode().getText();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
    sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
    sb.append("medikamentRef: ").append(medikamentRef).append(",\n");
    sb.append("verordnung: ").append(verordnung).append(",\n");
    sb.append("verordnungstyp: ").append(verordnungstyp).append(",\n");
    return sb.toString();
  }
}
