package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import brivenia.conversion.fromfhir.generated.BriveniaRingversuchszertifikatReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwRingversuchszertifikatFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.Device;

/**
 * Ring-trial certificate carried as a FHIR Device. Its validity period is stored in the device's
 * manufacture and expiration dates.
 */
public interface KbvPrAwRingversuchszertifikat extends BriveniaPatientResource {

  @FhirHierarchy("Device.manufacturer")
  String convertNameHersteller();

  /**
   * The start of validity is required and goes into manufactureDate. The end is optional.
   */
  @Required
  @FhirHierarchy("Device.manufactureDate")
  Date convertBeginnGueltigkeit();

  @FhirHierarchy("Device.expirationDate")
  Date convertEndeGueltigkeit();

  @Required
  @FhirHierarchy("Device.type.text")
  String convertGeraetetyp();

  @FhirHierarchy("Device.extension:pnSD_UU")
  KBVVSAWRingversuchszertifikatpnSDUU convertPnSdUu();
  
  @FhirHierarchy("Device.extension:zertifikat")
  KBVVSAWRingversuchzertifikatRVZertifikat convertRingversuchszertifikatKennung();
  
  @FhirHierarchy("Device.extension:analyt-ID")
  String convertRingversuchszertifikatAnalytId();

  @Override
  default BriveniaProfile getProfile(){
    return BriveniaProfile.RINGVERSUCHSZERTIFIKAT;
  }

  @Override
  default Device toFhir(){
    return new KbvPrAwRingversuchszertifikatFiller(this).toFhir();
  }

  /**
   * Wraps the Device in the generated reader for reading back.
   */
  static KbvPrAwRingversuchszertifikat from(Device device) {
    return new BriveniaRingversuchszertifikatReader(device);
  }

}
