/*
 * Reads a Location into KbvPrAwBetriebsstaetteOrt by copying the managing organization reference
 * and the name into fields in the constructor; the getters return them unchanged.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Location;

final class KbvPrAwBetriebsstaetteOrtReader extends BriveniaResourceReader<Location>
    implements KbvPrAwBetriebsstaetteOrt {

  private FhirReference2 betriebsstaetteRef;
  private String bezeichnungOrt;

  public KbvPrAwBetriebsstaetteOrtReader(Location location) {
    super(location, BriveniaProfile.BETRIEBSSTAETTE_ORT);
    convertFromFhir();
  }

  @Override
  public FhirReference2 getBetriebsstaetteRef() {
    return betriebsstaetteRef;
  }

  @Override
  public String getBezeichnungOrt() {
    return bezeichnungOrt;
  }

  public void convertFromFhir() {
    // getManagingOrganization is HAPI's auto-creating accessor, so a Location without one still
    // passes a non-null Reference to FhirReference2.fromFhir.
    betriebsstaetteRef = FhirReference2.fromFhir(res.getManagingOrganization());
    bezeichnungOrt = res.getName();
  }

  @Override
  public String toString() {
    // Appends the two fields to the base class text, one "label: value," line each.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("betriebsstaetteId: ").append(betriebsstaetteRef).append(",\n");
    sb.append("bezeichnungOrt: ").append(bezeichnungOrt).append(",\n");
    return sb.toString();
  }
}
