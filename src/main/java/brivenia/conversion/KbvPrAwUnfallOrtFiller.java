/*
 * Builds a new Location from a KbvPrAwUnfallOrt by setting the name, a fixed type and the address,
 * in that order. The name and address come from the converter as they are. The type never depends
 * on the input.
 */
package brivenia.conversion;

import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.wrapper.CodeableConceptWrapper;

import org.hl7.fhir.r4.model.Location;
import org.hl7.fhir.r4.model.codesystems.V3RoleCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwUnfallOrtFiller extends BriveniaResourceFiller<Location, KbvPrAwUnfallOrt> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUnfallOrtFiller.class);

  public KbvPrAwUnfallOrtFiller(final KbvPrAwUnfallOrt converter) {
    super(new Location(), converter);
  }

  public Location toFhir() {
    addName();
    addType();
    addAddress();

    LOG.debug("Everything unfall related converted!");
    return res;
  }

  private void addName() {
    final String name = converter.getNameDesOrtes();
    res.setName(name);
  }

  private void addType() {
    final var code = V3RoleCode.ACC;
    // Adds one type coding from the HL7 v3 RoleCode ACC value, using its system and code, on every
    // call.
    res.addType(CodeableConceptWrapper.of(code.getSystem(), code.toCode()).getCodeableConcept());
  }

  private void addAddress() {
    final BriveniaAdresse adresse = converter.getAdresse();
    // A null BriveniaAdresse sets the address to null instead of converting it.
    res.setAddress(adresse != null ? adresse.toAddress() : null);
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwUnfallOrt(converter);
  }
}
