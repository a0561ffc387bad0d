/*
 * Connects the KrebsfrueherkennungMaennerAuftrag profile with a FHIR R4 ServiceRequest. All five
 * accessors read sub-extensions of the single zusatzinformation extension. None of them carries
 * @Required, unlike the accessors in the observation profiles. toFhir passes the instance to its
 * filler, and from wraps a received ServiceRequest in a reader of this same interface.
 */
package brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung;

import annotation.FhirHierarchy;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung.BriveniaKrebsfrueherkennungMaennerAuftragReader;
import brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaennerAuftragFiller;

import org.hl7.fhir.r4.model.ServiceRequest;

public interface KbvPrAwKrebsfrueherkennungMaennerAuftrag extends BriveniaKrebsfrueherkennungServiceRequest {

    //region service-request

    @FhirHierarchy("ServiceRequest.extension:zusatzinformation.extension:untersuchungsnummer.value[x]:valueString")
    String convertUntersuchungsnummer();

    /**
     * Boxed Boolean mapped to valueBoolean, so the result type also allows null beside true and
     * false.
     */
    @FhirHierarchy("ServiceRequest.extension:zusatzinformation.extension:wiederholungsuntersuchung.value[x]:valueBoolean")
    Boolean convertIstWiederholungsuntersuchung();

    /**
     * The path names a valueDate, while the accessor returns only an Integer year, so the
     * conversion between a year and a date is left to the filler and reader.
     */
    @FhirHierarchy("ServiceRequest.extension:zusatzinformation.extension:jahr_der_letzten_Untersuchung.value[x]:valueDate")
    Integer convertJahrDerLetztenUntersuchung();

    /**
     * Unlike its siblings, this path ends at the extension itself without a value[x] slice.
     */
    @FhirHierarchy("ServiceRequest.extension:zusatzinformation.extension:nummer_letzter_zytologischer_Befund")
    String convertNummerLetzterZytologischerBefund();

    /**
     * A String mapped to the valueString of the gruppe_des_letzten_Befundes sub-extension.
     */
    @FhirHierarchy("ServiceRequest.extension:zusatzinformation.extension:gruppe_des_letzten_Befundes.value[x]:valueString")
    String convertGruppeDesLetztenBefundes();

    //endregion

    //region conversion

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG;
    }

    @Override
    default ServiceRequest toFhir() {
        // A new filler per call builds the ServiceRequest from this instance.
        return new KbvPrAwKrebsfrueherkennungMaennerAuftragFiller(this).toFhir();
    }

    static KbvPrAwKrebsfrueherkennungMaennerAuftrag from(ServiceRequest serviceRequest) {
        // Returned under this interface, so every extension accessor above is available on a
        // parsed ServiceRequest.
        return new BriveniaKrebsfrueherkennungMaennerAuftragReader(serviceRequest);
    }

    //endregion
}
