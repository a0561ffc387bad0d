package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwUnfall;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Condition;

/**
 * Reader that exposes a FHIR Condition through the KbvPrAwUnfall interface, passing
 * BriveniaProfile.UNFALL to the base reader. Each value sits in a field, and its convert method
 * returns that field unchanged.
 */
public class BriveniaUnfallReader extends BriveniaResourceReader<Condition> implements KbvPrAwUnfall {
	private String begegnungId;
	private Date beginnDerArbeitszeit;
	private String beurteilungDerArbeitsfaehigkeit;
	private Date endeDerArbeitszeit;
	private Date erstmaligBehandeltAm;
	private String erstmaligBehandeltVonId;
	private String erstmaligBehandeltVonName;
	private Boolean istBesondereBehandlung;
	private Boolean istStationaer;
	private ConditionClinicalStatusCodes klinischerStatus;
	private List<String> listeWeitererAerzte;
	private String patientId;
	private Boolean sindZweifelAmArbeitsunfall;
	private List<String> text;
	private String unfallbetriebRef;
	private String unfallhergang;
	private String unfallort;
	private String verhaltenNachDemUnfall;
	private ConditionVerificationStatus verificationStatus;
	private String vorherigeBehandlung;
	private String weiterbehandlungDurch;
	private Date zeitstempel;

	public BriveniaUnfallReader(final Condition resource) {
		super(resource, BriveniaProfile.UNFALL);
		// The fields are set only after the super constructor returns. The convert methods
		// therefore report whatever state convertFromFhir leaves behind.
		convertFromFhir();
	}

	@Override
	public String convertBegegnungId() {
		return begegnungId;
	}

	@Override
	public Date convertBeginnDerArbeitszeit() {
		return beginnDerArbeitszeit;
	}

	@Override
	public String convertBeurteilungDerArbeitsfaehigkeit() {
		return beurteilungDerArbeitsfaehigkeit;
	}

	@Override
	public Date convertEndeDerArbeitszeit() {
		return endeDerArbeitszeit;
	}

	@Override
	public Date convertErstmaligBehandeltAm() {
		return erstmaligBehandeltAm;
	}

	@Override
	public String convertErstmaligBehandeltVonId() {
		return erstmaligBehandeltVonId;
	}

	@Override
	public String convertErstmaligBehandeltVonName() {
		return erstmaligBehandeltVonName;
	}

	/**
	 * These are boxed Booleans, so an unset flag is null and not false. Check for null before
	 * unboxing.
	 */
	@Override
	public Boolean convertIstBesondereBehandlung() {
		return istBesondereBehandlung;
	}

	@Override
	public Boolean convertIstStationaer() {
		return istStationaer;
	}

	@Override
	public ConditionClinicalStatusCodes convertKlinischerStatus() {
		return klinischerStatus;
	}

	/**
	 * Returns the stored list reference itself, not a copy.
	 */
	@Override
	public List<String> convertListeWeitererAerzte() {
		return listeWeitererAerzte;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public Boolean convertSindZweifelAmArbeitsunfall() {
		return sindZweifelAmArbeitsunfall;
	}

	@Override
	public List<String> convertText() {
		return text;
	}

	@Override
	public String convertUnfallbetriebRef() {
		return unfallbetriebRef;
	}

	@Override
	public String convertUnfallhergang() {
		return unfallhergang;
	}

	@Override
	public String convertUnfallort() {
		return unfallort;
	}

	@Override
	public String convertVerhaltenNachDemUnfall() {
		return verhaltenNachDemUnfall;
	}

	@Override
	public ConditionVerificationStatus convertVerificationStatus() {
		return verificationStatus;
	}

	@Override
	public String convertVorherigeBehandlung() {
		return vorherigeBehandlung;
	}

	@Override
	public String convertWeiterbehandlungDurch() {
		return weiterbehandlungDurch;
	}

	@Override
	public Date convertZeitstempel() {
		return zeitstempel;
	}

	/**
	 * Sets all twenty-two fields to null, so every convert method returns null after construction.
	 * This includes the Boolean flags, both status enums and both lists. Calling it again clears
	 * any field assigned in the meantime.
	 */
	public void convertFromFhir() {
		begegnungId = null;
		beginnDerArbeitszeit = null;
		beurteilungDerArbeitsfaehigkeit = null;
		endeDerArbeitszeit = null;
		erstmaligBehandeltAm = null;
		erstmaligBehandeltVonId = null;
		erstmaligBehandeltVonName = null;
		istBesondereBehandlung = null;
		istStationaer = null;
		klinischerStatus = null;
		listeWeitererAerzte = null;
		patientId = null;
		sindZweifelAmArbeitsunfall = null;
		text = null;
		unfallbetriebRef = null;
		unfallhergang = null;
		unfallort = null;
		verhaltenNachDemUnfall = null;
		verificationStatus = null;
		vorherigeBehandlung = null;
		weiterbehandlungDurch = null;
		zeitstempel = null;
	}

	/**
	 * The text form is built by ConvertInterfaceToString.encodeUnfall, which receives this reader.
	 */
	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeUnfall(this);
	}
}
