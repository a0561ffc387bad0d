/*
 * Exposes a FHIR R4 ServiceRequest through the KbvPrAwKrankenbefoerderung interface for a patient
 * transport order. The constructor hands the request and the KRANKENBEFOERDERUNG profile to the
 * base reader, then runs convertFromFhir, which fills the private fields. Each convert getter
 * afterwards only returns a field, so reading a value never touches the FHIR resource again.
 * convertFromFhir sets befoerderungsmittelId from the first performer reference and null for every
 * other field. toString passes the whole reader to the narrative encoder.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrankenbefoerderung;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * The type argument makes the base reader's res a ServiceRequest, which is what lets
 * convertFromFhir call getPerformerFirstRep on it directly.
 */
public class BriveniaKrankenbefoerderungReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwKrankenbefoerderung {

	private String patientId;

	private Date ausstellungsdatum;

	private Date befoerderungsdatum;

	private Date operationsdatum;

	/**
	 * Both collections stay null when nothing was read, which callers must tell apart from an
	 * empty collection; the getters return these references as they are, not copies.
	 */
	private Collection<String> begruendungDesBefoerderungsmittelFreitext;

	private Collection<String> begruendungDesBefoerderungsmittelDiagnoseRef;

	/**
	 * The flags are nullable Booleans, so each one has three states; the getters below decide
	 * whether null reaches the caller or becomes false.
	 */
	private Boolean istAmbulanteBehandlungImKrankenhaus;

	private Boolean istKrankenhausVorOderNachstationaer;

	private Boolean istKrankenhausVollOderTeilstationaer;

	private Boolean istAmbulanteOperationGemaess115B;

	private Boolean istAmbulanteOperationVorOderNachbehandlung;

	private Boolean istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;

	private Boolean ambulanteBehandlungBeimVertragsarzt;

	private Boolean istAmbulanteBehandlungSonstige;

	private Boolean istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;

	private String ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;

	private String ambulanteBehandlungSonstigeText;

	private String krankenhausVorOderNachstationaerBehandlungsdaten;

	private String ambulanteOperationBehandlungsdaten;

	private String ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;

	/**
	 * Counts are boxed Integers so that a missing value stays null rather than turning into 0.
	 */
	private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;

	private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;

	private String ambulanteBehandlungVoraussichtlicheBehandlungsdauer;

	private Boolean istMedizinischFachlicheBetreuungNotwendig;

	private String medizinischFachlicheBetreuungBeschreibung;

	private Boolean istMedizinischTechnischeAusstattungNotwendig;

	private String medizinischTechnischeAusstattungAndere;

	private Boolean istTragestuhlNotwendig;

	private Boolean istLiegend;

	private Boolean istNichtUmsetzbarAusRollstuhl;

	/**
	 * Held as a String, not a number, and passed on unparsed, so any validation of the count has
	 * to happen in the caller.
	 */
	private String anzahlMitfahrer;

	private Boolean istHinfahrt;

	private Boolean istRueckfahrt;

	private String wartezeit;

	private String begegnungId;

	/**
	 * A Set of value set entries, so a start or destination can carry several codes at once but no
	 * code twice.
	 */
	private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> startort;

	private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> zielOrt;

	/**
	 * The only field convertFromFhir fills from the resource: the reference string of the first
	 * performer.
	 */
	private String befoerderungsmittelId;

	/**
	 * Conversion runs eagerly here, after the base constructor has stored the resource, so a fully
	 * populated reader exists as soon as construction returns.
	 */
	public BriveniaKrankenbefoerderungReader(final ServiceRequest serviceRequest) {
		super(serviceRequest, BriveniaProfile.KRANKENBEFOERDERUNG);
		convertFromFhir();
	}

	/**
	 * The getters typed Boolean hand the nullable field straight through, so a caller can get
	 * null, true or false and must handle all three.
	 */
	@Override
	public Boolean convertAmbulanteBehandlungBeimVertragsarzt() {
		return this.ambulanteBehandlungBeimVertragsarzt;
	}

