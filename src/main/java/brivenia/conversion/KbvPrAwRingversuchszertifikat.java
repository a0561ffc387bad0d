/*
 * Declares a set of getters, each tied by @FhirHierarchy to an element path of a FHIR R4 Device,
 * with @RequiredFhirProperty on the values that must be present. toFhir hands this object to a
 * filler that builds the Device from those getters. from goes the other way: it wraps an existing
 * Device in a reader that answers the same getters, so both directions share one contract.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import brivenia.conversion.base.BriveniaFhirInterface;

import java.util.Date;

import org.hl7.fhir.r4.model.Device;

/**
 * The part after the vertical bar pins the profile version that these Device paths belong to.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ringversuchszertifikat|1.2.0")
public interface KbvPrAwRingversuchszertifikat extends BriveniaFhirInterface {

  /**
   * 0..1
   */
  @FhirHierarchy("Device.manufacturer")
  String getNameHersteller();

  /**
   * The start of validity is required and goes into manufactureDate. The end is optional.<br>
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Device.manufactureDate")
  Date getBeginnGueltigkeit();

  /**
   * 0..1
   */
  @FhirHierarchy("Device.expirationDate")
  Date getEndeGueltigkeit();

  /**
   * 1..1
   */
  @RequiredFhirProperty
  @FhirHierarchy("Device.type.text")
  String getGeraetetyp();

  /**
   * 0..1
   */
  @FhirHierarchy("Device.extension:pnSD_UU")
  KBVVSAWRingversuchszertifikatpnSDUU getPnSdUu();
  
  /**
   * 0..1
   */
  @FhirHierarchy("Device.extension:zertifikat")
  KBVVSAWRingversuchzertifikatRVZertifikat getRingversuchszertifikatKennung();
  
  /**
   * 0..1
   */
  @FhirHierarchy("Device.extension:analyt-ID")
  String getRingversuchszertifikatAnalytId();

  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.RINGVERSUCHSZERTIFIKAT;
  }

  @Override
  default Device toFhir(){
    // A new filler is built around this object on each call, so the Device reflects the getters'
    // values at that moment.
    return new KbvPrAwRingversuchszertifikatFiller(this).toFhir();
  }

  /**
   * Wraps the Device in the reader for reading back.
   */
  static KbvPrAwRingversuchszertifikat from(Device device) {
    // The reader implements this interface, so callers read the Device through the same getters
    // that the filler writes from.
    return new KbvPrAwRingversuchszertifikatReader(device);
  }

}
