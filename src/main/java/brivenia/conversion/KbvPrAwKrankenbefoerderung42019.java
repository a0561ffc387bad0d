package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import brivenia.container.GrundKrankenbefoerderung;
import brivenia.container.extension.KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Transport profile variant that maps repeated treatment days as a timing. getUrsache and
 * getGruendeKrankenbefoerderung both map to reasonCode, and the filler writes the Ursache entry
 * first, then one entry per Grund.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenbefoerderung_42019|1.2.0")
public interface KbvPrAwKrankenbefoerderung42019 extends BriveniaMuster {

	/**
	 * @return Datum des ersten Behandlungstages
	 */
	@FhirHierarchy("ServiceRequest.occurrence[x]:occurrenceTiming.repeat.bounds[x]:boundsPeriod.start")
	Date getBehandlungstagVom();

	/**
	 * @return Datum des letzten voraussichtlichen Behandlungstages
	 */
	@FhirHierarchy("ServiceRequest.occurrence[x]:occurrenceTiming.repeat.bounds[x]:boundsPeriod.end")
	Date getBehandlungstagBisVoraussichtlich();

	/**
	 * @return voraussichtliche Anzahl an Behandlungen pro Woche
	 */
	@FhirHierarchy("ServiceRequest.occurrence[x]:occurrenceTiming.repeat.frequency")
	Integer getAnzahlProWoche();

	/**
	 * @return Verweis auf das Beförderungsmittel, das den Transport durchführt;
	 *         niemals leer
	 */
	@RequiredFhirProperty
	@FhirHierarchy("ServiceRequest.performer.reference")
	FhirReference2 getBefoerderungsmittelRef();

	/**
	 * @return Alternative Option zum angedachten Befoerderungsmittel
	 */
	@FhirHierarchy("ServiceRequest.performer.extension:optionen")
	KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 getBefoerderungsmittelOption();

	/**
	 * @return Ursache (Kategorie der Erkrankung oder Verletzung)
	 */
	@FhirHierarchy("ServiceRequest.reasonCode")
	KBVCSAWKrankenbefoerderungKategorie42019 getUrsache();

	/**
	 * @return Gründe der Krankenbeförderung
	 */
	@FhirHierarchy("ServiceRequest.reasonCode")
	Set<GrundKrankenbefoerderung> getGruendeKrankenbefoerderung();

	/**
	 * @return Referenz auf medizinische Einrichtung (z.B. Krankenhaus) oder Praxis
	 *         wo der Patient behandelt wird/wurde
	 */
	@FhirHierarchy("ServiceRequest.supportingInfo.reference")
	FhirReference2 getBetriebstaetteRef();

	/**
	 * @return Name oder andere Informationen zum Krankenhaus oder Praxis
	 */
	@FhirHierarchy("ServiceRequest.supportingInfo.display")
	String getBetriebsstaetteInfo();

	/**
	 * @return Sonstiges
	 */
	@FhirHierarchy("ServiceRequest.note.text")
	String getSonstiges();

	/**
	 * Fixed profile constant for this variant.
	 */
	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.KRANKENBEFOERDERUNG_42019;
	}

	/**
	 * Writing goes through the 42019 filler and reading goes through the 42019 reader, so both
	 * must cover the same getters.
	 */
	@Override
	default ServiceRequest toFhir() {
		return new KbvPrAwKrankenbefoerderung42019Filler(this).toFhir();
	}

	/**
	 * The returned reader converts the ServiceRequest when it is constructed.
	 */
	static KbvPrAwKrankenbefoerderung42019 from(ServiceRequest sr) {
		return new KbvPrAwKrankenbefoerderung42019Reader(sr);
	}

}
