/*
 * Declares the transport-vehicle Device profile as a Java interface, with annotations that tie
 * each getter to its FHIR path and mark the type as required. from wraps an existing Device in a
 * Reader. toFhir builds a new Device through the Filler from whatever implementation supplies the
 * getters, so Reader and Filler together convert in both directions.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;
import brivenia.conversion.base.BriveniaFhirInterface;

import org.hl7.fhir.r4.model.Device;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenbefoerderung_Befoerderungsmittel|1.2.0")
public interface KbvPrAwKrankenbefoerderungBefoerderungsmittel extends BriveniaFhirInterface {

  @RequiredFhirProperty
  @FhirHierarchy("Device.type.coding")
  KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp getTyp();

  @FhirHierarchy("Device.type.text")
  String getSpezifizierungSonstigesBefoerderungsmittel();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL;
  }

  @Override
  default Device toFhir() {
    return new KbvPrAwKrankenbefoerderungBefoerderungsmittelFiller(this).toFhir();
  }

  static KbvPrAwKrankenbefoerderungBefoerderungsmittel from(Device res) {
    return new KbvPrAwKrankenbefoerderungBefoerderungsmittelReader(res);
  }
}
