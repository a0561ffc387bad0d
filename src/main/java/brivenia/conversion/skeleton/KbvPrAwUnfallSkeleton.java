/*
 * Holds a snapshot of one KbvPrAwUnfall's values as a plain object, filled either by copying every
 * getter of another KbvPrAwUnfall or through the nested fluent Builder. Lombok's @Getter supplies
 * the interface getters from the fields, and the class declares no setters, so after construction
 * only the contents of the three lists can still change. The Builder route fills a missing id with
 * a random UUID, while the copy route keeps whatever id the source has, null included. toString
 * prints every field, one per line.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.conversion.KbvPrAwUnfall;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Lombok generates a getX method for each field; the Boolean wrapper fields get the get prefix
 * (getIstStationaer), not is, which matches the names the interface getters use.
 */
@Getter
public class KbvPrAwUnfallSkeleton implements KbvPrAwUnfall {

	private FhirReference2 begegnungRef;
	private Date beginnDerArbeitszeit;
	private String beurteilungDerArbeitsfaehigkeit;
	private Date endeDerArbeitszeit;
	private Date erstmaligBehandeltAm;
	private String erstmaligBehandeltVonName;
	private FhirReference2 erstmaligBehandeltVonRef;
	private String id;
	private Boolean istBesondereBehandlung;
	private Boolean istStationaer;
	private ConditionClinicalStatusCodes klinischerStatus;
	/**
	 * Both constructors reassign these list fields, so these empty lists never survive: the field
	 * holds whatever list the source or builder supplies, including null.
	 */
	private List<String> listeWeitererAerzteNamen = new ArrayList<>();
	private List<FhirReference2> listeWeitererAerzteRefs = new ArrayList<>();
	private FhirReference2 patientRef;
	private Boolean sindZweifelAmArbeitsunfall;
	private List<String> text = new ArrayList<>();
	private FhirReference2 unfallbetriebRef;
	private String unfallhergang;
	private String unfallortName;
	private FhirReference2 unfallortRef;
	private String verhaltenNachDemUnfall;
	private ConditionVerificationStatus verificationStatus;
	private String vorherigeBehandlung;
	private String weiterbehandlungDurchName;
	private FhirReference2 weiterbehandlungDurchRef;
	private Date zeitstempel;

	/**
	 * Copies each value by reference through the interface getters. The three lists are stored as
	 * the objects the getters return, with no copy made here, so list changes through either
	 * object can show in the other. The id is not defaulted: a source whose id is null yields a
	 * skeleton with a null id.
	 */
	public KbvPrAwUnfallSkeleton(final KbvPrAwUnfall kbvPrAwUnfall) {
		this.begegnungRef = kbvPrAwUnfall.getBegegnungRef();
		this.beginnDerArbeitszeit = kbvPrAwUnfall.getBeginnDerArbeitszeit();
		this.beurteilungDerArbeitsfaehigkeit = kbvPrAwUnfall.getBeurteilungDerArbeitsfaehigkeit();
		this.endeDerArbeitszeit = kbvPrAwUnfall.getEndeDerArbeitszeit();
		this.erstmaligBehandeltAm = kbvPrAwUnfall.getErstmaligBehandeltAm();
		this.erstmaligBehandeltVonName = kbvPrAwUnfall.getErstmaligBehandeltVonName();
		this.erstmaligBehandeltVonRef = kbvPrAwUnfall.getErstmaligBehandeltVonRef();
		this.id = kbvPrAwUnfall.getId();
		this.istBesondereBehandlung = kbvPrAwUnfall.getIstBesondereBehandlung();
		this.istStationaer = kbvPrAwUnfall.getIstStationaer();
		this.klinischerStatus = kbvPrAwUnfall.getKlinischerStatus();
		this.listeWeitererAerzteNamen = kbvPrAwUnfall.getListeWeitererAerzteNamen();
		this.listeWeitererAerzteRefs = kbvPrAwUnfall.getListeWeitererAerzteRefs();
		this.patientRef = kbvPrAwUnfall.getPatientRef();
		this.sindZweifelAmArbeitsunfall = kbvPrAwUnfall.getSindZweifelAmArbeitsunfall();
		this.text = kbvPrAwUnfall.getText();
		this.unfallbetriebRef = kbvPrAwUnfall.getUnfallbetriebRef();
		this.unfallhergang = kbvPrAwUnfall.getUnfallhergang();
		this.unfallortName = kbvPrAwUnfall.getUnfallortName();
		this.unfallortRef = kbvPrAwUnfall.getUnfallortRef();
		this.verhaltenNachDemUnfall = kbvPrAwUnfall.getVerhaltenNachDemUnfall();
		this.verificationStatus = kbvPrAwUnfall.getVerificationStatus();
		this.vorherigeBehandlung = kbvPrAwUnfall.getVorherigeBehandlung();
		this.weiterbehandlungDurchName = kbvPrAwUnfall.getWeiterbehandlungDurchName();
		this.weiterbehandlungDurchRef = kbvPrAwUnfall.getWeiterbehandlungDurchRef();
		this.zeitstempel = kbvPrAwUnfall.getZeitstempel();
	}

