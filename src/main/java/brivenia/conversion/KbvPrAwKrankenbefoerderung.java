/*
 * Describes a patient transport order as typed getters over an R4 ServiceRequest, each annotated
 * with the element path it maps to and, where marked RequiredFhirProperty, flagged as required.
 * Implementations supply the values. The default toFhir hands this view to
 * KbvPrAwKrankenbefoerderungFiller to build the resource. The static from wraps an existing
 * ServiceRequest in KbvPrAwKrankenbefoerderungReader, so building and reading a resource both go
 * through this one contract.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Canonical profile URL; the part after the vertical bar is the profile version.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenbefoerderung|1.2.0")
public interface KbvPrAwKrankenbefoerderung extends BriveniaMuster {

	@FhirHierarchy("ServiceRequest.occurence.occurrenceDateTime")
	Date getBefoerderungsdatum();

	/**
	 * The transport means is given as a reference on the performer, not as an inline value.
	 */
	@FhirHierarchy("ServiceRequest.performer.reference")
	@RequiredFhirProperty
	FhirReference2 getBefoerderungsmittelRef();

	/**
	 * Primitive boolean, so an absent outbound flag cannot be told apart from false. The
	 * reasonCode getters further down use Boolean and can return null.
	 */
	@FhirHierarchy("ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:hinfahrt")
	@RequiredFhirProperty
	boolean getIstHinfahrt();

	/**
	 * Outbound and return trip are separate flags under the same performer extension, so the type
	 * allows both to be true.
	 */
	@FhirHierarchy("ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:rueckfahrt")
	@RequiredFhirProperty
	boolean getIstRueckfahrt();

	/**
	 * Waiting time is plain text, not a typed duration.
	 */
	@FhirHierarchy("ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:wartezeit")
	String getWartezeit();

	@FhirHierarchy("ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:anzahl_Mitfahrer_bei_Gemeinschaftsfahrten")
	String getAnzahlMitfahrer();

	/**
	 * The four equipment flags share the medizinisch_technische_Ausstattung extension. Other
	 * equipment goes as text through getMedizinischTechnischeAusstattungAndere.
	 */
	@FhirHierarchy("ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:ausstattung_notwendig")
	@RequiredFhirProperty
	boolean getIstMedizinischTechnischeAusstattungNotwendig();

	@FhirHierarchy("ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:tragestuhl")
	@RequiredFhirProperty
	boolean getIstTragestuhlNotwendig();

	@FhirHierarchy("ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:nicht_umsetzbar_aus_Rollstuhl")
	@RequiredFhirProperty
	boolean getIstNichtUmsetzbarAusRollstuhl();

	@FhirHierarchy("ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:liegend")
	@RequiredFhirProperty
	boolean getIstLiegend();

	@FhirHierarchy("ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:andere")
	String getMedizinischTechnischeAusstattungAndere();

	@FhirHierarchy("ServiceRequest.performer.extension:medizinisch_fachliche_Betreuung.extension:betreuung_notwendig")
	@RequiredFhirProperty
	boolean getIstMedizinischFachlicheBetreuungNotwendig();

	@FhirHierarchy("ServiceRequest.performer.extension:medizinisch_fachliche_Betreuung.extension:beschreibung_der_betreuung")
	String getMedizinischFachlicheBetreuungBeschreibung();

	/**
	 * Start and destination are sets over the same value set, so several places can be given and
	 * duplicates collapse.
	 */
	@FhirHierarchy("ServiceRequest.performer.extension:start_Zielort.extension:startort_von")
	@RequiredFhirProperty
	Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> getStartort();

	@FhirHierarchy("ServiceRequest.performer.extension:start_Zielort.extension:zielort_nach")
	@RequiredFhirProperty
	Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> getZielOrt();

	/**
	 * Diagnosis references and free-text reasons for the transport means are separate lists under
	 * the begruendung extension. Each list keeps order and duplicates.
	 */
	@FhirHierarchy("ServiceRequest.performer.extension:begruendung.extension:referenz")
	List<FhirReference2> getBegruendungDesBefoerderungsmittelDiagnoseRefs();

	@FhirHierarchy("ServiceRequest.performer.extension:begruendung.extension:freitext")
	List<String> getBegruendungDesBefoerderungsmittelFreitext();

	/**
	 * The reasonCode slices are exposed as Boolean rather than boolean, so null is possible
	 * besides true and false.
	 */
	@FhirHierarchy("ServiceRequest.reasonCode:krankenhaus_voll_oder_teilstationaer")
	Boolean getIstKrankenhausVollOderTeilstationaer();

	@FhirHierarchy("ServiceRequest.reasonCode:krankenhaus_vor_oder_nachstationaer")
	Boolean getIstKrankenhausVorOderNachstationaer();

	/**
	 * Treatment dates for pre- or post-inpatient care come from the text of that same reasonCode
	 * slice, not from a separate element.
	 */
	@FhirHierarchy("ServiceRequest.reasonCode:krankenhaus_vor_oder_nachstationaer.text")
	String getKrankenhausVorOderNachstationaerBehandlungsdaten();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Operation_gem_115_b_SGB_V")
	Boolean getIstAmbulanteOperationGemaess115B();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Operation_Vor_oder_Nachbehandlung")
	Boolean getIstAmbulanteOperationVorOderNachbehandlung();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_beim_Vertragsarzt")
	Boolean getAmbulanteBehandlungBeimVertragsarzt();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_im_Krankenhaus")
	Boolean getIstAmbulanteBehandlungImKrankenhaus();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige")
	Boolean getIstAmbulanteBehandlungSonstige();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.text")
	String getAmbulanteBehandlungSonstigeText();

	/**
	 * The operation date is an extension on the outpatient-operation reasonCode slice.
	 */
	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Operation_gem_115_b_SGB_V.extension:operationsdatum")
	Date getOperationsdatum();

	@FhirHierarchy("ServiceRequest.occurence.occurrenceDateTime")
	String getAmbulanteOperationBehandlungsdaten();

	/**
	 * Expected treatment frequency is split into two Integer counts, one per week and one in
	 * months. Both are extensions on the ambulante_Behandlung_sonstige slice.
	 */
	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche")
	Integer getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate")
	Integer getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:ambulante_Behandlung_voraussichtliche_Behandlungsdauer")
	String getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer();

	/**
	 * The four zusatzinformationen getters share one nested extension under
	 * ambulante_Behandlung_sonstige; two of them are flags and two are text.
	 */
	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen")
	Boolean getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige")
	String getAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall")
	String getAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall();

	@FhirHierarchy("ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2")
	Boolean getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2();

	/**
	 * Every implementation reports KRANKENBEFOERDERUNG unless it overrides this default.
	 */
	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.KRANKENBEFOERDERUNG;
	}

	/**
	 * Creates a new Filler around this object on each call and returns the ServiceRequest its
	 * toFhir produces.
	 */
	@Override
	default ServiceRequest toFhir() {
		return new KbvPrAwKrankenbefoerderungFiller(this).toFhir();
	}

	/**
	 * Returns a Reader over the given resource, typed as this interface so callers do not depend
	 * on the reader class.
	 */
	static KbvPrAwKrankenbefoerderung from(ServiceRequest sr) {
		return new KbvPrAwKrankenbefoerderungReader(sr);
	}

}
