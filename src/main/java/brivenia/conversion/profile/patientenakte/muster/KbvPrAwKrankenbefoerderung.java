/*
 * Maps a patient transport order onto a FHIR ServiceRequest. Nearly all of its data hangs off the
 * performer, a required reference to a means-of-transport resource. Its nested extensions hold
 * trip direction, equipment, care, start and destination, and the reasons for that means.
 * reasonCode slices then record why transport is needed. toFhir passes this object to its Filler,
 * and from wraps a ServiceRequest in a Reader, so both directions go through the same getters.
 */
package brivenia.conversion.profile.patientenakte.muster;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;
import brivenia.conversion.fromfhir.generated.BriveniaKrankenbefoerderungReader;
import brivenia.conversion.tofhir.patientenakte.muster.KbvPrAwKrankenbefoerderungFiller;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

public interface KbvPrAwKrankenbefoerderung extends BriveniaMuster {

	/**
	 * Shares its path with convertAmbulanteOperationBehandlungsdaten further down, which returns
	 * the same element as a String instead of a Date.
	 */
	@FhirHierarchy( "ServiceRequest.occurence.occurrenceDateTime" )
	Date convertBefoerderungsdatum();

	@Required
	@IsReference( BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL )
	@FhirHierarchy( "ServiceRequest.performer.reference" )
	String convertBefoerderungsmittelId();

	/**
	 * Outbound and return trip are separate primitive flags, so both, either or neither can be
	 * set. A primitive cannot report a missing value, only true or false.
	 */
	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:hinfahrt" )
	boolean convertIstHinfahrt();

	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:rueckfahrt" )
	boolean convertIstRueckfahrt();

	/**
	 * Waiting time and the shared-ride passenger count below are Strings, so the type implies no
	 * numeric range.
	 */
	@FhirHierarchy( "ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:wartezeit" )
	String convertWartezeit();

	@FhirHierarchy( "ServiceRequest.performer.extension:lokalisation_zusatzinformation.extension:anzahl_Mitfahrer_bei_Gemeinschaftsfahrten" )
	String convertAnzahlMitfahrer();

	/**
	 * The four required equipment flags share the medizinisch_technische_Ausstattung extension,
	 * and free text for other equipment goes into its andere sub-extension.
	 */
	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:ausstattung_notwendig" )
	boolean convertIstMedizinischTechnischeAusstattungNotwendig();

	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:tragestuhl" )
	boolean convertIstTragestuhlNotwendig();

	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:nicht_umsetzbar_aus_Rollstuhl" )
	boolean convertIstNichtUmsetzbarAusRollstuhl();

	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:liegend" )
	boolean convertIstLiegend();

	@FhirHierarchy( "ServiceRequest.performer.extension:medizinisch_technische_Ausstattung.extension:andere" )
	String convertMedizinischTechnischeAusstattungAndere();

	/**
	 * The care need is a required flag, paired with an optional description in the same
	 * medizinisch_fachliche_Betreuung extension.
	 */
	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:medizinisch_fachliche_Betreuung.extension:betreuung_notwendig" )
	boolean convertIstMedizinischFachlicheBetreuungNotwendig();

	@FhirHierarchy( "ServiceRequest.performer.extension:medizinisch_fachliche_Betreuung.extension:beschreibung_der_betreuung" )
	String convertMedizinischFachlicheBetreuungBeschreibung();

	/**
	 * Start and destination are both required sets of value-set codes, so each may carry several
	 * codes but none twice.
	 */
	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:start_Zielort.extension:startort_von" )
	Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> convertStartort();

	@Required
	@FhirHierarchy( "ServiceRequest.performer.extension:start_Zielort.extension:zielort_nach" )
	Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> convertZielOrt();

	/**
	 * The reason for the chosen means is given as diagnosis references, free text, or both. These
	 * are Collections, so unlike the Sets above, the type does not rule out repeated entries.
	 */
	@IsReference( BriveniaProfile.DIAGNOSE )
	@FhirHierarchy( "ServiceRequest.performer.extension:begruendung.extension:referenz" )
	Collection<String> convertBegruendungDesBefoerderungsmittelDiagnoseRef();

	@FhirHierarchy( "ServiceRequest.performer.extension:begruendung.extension:freitext" )
	Collection<String> convertBegruendungDesBefoerderungsmittelFreitext();

	/**
	 * Each reasonCode slice is a nullable Boolean, which leaves null as a third state beside true
	 * and false.
	 */
	@FhirHierarchy( "ServiceRequest.reasonCode:krankenhaus_voll_oder_teilstationaer" )
	Boolean convertIstKrankenhausVollOderTeilstationaer();

	@FhirHierarchy( "ServiceRequest.reasonCode:krankenhaus_vor_oder_nachstationaer" )
	Boolean convertIstKrankenhausVorOderNachstationaer();

	/**
	 * Treatment dates for the pre- or post-inpatient case go into that slice's text rather than a
	 * separate element.
	 */
	@FhirHierarchy( "ServiceRequest.reasonCode:krankenhaus_vor_oder_nachstationaer.text" )
	String convertKrankenhausVorOderNachstationaerBehandlungsdaten();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Operation_gem_115_b_SGB_V" )
	Boolean convertIstAmbulanteOperationGemaess115B();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Operation_Vor_oder_Nachbehandlung" )
	Boolean convertIstAmbulanteOperationVorOderNachbehandlung();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_beim_Vertragsarzt" )
	Boolean convertAmbulanteBehandlungBeimVertragsarzt();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_im_Krankenhaus" )
	Boolean convertIstAmbulanteBehandlungImKrankenhaus();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige" )
	Boolean convertIstAmbulanteBehandlungSonstige();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.text" )
	String convertAmbulanteBehandlungSonstigeText();

	/**
	 * The operation date hangs as an extension on the 115_b slice, not on reasonCode itself.
	 */
	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Operation_gem_115_b_SGB_V.extension:operationsdatum" )
	Date convertOperationsdatum();

	@FhirHierarchy( "ServiceRequest.occurence.occurrenceDateTime" )
	String convertAmbulanteOperationBehandlungsdaten();

	/**
	 * The expected frequency is split into a weekly count and a number of months, both Integers,
	 * while the expected duration below stays a String.
	 */
	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche" )
	Integer convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate" )
	Integer convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:ambulante_Behandlung_voraussichtliche_Behandlungsdauer" )
	String convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer();

	/**
	 * These four fields sit one level deeper, under the zusatzinformationen extension of the
	 * ambulante_Behandlung_sonstige slice, and mix Boolean flags with free text.
	 */
	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen" )
	Boolean convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige" )
	String convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall" )
	String convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall();

	@FhirHierarchy( "ServiceRequest.reasonCode:ambulante_Behandlung_sonstige.extension:zusatzinformationen.extension:ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2" )
	Boolean convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.KRANKENBEFOERDERUNG;
	}

	@Override
	default ServiceRequest toFhir() {
		return new KbvPrAwKrankenbefoerderungFiller( this ).toFhir();
	}

	static KbvPrAwKrankenbefoerderung from( final ServiceRequest serviceRequest ) {
		return new BriveniaKrankenbefoerderungReader( serviceRequest );
	}
}