	/**
	 * Reachable only through Builder.build(); each field takes the builder's value as set, so
	 * unset scalar fields stay null while unset lists arrive as the builder's initial empty lists.
	 */
	private KbvPrAwUnfallSkeleton(final Builder builder) {
		this.begegnungRef = builder.begegnungRef;
		this.beginnDerArbeitszeit = builder.beginnDerArbeitszeit;
		this.beurteilungDerArbeitsfaehigkeit = builder.beurteilungDerArbeitsfaehigkeit;
		this.endeDerArbeitszeit = builder.endeDerArbeitszeit;
		this.erstmaligBehandeltAm = builder.erstmaligBehandeltAm;
		this.erstmaligBehandeltVonName = builder.erstmaligBehandeltVonName;
		this.erstmaligBehandeltVonRef = builder.erstmaligBehandeltVonRef;
		// Each build() without an id set draws a fresh UUID string, so two builds from one Builder
		// with no id give two different ids.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
		this.istBesondereBehandlung = builder.istBesondereBehandlung;
		this.istStationaer = builder.istStationaer;
		this.klinischerStatus = builder.klinischerStatus;
		// The builder's list objects are handed over, not copied: addTo calls made after build()
		// also change the built skeleton's lists, and a second build() from the same Builder
		// shares them with the first.
		this.listeWeitererAerzteNamen = builder.listeWeitererAerzteNamen;
		this.listeWeitererAerzteRefs = builder.listeWeitererAerzteRefs;
		this.patientRef = builder.patientRef;
		this.sindZweifelAmArbeitsunfall = builder.sindZweifelAmArbeitsunfall;
		this.text = builder.text;
		this.unfallbetriebRef = builder.unfallbetriebRef;
		this.unfallhergang = builder.unfallhergang;
		this.unfallortName = builder.unfallortName;
		this.unfallortRef = builder.unfallortRef;
		this.verhaltenNachDemUnfall = builder.verhaltenNachDemUnfall;
		this.verificationStatus = builder.verificationStatus;
		this.vorherigeBehandlung = builder.vorherigeBehandlung;
		this.weiterbehandlungDurchName = builder.weiterbehandlungDurchName;
		this.weiterbehandlungDurchRef = builder.weiterbehandlungDurchRef;
		this.zeitstempel = builder.zeitstempel;
	}

	@Setter
	@Accessors(chain = true, fluent = true)
	public static class Builder {
		private FhirReference2 begegnungRef;
		private Date beginnDerArbeitszeit;
		private String beurteilungDerArbeitsfaehigkeit;
		private Date endeDerArbeitszeit;
		private Date erstmaligBehandeltAm;
		private String erstmaligBehandeltVonName;
		private FhirReference2 erstmaligBehandeltVonRef;
		private String id;
		private Boolean istBesondereBehandlung;
		private Boolean istStationaer;
		private ConditionClinicalStatusCodes klinischerStatus;
		/**
		 * These lists start empty so the addTo methods work without first setting a list; setting
		 * a list to null makes a later addTo call throw NullPointerException.
		 */
		private List<String> listeWeitererAerzteNamen = new ArrayList<>();
		private List<FhirReference2> listeWeitererAerzteRefs = new ArrayList<>();
		private FhirReference2 patientRef;
		private Boolean sindZweifelAmArbeitsunfall;
		private List<String> text = new ArrayList<>();
		private FhirReference2 unfallbetriebRef;
		private String unfallhergang;
		private String unfallortName;
		private FhirReference2 unfallortRef;
		private String verhaltenNachDemUnfall;
		private ConditionVerificationStatus verificationStatus;
		private String vorherigeBehandlung;
		private String weiterbehandlungDurchName;
		private FhirReference2 weiterbehandlungDurchRef;
		private Date zeitstempel;

