/*
 * Builds a FHIR R4 Location for the place of a home visit from a KbvPrAwHausbesuchOrt converter.
 * convertSpecific sets the description, a fixed patient-residence type and the contact points on
 * one Location field. It adds the address only when one is present, then returns the Location.
 */
package brivenia.conversion.tofhir.patientenakte;

import container.KontaktDaten;
import container.KontaktdatenUtils;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuchOrt;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Location;
import org.hl7.fhir.r4.model.codesystems.V3RoleCode;

/**
 * Befuellt eine {@link Location} mit den Daten aus einem {@link KbvPrAwHausbesuchOrt}.
 */
public class KbvPrAwHausbesuchOrtFiller extends FillResource<Location> {

  private Location location = new Location();

  private KbvPrAwHausbesuchOrt converter;

  public KbvPrAwHausbesuchOrtFiller( KbvPrAwHausbesuchOrt converter ) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public Location convertSpecific() {
    addDescription();
    addType();
    addTelecom();
    addAddress();
    return location;
  }

  private void addDescription() {
    String description = converter.convertBesuchsort();
    location.setDescription(description);
  }

  private void addType() {
    // The HL7 v3 RoleCode PTRES (patient's residence) is the only type, and it does not depend on
    // the converter.
    V3RoleCode code = V3RoleCode.PTRES;
    Coding coding = new Coding();
    coding.setSystem(code.getSystem()).setCode(code.toCode());
    location.addType(new CodeableConcept(coding));
  }

  private void addTelecom() {
    Set<KontaktDaten> kdSet = converter.convertKontaktdaten();
    // setTelecom replaces the whole telecom list with the mapped contact points.
    location.setTelecom(KontaktdatenUtils.mapToContactPoints(kdSet));
  }

  private void addAddress() {
    BriveniaAdresse adresse = converter.convertAdresse();
    // Without an address, the Location gets no address element.
    if( adresse != null ) {
      location.setAddress(adresse.toFhir());
    }
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainHausbesuchOrt(converter);
  }

}
