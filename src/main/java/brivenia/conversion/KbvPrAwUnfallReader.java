/*
 * Reads an accident Condition. The statuses, subject, encounter, onset, recording date, recorder
 * and notes come from the Condition itself, and the work-accident details come from sub-extensions
 * of one extension found by URL. The constructor calls convertFromFhir, which fills the top-level
 * fields and then calls readZusatzinfo for the extension fields. The note list and both lists of
 * further doctors are never null after construction. The other extension fields stay null when the
 * whole extension is missing.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

/**
 * Reader that exposes a FHIR Condition through the KbvPrAwUnfall interface, passing
 * BriveniaProfile.UNFALL to the base reader. Each value sits in a field, and its getter
 * returns that field unchanged.
 */
final class KbvPrAwUnfallReader extends BriveniaResourceReader<Condition> implements KbvPrAwUnfall {
	private FhirReference2 begegnungRef;
	private Date beginnDerArbeitszeit;
	private String beurteilungDerArbeitsfaehigkeit;
	private Date endeDerArbeitszeit;
	private Date erstmaligBehandeltAm;
	private FhirReference2 erstmaligBehandeltVonRef;
	private String erstmaligBehandeltVonName;
	private Boolean istBesondereBehandlung;
	private Boolean istStationaer;
	private ConditionClinicalStatusCodes klinischerStatus;
	private List<FhirReference2> listeWeitererAerzteRefs;
	private List<String> listeWeitererAerzteNamen;
	private FhirReference2 patientRef;
	private Boolean sindZweifelAmArbeitsunfall;
	private List<String> text;
	private FhirReference2 unfallbetriebRef;
	private String unfallhergang;
	private FhirReference2 unfallortRef;
	private String unfallortName;
	private String verhaltenNachDemUnfall;
	private ConditionVerificationStatus verificationStatus;
	private String vorherigeBehandlung;
	private FhirReference2 weiterbehandlungDurchRef;
	private String weiterbehandlungDurchName;
	private Date zeitstempel;

