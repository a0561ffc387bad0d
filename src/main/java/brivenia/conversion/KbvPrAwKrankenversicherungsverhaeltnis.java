/*
 * Describes a health-insurance coverage as getters, each tagged with the FHIR Coverage path it
 * belongs to, plus default methods that pick out one insured number and its kind. Writing goes
 * through toFhir, which hands this object to KbvPrAwKrankenversicherungsverhaeltnisFiller. Reading
 * goes through from, which wraps a Coverage in KbvPrAwKrankenversicherungsverhaeltnisReader.
 * getVersichertennummer and getVersichertentyp test the four identifier getters in the same order.
 * For the same getter values, the number and the type they return therefore come from the same
 * getter.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRITAWOP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import brivenia.constant.codesystem.valueset.VersicherungsartDeBasis;
import brivenia.container.extension.OnlinepruefungEgk;
import brivenia.container.extension.RuhenderLeistungsanspruch;
import brivenia.container.extension.Zuzahlungsstatus;

import fhir.base.FhirReference2;

import java.util.Date;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Coverage;

/**
 * Interface zum Konvertieren in das KBV_PR_AWS_Krankenversicherungsverhältnis-Profil
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenversicherungsverhaeltnis|1.2.0")
public interface KbvPrAwKrankenversicherungsverhaeltnis extends BriveniaPatientResource {

	@FhirHierarchy("Coverage.identifier:KrankenversichertenID.value")
	String getKrankenversichertenID();

	@FhirHierarchy("Coverage.identifier:KVK-Versichertennummer.value")
	String getKvkVersichertennummer();

	@FhirHierarchy("Coverage.identifier:versichertennummer_pkv.value")
	String getVersichertennummerPkv();

	@FhirHierarchy("Coverage.identifier:pseudo-Krankenversichertennummer.value")
	String getPseudoKrankenversichertennummer();

	/**
	 * A plain boolean, so the filler can only write ACTIVE for true or CANCELLED for false.
	 */
	@FhirHierarchy("Coverage.status")
	boolean getIstStatusAktiv();

	@FhirHierarchy("Coverage.type.coding")
	VersicherungsartDeBasis getVersicherungsart();

	@FhirHierarchy("Coverage.subscriber.reference")
	FhirReference2 getHauptversicherterRef();

	@FhirHierarchy("Coverage.subscriber.display")
	String getHauptversicherterName();

	@FhirHierarchy("Coverage.subscriber.identifier.value")
	String getHauptversicherterVersicherennummer();

	@FhirHierarchy("Coverage.period.start")
	Date getStart();

	@FhirHierarchy("Coverage.period.end")
	Date getEnd();

	@FhirHierarchy("Coverage.payor.reference")
	FhirReference2 getKostentraegerRef();

	@FhirHierarchy("Coverage.payor.identifier.value")
	String getKostentraegerIknr();

	@FhirHierarchy("Coverage.payor.display")
	String getKostentraegerName();

	/**
	 * The alternative IK sits in an extension of the payor identifier; the filler writes it only
	 * when it is non-empty.
	 */
	@FhirHierarchy("Coverage.payor.identifier.extension:alternative_IK.value[x]:valueIdentifier.value")
	String getKostentraegerIknrAlternative();

	@FhirHierarchy("Coverage.extension:einlesedatumKarte.value")
	Date getEinlesedatumKarte();

	@FhirHierarchy("Coverage.extension:onlinepruefung")
	OnlinepruefungEgk getOnlinepruefung();

	@FhirHierarchy("Coverage.extension:versionEgk.value")
	String getVersionEgk();

	@FhirHierarchy("Coverage.extension:generationEgk.value")
	String getGenerationEgk();

	@FhirHierarchy("Coverage.extension:versichertenart.value")
	KBVVSSFHIRKBVVERSICHERTENSTATUS getVersichertenart();


	@FhirHierarchy("coverage.todo")
	Boolean getIstKostenerstattungAerztlicheVersorgnung();

	@FhirHierarchy("coverage.todo")
	Boolean getIstKostenerstattungZahnaerztlicheVersorgnung();

	@FhirHierarchy("coverage.todo")
	Boolean getIstKostenerstattungStationaererBereich();

	@FhirHierarchy("coverage.todo")
	Boolean getIstKostenerstattungVeranlassteLeistungen();

	@FhirHierarchy("Coverage.extension:wop.value")
	KBVVSSFHIRITAWOP getWop();

	@FhirHierarchy("Coverage.extension:besonderePersonengruppe")
	KBVVSSFHIRKBVPERSONENGRUPPE getBesonderePersonengruppe();

	@FhirHierarchy("Coverage.extension:dmpKennzeichen")
	KBVVSSFHIRKBVDMP getDmp();

	@FhirHierarchy("Coverage.extension:ruhenderLeistungsanspruch")
	RuhenderLeistungsanspruch getRuhenderLeistungsanspruch();

	@FhirHierarchy("Coverage.extension:zuzahlungsstatus.extension:status.value[x]")
	Zuzahlungsstatus getZuzahlungsstatus();

	@FhirHierarchy("Coverage.extension:skt-Zusatzangabe.value")
	String getSktZusatzangabe();

	@Override
	default BriveniaProfile getProfile() {
		// Fixes the profile for every implementation, so implementors only supply the data
		// getters.
		return BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS;
	}

	@Override
	default Coverage toFhir() {
		// Each call builds a new filler and therefore a new Coverage, so results of separate calls
		// share no state.
		return new KbvPrAwKrankenversicherungsverhaeltnisFiller(this).toFhir();
	}

	/**
	 * Liesst einen {@link Coverage} ein und konvertiert diesen in einen {@link KbvPrAwKrankenversicherungsverhaeltnis}.
	 */
	static KbvPrAwKrankenversicherungsverhaeltnis from(Coverage coverage) {
		// Reading is delegated to the reader, which takes the Coverage as its data source.
		return new KbvPrAwKrankenversicherungsverhaeltnisReader(coverage);
	}

	/**
	 * Versichertennummer der {@link #getKrankenversichertenID() KrankenversichertenID},
	 * {@link #getKvkVersichertennummer() KVeVersichertennummer},
	 * {@link #getVersichertennummerPkv() Privatkrankenversichernennummer} oder
	 * {@link #getPseudoKrankenversichertennummer() Pseudo-KrankenversichertenID}.
	 */
	@Nullable
	default String getVersichertennummer() {
		// Priority order is KrankenversichertenID, KVK number, PKV number, pseudo number. Only
		// null counts as absent here, while the filler also skips empty strings. For example, with
		// KrankenversichertenID "" and a PKV number set, this returns "" while the filler writes
		// the PKV identifier.
		if (getKrankenversichertenID() != null) {
			return getKrankenversichertenID();
		}
		if (getKvkVersichertennummer() != null) {
			return getKvkVersichertennummer();
		}
		if (getVersichertennummerPkv() != null) {
			return getVersichertennummerPkv();
		}

		if (getPseudoKrankenversichertennummer() != null) {
			return getPseudoKrankenversichertennummer();
		}
		// Reached only when all four getters return null.
		return null;
	}

	/**
	 * Each constant matches one of the four identifier getters, listed in the priority order the
	 * default methods use.
	 */
	enum Versichertentyp {
		EGK,
		KVK,
		PV, // PV: privat versichert
		PSEUDO
	}

	@Nullable
	default Versichertentyp getVersichertentyp() {
		// Uses the same order as getVersichertennummer. For example, if only the PKV number is
		// non-null the result is PV, and if none is set the result is null.
		if (getKrankenversichertenID() != null) {
			return Versichertentyp.EGK;
		}
		if (getKvkVersichertennummer() != null) {
			return Versichertentyp.KVK;
		}
		if (getVersichertennummerPkv() != null) {
			return Versichertentyp.PV;
		}
		if (getPseudoKrankenversichertennummer() != null) {
			return Versichertentyp.PSEUDO;
		}
		return null;
	}
}