	@Override
	public String convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige() {
		return this.ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;
	}

	@Override
	public String convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall() {
		return this.ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;
	}

	@Override
	public String convertAmbulanteBehandlungSonstigeText() {
		return this.ambulanteBehandlungSonstigeText;
	}

	@Override
	public String convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer() {
		return this.ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
	}

	@Override
	public String convertAmbulanteOperationBehandlungsdaten() {
		return this.ambulanteOperationBehandlungsdaten;
	}

	@Override
	public String convertAnzahlMitfahrer() {
		return this.anzahlMitfahrer;
	}

	@Override
	public Date convertAusstellungsdatum() {
		return this.ausstellungsdatum;
	}

	@Override
	public Date convertBefoerderungsdatum() {
		return this.befoerderungsdatum;
	}

	@Override
	public String convertBefoerderungsmittelId() {
		return this.befoerderungsmittelId;
	}

	@Override
	public String convertBegegnungId() {
		return this.begegnungId;
	}

	@Override
	public Collection<String> convertBegruendungDesBefoerderungsmittelDiagnoseRef() {
		return this.begruendungDesBefoerderungsmittelDiagnoseRef;
	}

	@Override
	public Collection<String> convertBegruendungDesBefoerderungsmittelFreitext() {
		return this.begruendungDesBefoerderungsmittelFreitext;
	}

	@Override
	public Boolean convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen() {
		return this.istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
	}

	@Override
	public Boolean convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2() {
		return this.istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
	}

	@Override
	public Boolean convertIstAmbulanteBehandlungImKrankenhaus() {
		return this.istAmbulanteBehandlungImKrankenhaus;
	}

	@Override
	public Boolean convertIstAmbulanteBehandlungSonstige() {
		return this.istAmbulanteBehandlungSonstige;
	}

	@Override
	public Boolean convertIstAmbulanteOperationGemaess115B() {
		return this.istAmbulanteOperationGemaess115B;
	}

	@Override
	public Boolean convertIstAmbulanteOperationVorOderNachbehandlung() {
		return this.istAmbulanteOperationVorOderNachbehandlung;
	}

	/**
	 * Boolean.TRUE.equals collapses null to false: with istHinfahrt null this returns false, with
	 * TRUE it returns true, so the primitive return type never meets a null unboxing.
	 */
	@Override
	public boolean convertIstHinfahrt() {
		return Boolean.TRUE.equals(this.istHinfahrt);
	}

	@Override
	public Boolean convertIstKrankenhausVollOderTeilstationaer() {
		return this.istKrankenhausVollOderTeilstationaer;
	}

	@Override
	public Boolean convertIstKrankenhausVorOderNachstationaer() {
		return this.istKrankenhausVorOderNachstationaer;
	}

	/**
	 * Same collapse as convertIstHinfahrt: an unset istLiegend reads as false, so the caller
	 * cannot tell unset from explicitly false.
	 */
	@Override
	public boolean convertIstLiegend() {
		return Boolean.TRUE.equals(this.istLiegend);
	}

	@Override
	public boolean convertIstMedizinischFachlicheBetreuungNotwendig() {
		return Boolean.TRUE.equals(this.istMedizinischFachlicheBetreuungNotwendig);
	}

	@Override
	public boolean convertIstMedizinischTechnischeAusstattungNotwendig() {
		return Boolean.TRUE.equals(this.istMedizinischTechnischeAusstattungNotwendig);
	}

	@Override
	public boolean convertIstNichtUmsetzbarAusRollstuhl() {
		return Boolean.TRUE.equals(this.istNichtUmsetzbarAusRollstuhl);
	}

	@Override
	public boolean convertIstRueckfahrt() {
		return Boolean.TRUE.equals(this.istRueckfahrt);
	}

