/*
 * Declares the data of the 2020 Krebsfrüherkennung Frauen order as annotated getters and links
 * them to conversion. toFhir hands this object to the 2020 filler, and from wraps a ServiceRequest
 * in the 2020 reader. Beyond the older order interface, it adds an age category drawn from a value
 * set, and its profile URL and getProfile both name the 2020 variant.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie;

import java.util.Date;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Krebsfrüherkennung Frauen
 * Auftrag 2020
 */
@FhirUrl( "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Auftrag_2020|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 extends BriveniaKrebsfrueherkennungServiceRequest {

	/**
	 * There is no RequiredFhirProperty here, yet the 2020 filler rejects a null start or end date
	 * with a NullPointerException. Both dates are therefore required in practice for toFhir.
	 */
	@FhirHierarchy( "ServiceRequest.occurrence[x]:occurrencePeriod.start")
	public Date getEingangsdatum();

	@FhirHierarchy( "ServiceRequest.occurrence[x]:occurrencePeriod.end")	
	public Date getAusgangsdatum();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:untersuchungsnummer.value[x]:valueString")	
	public String getUntersuchungsnummer();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:wiederholungsuntersuchung.value[x]:valueBoolean")	
	public Boolean getIstWiederholungsuntersuchung();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:jahr_der_letzten_Untersuchung.value[x]:valueDate")	
	public Integer getJahrDerLetztenUntersuchung();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:nummer_letzter_zytologischer_Befund")
	public String getNummerLetzterZytologischerBefund();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:gruppe_des_letzten_Befundes.value[x]:valueString")
	public String getGruppeDesLetztenBefundes();

	/**
	 * The path ends at coding.code, but the filler writes the enum as a whole CodeableConcept
	 * extension named alterskategorie.
	 */
	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:alterskategorie.value[x]:valueCodeableConcept.coding.code")
	public KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie getAlterskategorie();

	
	@Override
	public default BriveniaProfile getProfile() {
		return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020;
	}


	@Override
	public default ServiceRequest toFhir() {
		return new KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Filler( this ).toFhir();
	}
	
	
	public static KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 from( ServiceRequest serviceRequest ) {
		return new KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Reader( serviceRequest);
	}
}