	public KbvPrAwUnfallReader(final Condition resource) {
		super(resource, BriveniaProfile.UNFALL);
		// The fields are set only after the super constructor returns. The getters therefore
		// report whatever state convertFromFhir leaves behind.
		convertFromFhir();
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Date getBeginnDerArbeitszeit() {
		return beginnDerArbeitszeit;
	}

	@Override
	public String getBeurteilungDerArbeitsfaehigkeit() {
		return beurteilungDerArbeitsfaehigkeit;
	}

	@Override
	public Date getEndeDerArbeitszeit() {
		return endeDerArbeitszeit;
	}

	@Override
	public Date getErstmaligBehandeltAm() {
		return erstmaligBehandeltAm;
	}

	@Override
	public FhirReference2 getErstmaligBehandeltVonRef() {
		return erstmaligBehandeltVonRef;
	}

	@Override
	public String getErstmaligBehandeltVonName() {
		return erstmaligBehandeltVonName;
	}

	/**
	 * These are boxed Booleans, so an unset flag is null and not false. Check for null before
	 * unboxing.
	 */
	@Override
	public Boolean getIstBesondereBehandlung() {
		return istBesondereBehandlung;
	}

	@Override
	public Boolean getIstStationaer() {
		return istStationaer;
	}

	@Override
	public ConditionClinicalStatusCodes getKlinischerStatus() {
		return klinischerStatus;
	}

	/**
	 * Returns the stored list reference itself, not a copy.
	 */
	@Override
	public List<FhirReference2> getListeWeitererAerzteRefs() {
		return listeWeitererAerzteRefs;
	}

	@Override
	public List<String> getListeWeitererAerzteNamen() {
		return listeWeitererAerzteNamen;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public Boolean getSindZweifelAmArbeitsunfall() {
		return sindZweifelAmArbeitsunfall;
	}

	@Override
	public List<String> getText() {
		return text;
	}

	@Override
	public FhirReference2 getUnfallbetriebRef() {
		return unfallbetriebRef;
	}

	@Override
	public String getUnfallhergang() {
		return unfallhergang;
	}

	@Override
	public FhirReference2 getUnfallortRef() {
		return unfallortRef;
	}

	@Override
	public String getUnfallortName() {
		return unfallortName;
	}

	@Override
	public String getVerhaltenNachDemUnfall() {
		return verhaltenNachDemUnfall;
	}

	@Override
	public ConditionVerificationStatus getVerificationStatus() {
		return verificationStatus;
	}

	@Override
	public String getVorherigeBehandlung() {
		return vorherigeBehandlung;
	}

	@Override
	public FhirReference2 getWeiterbehandlungDurchRef() {
		return weiterbehandlungDurchRef;
	}

	@Override
	public String getWeiterbehandlungDurchName() {
		return weiterbehandlungDurchName;
	}

	@Override
	public Date getZeitstempel() {
		return zeitstempel;
	}

	/**
	 * Reads the values where the filler writes them: the plain elements of the Condition and the
	 * sub-extensions of the single Unfall_Zusatzinfo extension.
	 */
	public void convertFromFhir() {
		// Both statuses are optional; without one the field stays null.
		if (res.hasClinicalStatus()) {
			klinischerStatus = ConditionClinicalStatusCodes.fromCodeableConcept(res.getClinicalStatus());
		}
		// verificationStatus is checked separately, so a Condition can carry one status without
		// the other.
		if (res.hasVerificationStatus()) {
			verificationStatus = ConditionVerificationStatus.fromCodeableConcept(res.getVerificationStatus());
		}
		// Subject and encounter are wrapped with FhirReference2.fromFhir without a presence check,
		// unlike the two statuses above.
		patientRef = FhirReference2.fromFhir(res.getSubject());
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		// Onset is a choice type; only a dateTime onset is kept, and any other onset type, or
		// none, leaves zeitstempel null.
		zeitstempel = res.hasOnsetDateTimeType() ? res.getOnsetDateTimeType().getValue() : null;
		erstmaligBehandeltAm = res.getRecordedDate();
		// Both the reference and the name of who first treated come from the one recorder
		// reference, the name being its display text.
		erstmaligBehandeltVonRef = FhirReference2.fromFhir(res.getRecorder());
		erstmaligBehandeltVonName = res.getRecorder().getDisplay();
		// Each note adds its text in order, null if a note has none; without notes the list is
		// empty, not null.
		text = new ArrayList<>();
		for (Annotation note : res.getNote()) {
			text.add(note.getText());
		}
		// readZusatzinfo runs last and sets only the extension fields and the two doctor lists, so
		// nothing above depends on it.
		readZusatzinfo();
	}

	private void readZusatzinfo() {
		// The two lists are created before the early return, so their getters give empty lists,
		// not null, even when the extension is absent.
		listeWeitererAerzteRefs = new ArrayList<>();
		listeWeitererAerzteNamen = new ArrayList<>();
		// The extension is looked up by its full URL string; when it is missing, all of its fields
		// except the two lists stay null.
		final Extension ext = res.getExtensionByUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unfall_Zusatzinfo");
		if (ext == null) {
			return;
		}
		// For unfallbetrieb only the reference is kept; unlike unfallort below, its display name
		// is not stored.
		final Reference unfallbetrieb = ExtensionUtils.readExtension(Reference.class, ext, "unfallbetrieb");
		// A missing sub-extension leaves the field null instead of wrapping an absent reference.
		unfallbetriebRef = unfallbetrieb == null ? null : FhirReference2.fromFhir(unfallbetrieb);
		final Reference unfallort = ExtensionUtils.readExtension(Reference.class, ext, "unfallort");
		// Reference and display name are set together from the one sub-extension, so both stay
		// null when it is absent; weiterbehandlung below follows the same pattern.
		if (unfallort != null) {
			unfallortRef = FhirReference2.fromFhir(unfallort);
			unfallortName = unfallort.getDisplay();
		}
		// Dates and texts are read directly by sub-extension name, each stored as returned, with
		// no check here.
		beginnDerArbeitszeit = ExtensionUtils.readDateExtension(ext, "beginn_der_Arbeitszeit");
		endeDerArbeitszeit = ExtensionUtils.readDateExtension(ext, "ende_der_Arbeitszeit");
		unfallhergang = ExtensionUtils.readStringExtension(ext, "angaben_zum_Unfallhergang_und_zur_Taetigkeit");
		verhaltenNachDemUnfall = ExtensionUtils.readStringExtension(ext, "verhalten_der_versicherten_Person_nach_dem_Unfall");
		vorherigeBehandlung = ExtensionUtils.readStringExtension(ext, "art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung");
		istBesondereBehandlung = ExtensionUtils.readBooleanExtension(ext, "allgemeine_besondere_Behandlung");
		istStationaer = ExtensionUtils.readBooleanExtension(ext, "ambulant_stationaer");
		final Reference weiterbehandlung = ExtensionUtils.readExtension(Reference.class, ext, "weiterbehandlung_erfolgt_durch");
		if (weiterbehandlung != null) {
			weiterbehandlungDurchRef = FhirReference2.fromFhir(weiterbehandlung);
			weiterbehandlungDurchName = weiterbehandlung.getDisplay();
		}
		beurteilungDerArbeitsfaehigkeit = ExtensionUtils.readStringExtension(ext, "beurteilung_der_arbeitsfaehigkeit");
		sindZweifelAmArbeitsunfall = ExtensionUtils.readBooleanExtension(ext, "ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund");
		// The filler writes the refs as references and the names as display-only references, all
		// under the one url.
		for (Reference arzt : ExtensionUtils.readExtensions(Reference.class, ext,
				"folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig")) {
			// A reference without a target goes to the names list even when its display is null,
			// so a names entry can be null.
			if (arzt.hasReference()) {
				// Entries with a target go only to the refs list; their display text is not added
				// to the names list.
				listeWeitererAerzteRefs.add(FhirReference2.fromFhir(arzt));
			} else {
				listeWeitererAerzteNamen.add(arzt.getDisplay());
			}
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		// Only six of the fields appear in this output, with begegnungRef under the label
		// begegnung and patientRef under patientId.
		sb.append("begegnung: ").append(begegnungRef).append(",\n");
		sb.append("klinischerStatus: ").append(klinischerStatus).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("unfallortRef: ").append(unfallortRef).append(",\n");
		sb.append("verificationStatus: ").append(verificationStatus).append(",\n");
		sb.append("zeitstempel: ").append(zeitstempel).append(",\n");
		return sb.toString();
	}
}