		/**
		 * Appends to the current list in call order; duplicates and null entries are kept as
		 * given.
		 */
		public Builder addToListeWeitererAerzteNamen(final String listeWeitererAerzteNamen) {
			this.listeWeitererAerzteNamen.add(listeWeitererAerzteNamen);
			return this;
		}
	
		public Builder addToListeWeitererAerzteRefs(final FhirReference2 listeWeitererAerzteRefs) {
			this.listeWeitererAerzteRefs.add(listeWeitererAerzteRefs);
			return this;
		}
	
		public Builder addToText(final String text) {
			this.text.add(text);
			return this;
		}
	
		/**
		 * May be called more than once on the same Builder; see the id default and list sharing in
		 * the private constructor.
		 */
		public KbvPrAwUnfallSkeleton build() {
			return new KbvPrAwUnfallSkeleton(this);
		}
	}

	/**
	 * Emits one "name: value,\n" line per field, in an order different from the declarations (text
	 * first, id last), and the final line also ends with ",\n". Null fields print as "null" and
	 * lists print through their own toString, e.g. [a, b] for an ArrayList holding a and b.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("text: ").append(getText()).append(",\n");
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("weiterbehandlungDurchRef: ").append(getWeiterbehandlungDurchRef()).append(",\n");
		sb.append("unfallbetriebRef: ").append(getUnfallbetriebRef()).append(",\n");
		sb.append("zeitstempel: ").append(getZeitstempel()).append(",\n");
		sb.append("klinischerStatus: ").append(getKlinischerStatus()).append(",\n");
		sb.append("verificationStatus: ").append(getVerificationStatus()).append(",\n");
		sb.append("beginnDerArbeitszeit: ").append(getBeginnDerArbeitszeit()).append(",\n");
		sb.append("beurteilungDerArbeitsfaehigkeit: ").append(getBeurteilungDerArbeitsfaehigkeit()).append(",\n");
		sb.append("endeDerArbeitszeit: ").append(getEndeDerArbeitszeit()).append(",\n");
		sb.append("erstmaligBehandeltAm: ").append(getErstmaligBehandeltAm()).append(",\n");
		sb.append("erstmaligBehandeltVonName: ").append(getErstmaligBehandeltVonName()).append(",\n");
		sb.append("erstmaligBehandeltVonRef: ").append(getErstmaligBehandeltVonRef()).append(",\n");
		sb.append("istBesondereBehandlung: ").append(getIstBesondereBehandlung()).append(",\n");
		sb.append("istStationaer: ").append(getIstStationaer()).append(",\n");
		sb.append("listeWeitererAerzteNamen: ").append(getListeWeitererAerzteNamen()).append(",\n");
		sb.append("listeWeitererAerzteRefs: ").append(getListeWeitererAerzteRefs()).append(",\n");
		sb.append("sindZweifelAmArbeitsunfall: ").append(getSindZweifelAmArbeitsunfall()).append(",\n");
		sb.append("unfallhergang: ").append(getUnfallhergang()).append(",\n");
		sb.append("unfallortName: ").append(getUnfallortName()).append(",\n");
		sb.append("unfallortRef: ").append(getUnfallortRef()).append(",\n");
		sb.append("verhaltenNachDemUnfall: ").append(getVerhaltenNachDemUnfall()).append(",\n");
		sb.append("vorherigeBehandlung: ").append(getVorherigeBehandlung()).append(",\n");
		sb.append("weiterbehandlungDurchName: ").append(getWeiterbehandlungDurchName()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