	@Override
	public boolean convertIstTragestuhlNotwendig() {
		return Boolean.TRUE.equals(this.istTragestuhlNotwendig);
	}

	/**
	 * Returns the boxed field; a caller that unboxes it into an int will throw a
	 * NullPointerException while it is unset.
	 */
	@Override
	public Integer convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat() {
		return this.istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
	}

	@Override
	public Integer convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche() {
		return this.istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
	}

	@Override
	public String convertKrankenhausVorOderNachstationaerBehandlungsdaten() {
		return this.krankenhausVorOderNachstationaerBehandlungsdaten;
	}

	@Override
	public String convertMedizinischFachlicheBetreuungBeschreibung() {
		return this.medizinischFachlicheBetreuungBeschreibung;
	}

	@Override
	public String convertMedizinischTechnischeAusstattungAndere() {
		return this.medizinischTechnischeAusstattungAndere;
	}

	@Override
	public Date convertOperationsdatum() {
		return this.operationsdatum;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	/**
	 * The returned Set is the field itself, so changes made by a caller show up in later calls on
	 * this reader.
	 */
	@Override
	public Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> convertStartort() {
		return this.startort;
	}

	@Override
	public String convertWartezeit() {
		return this.wartezeit;
	}

	@Override
	public Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> convertZielOrt() {
		return this.zielOrt;
	}

	/**
	 * Public, so it can be run again; each run reads the performer reference afresh and sets every
	 * other field back to null, discarding earlier values.
	 */
	public void convertFromFhir() {
		// Every field is assigned on each run, so no value from an earlier call survives a
		// repeated conversion.
		this.ambulanteBehandlungBeimVertragsarzt = null;
		this.ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige = null;
		this.ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall = null;
		this.ambulanteBehandlungSonstigeText = null;
		this.ambulanteBehandlungVoraussichtlicheBehandlungsdauer = null;
		this.ambulanteOperationBehandlungsdaten = null;
		this.anzahlMitfahrer = null;
		this.ausstellungsdatum = null;
		this.befoerderungsdatum = null;
		// HAPI's getPerformerFirstRep returns the first performer, adding an empty Reference to
		// the request when there is none; in that case getReference yields null, so
		// befoerderungsmittelId is null too.
		this.befoerderungsmittelId = this.res.getPerformerFirstRep().getReference();
		this.begegnungId = null;
		this.begruendungDesBefoerderungsmittelDiagnoseRef = null;
		this.begruendungDesBefoerderungsmittelFreitext = null;
		this.istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen = null;
		this.istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2 = null;
		this.istAmbulanteBehandlungImKrankenhaus = null;
		this.istAmbulanteBehandlungSonstige = null;
		this.istAmbulanteOperationGemaess115B = null;
		this.istAmbulanteOperationVorOderNachbehandlung = null;
		this.istHinfahrt = null;
		this.istKrankenhausVollOderTeilstationaer = null;
		this.istKrankenhausVorOderNachstationaer = null;
		this.istLiegend = null;
		this.istMedizinischFachlicheBetreuungNotwendig = null;
		this.istMedizinischTechnischeAusstattungNotwendig = null;
		this.istNichtUmsetzbarAusRollstuhl = null;
		this.istRueckfahrt = null;
		this.istTragestuhlNotwendig = null;
		this.istVoraussichtlicheBehandlungsfrequenzAnzahlMonat = null;
		this.istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche = null;
		this.krankenhausVorOderNachstationaerBehandlungsdaten = null;
		this.medizinischFachlicheBetreuungBeschreibung = null;
		this.medizinischTechnischeAusstattungAndere = null;
		this.operationsdatum = null;
		this.patientId = null;
		this.startort = null;
		this.wartezeit = null;
		this.zielOrt = null;
	}

	/**
	 * The encoder receives this reader itself, so the text reflects whatever the convert getters
	 * return at the moment toString is called.
	 */
	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrankenbefoerderung(this);
	}

}
