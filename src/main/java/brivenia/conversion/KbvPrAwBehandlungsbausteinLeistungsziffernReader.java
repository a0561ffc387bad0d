/*
 * Reads a fee-schedule treatment building block from a FHIR ActivityDefinition into fields behind
 * the KbvPrAwBehandlungsbausteinLeistungsziffern getters. The constructor gives the resource and
 * its profile to the base reader and then calls convertFromFhir. That call copies the title, the
 * code converted by Gebuehrenordnungsposition.from, and the contributor extension, and the getters
 * return these stored values.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaResourceReader;

import org.hl7.fhir.r4.model.ActivityDefinition;

final class KbvPrAwBehandlungsbausteinLeistungsziffernReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinLeistungsziffern  {

  // FIELDS
  private KbvExAwBehandlungsbausteinContributor behandelnderRef;

  private String bezeichnung;

  private Gebuehrenordnungsposition gebuehrenordnungsposition;

  // CONSTRUCTOR
  public KbvPrAwBehandlungsbausteinLeistungsziffernReader(final ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN);
    // Must follow super(...), since convertFromFhir reads res.
    convertFromFhir();
  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() { return behandelnderRef; }

  @Override
  public String getBezeichnung() { return bezeichnung; }

  @Override
  public Gebuehrenordnungsposition getGebuehrenordnungsposition() { return gebuehrenordnungsposition; }

  /**
   * Reads title, the optional fee schedule position from code and the contributor extension.
   */
  public void convertFromFhir() {
    bezeichnung = res.getTitle();
    // Without a code the position stays null and Gebuehrenordnungsposition.from is not called.
    gebuehrenordnungsposition = res.hasCode() ? Gebuehrenordnungsposition.from(res.getCode()) : null;
    // getExtensionByUrl returns null when no extension has this URL; that null goes straight to
    // from.
    behandelnderRef = KbvExAwBehandlungsbausteinContributor.from(
        res.getExtensionByUrl(KbvExAwBehandlungsbausteinContributor.URL));
  }

  @Override
  public String toString() {
    // Base text first, then one "name: value,\n" line per field.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
    sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
    sb.append("gebuehrenordnungsposition: ").append(gebuehrenordnungsposition).append(",\n");
    return sb.toString();
  }
}
