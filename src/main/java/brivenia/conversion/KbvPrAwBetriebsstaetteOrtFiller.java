/*
 * Builds a new Location from a KbvPrAwBetriebsstaetteOrt and returns the inherited res. It sets
 * the name, a fixed type coding and the managing organization reference on it.
 */
package brivenia.conversion;

import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.CodeableConceptUtils;

import org.hl7.fhir.r4.model.Location;

final class KbvPrAwBetriebsstaetteOrtFiller
    extends BriveniaResourceFiller<Location, KbvPrAwBetriebsstaetteOrt> {

  public KbvPrAwBetriebsstaetteOrtFiller(KbvPrAwBetriebsstaetteOrt converter) {
    super(new Location(), converter);
  }

  public Location toFhir() {
    addName();
    addType();
    addManagingOrganization();
    return res;
  }

  private void addName() {
    var name = converter.getBezeichnungOrt();
    res.setName(name);
  }

  /**
   * The type ignores the converter; every location gets the same single RoleCode coding.
   */
  private void addType() {
    res.addType(CodeableConceptUtils.create(
        "http://terminology.hl7.org/CodeSystem/v3-RoleCode", "AMB"));
  }

  /**
   * A null reference leaves managingOrganization unset without any exception.
   */
  private void addManagingOrganization() {
    var betriebsstaetteRef = converter.getBetriebsstaetteRef();
    if (betriebsstaetteRef != null) {
      res.getManagingOrganization()
          .setReference(betriebsstaetteRef.getReferenceString());
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwBetriebsstaetteOrt(converter);
  }
}
