/*
 * Reads a diagnosis treatment building block from a FHIR ActivityDefinition into plain fields
 * behind the KbvPrAwBehandlungsbausteinDiagnose getters. The constructor hands the resource and
 * its profile to the base reader, then calls convertFromFhir once. That call copies the title, the
 * first ICD code, the body-site codes and the contributor extension into fields. The getters only
 * return those stored values, so later changes to the resource are not seen unless convertFromFhir
 * runs again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaResourceReader;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ActivityDefinition;

final class KbvPrAwBehandlungsbausteinDiagnoseReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinDiagnose  {

  // FIELDS
  private KbvExAwBehandlungsbausteinContributor behandelnderRef;

  private String bezeichnung;

  private String icdCode;

  /**
   * A new set is built from bodySite on each read; it is empty, never null, after convertFromFhir.
   */
  private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation;

  // CONSTRUCTOR
  public KbvPrAwBehandlungsbausteinDiagnoseReader(final ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_DIAGNOSE);
    // Must come after super(...), since convertFromFhir reads res.
    convertFromFhir();
  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() { return behandelnderRef; }

  @Override
  public String getBezeichnung() { return bezeichnung; }

  @Override
  public String getIcdCode() { return icdCode; }

  @Override
  public Set<KBVVSSFHIRICDSEITENLOKALISATION> getSeitenlokalisationen() { return seitenlokalisation; }

  /**
   * Reads what KbvPrAwBehandlungsbausteinDiagnoseFiller writes: title, ICD code, body sites and
   * the contributor extension. An absent code leaves icdCode null.
   */
  public void convertFromFhir() {
    bezeichnung = res.getTitle();
    // Only the first coding's code is kept; its system and any further codings are dropped.
    icdCode = res.hasCode() ? res.getCode().getCodingFirstRep().getCode() : null;
    // Collected into a set, so repeated body sites collapse to one entry and their order is lost.
    seitenlokalisation = res.getBodySite().stream()
        .map(KBVVSSFHIRICDSEITENLOKALISATION::fromCodeableConcept).collect(Collectors.toSet());
    // getExtensionByUrl gives null when the resource has no extension with this URL, and that null
    // is passed straight to from.
    behandelnderRef = KbvExAwBehandlungsbausteinContributor.from(
        res.getExtensionByUrl(KbvExAwBehandlungsbausteinContributor.URL));
  }

  @Override
  public String toString() {
    // Appends each field after the base text, each ending in ",\n"; unset fields print as "null".
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
    sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
    sb.append("icdCode: ").append(icdCode).append(",\n");
    sb.append("seitenlokalisationen: ").append(seitenlokalisation).append(",\n");
    return sb.toString();
  }
}
