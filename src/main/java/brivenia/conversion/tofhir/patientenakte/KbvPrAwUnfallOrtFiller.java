/*
 * Builds a FHIR Location for an accident site from the KbvPrAwUnfallOrt converter. convertSpecific
 * fills the location field with the place name, a fixed type and the converted address.
 * obtainStructuredNarrative takes its narrative elements from the converter.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwUnfallOrt;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Location;
import org.hl7.fhir.r4.model.codesystems.V3RoleCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.wrapper.CodeableConceptWrapper;

public class KbvPrAwUnfallOrtFiller extends FillResource<Location> {
  private Location location = new Location();
  private KbvPrAwUnfallOrt converter;

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUnfallOrtFiller.class);

  public KbvPrAwUnfallOrtFiller(KbvPrAwUnfallOrt converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public Location convertSpecific() {
    addName();
    addType();
    addAddress();

    LOG.debug("Everything unfall related converted!");
    return location;
  }

  private void addName() {
    String name = converter.convertNameDesOrtes();
    location.setName(name);
  }

  private void addType() {
    // ACC is the HL7 v3 RoleCode for an accident site; it is added as a type coding built from its
    // system URI and code.
    V3RoleCode code = V3RoleCode.ACC;
    location.addType(CodeableConceptWrapper.of(code.getSystem(), code.toCode()).getCodeableConcept());
  }

  private void addAddress() {
    BriveniaAdresse adresse = converter.convertAdresse();
    // A null address from the converter is passed on as null instead of calling toFhir on it,
    // which leaves the Location without an address.
    location.setAddress(adresse != null ? adresse.toFhir() : null);
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainUnfallOrt(converter);
  }
}
