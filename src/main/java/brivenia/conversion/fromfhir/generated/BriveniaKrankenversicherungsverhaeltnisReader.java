package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import brivenia.constant.codesystem.valueset.VersicherungsartDeBasis;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwKrankenversicherungsverhaeltnis;

import java.util.Date;

import org.hl7.fhir.r4.model.Coverage;

/**
 * Reads a FHIR Coverage under the KRANKENVERSICHERUNGSVERHAELTNIS profile and exposes it through
 * the KbvPrAwKrankenversicherungsverhaeltnis getters. All values are computed once, in the
 * constructor, and the getters only return the stored fields.
 */
public class BriveniaKrankenversicherungsverhaeltnisReader extends BriveniaResourceReader<Coverage>
implements KbvPrAwKrankenversicherungsverhaeltnis {

	private KBVVSSFHIRKBVPERSONENGRUPPE besonderePersonengruppe;

	private KBVVSSFHIRKBVDMP dmp;

	private String krankenversichertenID;

	private String pseudoKrankenversichertennummer;

	private String versichertennummerPkv;

	private KBVVSSFHIRKBVVERSICHERTENSTATUS versichertenart;

	private String generationEgk;

	private Date befreiungZuzahlungspflichtBis;

	private Date ruhenderLeistungsanspruchBeginn;

	private Date ruhenderLeistungsanspruchEnde;

	private Boolean istKostenerstattungVeranlassteLeistungen;

	private Boolean istKostenerstattungAerztlicheVersorgnung;

	private Boolean istKostenerstattungZahnaerztlicheVersorgnung;

	private Boolean istKostenerstattungStationaererBereich;

	private Boolean istVonZuzahlungspflichtBefreit;

	private Boolean hauptversicherterIstPatient;

	private String hauptversicherterName;

	private String hauptversicherterId;

	private String hauptversicherterVersicherennummer;

	private String ruhenderLeistungsanspruchArt;

	private String patientId;

	private String versionEgk;

	private String kvkVersichertennummer;

	private Date start;

	private Date end;

	private byte[] onlinepruefungErrorCode;

	private Date onlinepruefungZeitstempel;

	private String onlinepruefungErgebnis;

	private String onlinePruefungPruefzifferFachdienst;

	private Date einlesedatumKarte;

	private String wop;

	private VersicherungsartDeBasis versicherungsart;

	private String sktZusatzangabe;

	private String kostentraegerId;

	private String kostentraegerName;

	/**
	 * This is the only primitive flag here, unlike the Boolean fields. It can never be null, and
	 * when nothing sets it, it reads as false.
	 */
	private boolean istStatusAktiv;

	private String kostentraegerIknr;

	private String kostentraegerIknrAlternative;

	/**
	 * convertFromFhir runs after the superclass constructor has received the resource and profile.
	 * It is public and can be overridden, so an override in a subclass would run before that
	 * subclass's own field initializers.
	 */
	public BriveniaKrankenversicherungsverhaeltnisReader(final Coverage coverage) {
		super(coverage, BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS);
		convertFromFhir();
	}

	@Override
	public Date convertBefreiungZuzahlungspflichtBis() {
		return this.befreiungZuzahlungspflichtBis;
	}

	@Override
	public KBVVSSFHIRKBVPERSONENGRUPPE convertBesonderePersonengruppe() {
		return this.besonderePersonengruppe;
	}

	@Override
	public KBVVSSFHIRKBVDMP convertDmp() {
		return this.dmp;
	}

	@Override
	public Date convertEinlesedatumKarte() {
		return this.einlesedatumKarte;
	}

	@Override
	public Date convertEnd() {
		return this.end;
	}

	@Override
	public String convertGenerationEgk() {
		return this.generationEgk;
	}

	@Override
	public String convertHauptversicherterId() {
		return this.hauptversicherterId;
	}

	@Override
	public Boolean convertHauptversicherterIstPatient() {
		return this.hauptversicherterIstPatient;
	}

	@Override
	public String convertHauptversicherterName() {
		return this.hauptversicherterName;
	}

	@Override
	public String convertHauptversicherterVersicherennummer() {
		return this.hauptversicherterVersicherennummer;
	}

	@Override
	public Boolean convertIstKostenerstattungAerztlicheVersorgnung() {
		return this.istKostenerstattungAerztlicheVersorgnung;
	}

	@Override
	public Boolean convertIstKostenerstattungStationaererBereich() {
		return this.istKostenerstattungStationaererBereich;
	}

	@Override
	public Boolean convertIstKostenerstattungVeranlassteLeistungen() {
		return this.istKostenerstattungVeranlassteLeistungen;
	}

	@Override
	public Boolean convertIstKostenerstattungZahnaerztlicheVersorgnung() {
		return this.istKostenerstattungZahnaerztlicheVersorgnung;
	}

	@Override
	public boolean convertIstStatusAktiv() {
		return this.istStatusAktiv;
	}

	@Override
	public Boolean convertIstVonZuzahlungspflichtBefreit() {
		return this.istVonZuzahlungspflichtBefreit;
	}

	@Override
	public String convertKostentraegerId() {
		return this.kostentraegerId;
	}

	@Override
	public String convertKostentraegerIknr() {
		return this.kostentraegerIknr;
	}

	@Override
	public String convertKostentraegerIknrAlternative() {
		return this.kostentraegerIknrAlternative;
	}

	@Override
	public String convertKostentraegerName() {
		return this.kostentraegerName;
	}

	@Override
	public String convertKrankenversichertenID() {
		return this.krankenversichertenID;
	}

	@Override
	public String convertKvkVersichertennummer() {
		return this.kvkVersichertennummer;
	}

	@Override
	public String convertOnlinePruefungPruefzifferFachdienst() {
		return this.onlinePruefungPruefzifferFachdienst;
	}

	@Override
	public String convertOnlinepruefungErgebnis() {
		return this.onlinepruefungErgebnis;
	}

	/**
	 * Returns the stored array itself. Writes by a caller to its elements are visible to every
	 * later caller.
	 */
	@Override
	public byte[] convertOnlinepruefungErrorCode() {
		return this.onlinepruefungErrorCode;
	}

	@Override
	public Date convertOnlinepruefungZeitstempel() {
		return this.onlinepruefungZeitstempel;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	@Override
	public String convertPseudoKrankenversichertennummer() {
		return this.pseudoKrankenversichertennummer;
	}

	@Override
	public String convertRuhenderLeistungsanspruchArt() {
		return this.ruhenderLeistungsanspruchArt;
	}

	@Override
	public Date convertRuhenderLeistungsanspruchBeginn() {
		return this.ruhenderLeistungsanspruchBeginn;
	}

	@Override
	public Date convertRuhenderLeistungsanspruchEnde() {
		return this.ruhenderLeistungsanspruchEnde;
	}

	@Override
	public String convertSktZusatzangabe() {
		return this.sktZusatzangabe;
	}

	@Override
	public Date convertStart() {
		return this.start;
	}

	@Override
	public KBVVSSFHIRKBVVERSICHERTENSTATUS convertVersichertenart() {
		return this.versichertenart;
	}

	@Override
	public String convertVersichertennummerPkv() {
		return this.versichertennummerPkv;
	}

	@Override
	public VersicherungsartDeBasis convertVersicherungsart() {
		return this.versicherungsart;
	}

	@Override
	public String convertVersionEgk() {
		return this.versionEgk;
	}

	@Override
	public String convertWop() {
		return this.wop;
	}

	/**
	 * Resets every field in one pass. Afterwards each reference field is null and istStatusAktiv
	 * is false. Calling it again overwrites all values rather than merging them.
	 */
	public void convertFromFhir() {
		this.befreiungZuzahlungspflichtBis = null;
		this.besonderePersonengruppe = null;
		this.dmp = null;
		this.einlesedatumKarte = null;
		this.end = null;
		this.generationEgk = null;
		this.hauptversicherterId = null;
		this.hauptversicherterIstPatient = null;
		this.hauptversicherterName = null;
		this.hauptversicherterVersicherennummer = null;
		this.istKostenerstattungAerztlicheVersorgnung = null;
		this.istKostenerstattungStationaererBereich = null;
		this.istKostenerstattungVeranlassteLeistungen = null;
		this.istKostenerstattungZahnaerztlicheVersorgnung = null;
		// This is false rather than null because the field is a primitive boolean, which cannot
		// hold null.
		this.istStatusAktiv = false;
		this.istVonZuzahlungspflichtBefreit = null;
		this.kostentraegerId = null;
		this.kostentraegerIknr = null;
		this.kostentraegerIknrAlternative = null;
		this.kostentraegerName = null;
		this.krankenversichertenID = null;
		this.kvkVersichertennummer = null;
		this.onlinePruefungPruefzifferFachdienst = null;
		this.onlinepruefungErgebnis = null;
		this.onlinepruefungErrorCode = null;
		this.onlinepruefungZeitstempel = null;
		this.patientId = null;
		this.pseudoKrankenversichertennummer = null;
		this.ruhenderLeistungsanspruchArt = null;
		this.ruhenderLeistungsanspruchBeginn = null;
		this.ruhenderLeistungsanspruchEnde = null;
		this.sktZusatzangabe = null;
		this.start = null;
		this.versichertenart = null;
		this.versichertennummerPkv = null;
		this.versicherungsart = null;
		this.versionEgk = null;
		this.wop = null;
	}

	/**
	 * The text form comes from the shared encoder, which receives this reader through its
	 * KbvPrAwKrankenversicherungsverhaeltnis interface type.
	 */
	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrankenversicherungsverhaeltnis(this);
	}

}
