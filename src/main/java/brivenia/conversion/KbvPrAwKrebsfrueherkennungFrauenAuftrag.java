/*
 * Declares the data of the Krebsfrüherkennung Frauen order as getters, each annotated with the
 * FHIR path it maps to, and ties them to conversion. toFhir runs a new filler over this object,
 * and from wraps a ServiceRequest in a reader that implements the same getters. Either side can
 * therefore be handed to code that only knows this interface.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import java.util.Date;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Krebsfrüherkennung Frauen
 * Auftrag
 */
@FhirUrl( "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Auftrag|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauenAuftrag extends BriveniaKrebsfrueherkennungServiceRequest {

	/**
	 * Both the start and the end of the occurrence period are marked required here, unlike in the
	 * 2020 interface.
	 */
	@RequiredFhirProperty	
	@FhirHierarchy( "ServiceRequest.occurrence[x]:occurrencePeriod.start")
	public Date getEingangsdatum();

	@RequiredFhirProperty	
	@FhirHierarchy( "ServiceRequest.occurrence[x]:occurrencePeriod.end")	
	public Date getAusgangsdatum();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:untersuchungsnummer.value[x]:valueString")	
	public String getUntersuchungsnummer();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:wiederholungsuntersuchung.value[x]:valueBoolean")	
	public Boolean getIstWiederholungsuntersuchung();

	/**
	 * Returned as an Integer year although the FHIR path names a valueDate. A year such as 2019
	 * therefore has to be turned into a date when it is written, as the 2020 filler does.
	 */
	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:jahr_der_letzten_Untersuchung.value[x]:valueDate")	
	public Integer getJahrDerLetztenUntersuchung();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:nummer_letzter_zytologischer_Befund.value[x]:valueString")
	public String getNummerLetzterZytologischerBefund();

	@FhirHierarchy( "ServiceRequest.extension:zusatzinformation.extension:gruppe_des_letzten_Befundes.value[x]:valueString")
	public String getGruppeDesLetztenBefundes();

	
	@Override
	public default BriveniaProfile getProfile() {
		return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG;
	}


	@Override
	public default ServiceRequest toFhir() {
		return new KbvPrAwKrebsfrueherkennungFrauenAuftragFiller( this ).toFhir();
	}
	
	
	public static KbvPrAwKrebsfrueherkennungFrauenAuftrag from( ServiceRequest serviceRequest ) {
		return new KbvPrAwKrebsfrueherkennungFrauenAuftragReader( serviceRequest);
	}
}
