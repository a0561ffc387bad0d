/*
 * Models a diagnosis record as a value object implementing KbvPrAwDiagnose. The record holds
 * encounter and patient references, the Diagnoseart and Diagnosekategorie values, documentation
 * and finding dates, the validity period, free-text fields, two flags, and three sets: codings,
 * body-site strings and SNOMED CT body-site codes. Instances come either from the copy
 * constructor, which reads every getter of another KbvPrAwDiagnose, or from the Builder. The
 * Builder collects values through chained setters and addTo... methods before build() passes it to
 * the private constructor. That constructor assigns a random UUID when no id was given, and the
 * getters return stored references directly.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnosekategorie;
import brivenia.container.diagnose.DiagnoseGueltigkeitsZeitraum;
import brivenia.container.diagnose.DiagnoseKodierung;
import brivenia.container.snomed.SnomedCtCode;
import brivenia.conversion.KbvPrAwDiagnose;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwDiagnoseSkeleton implements KbvPrAwDiagnose {
	
	private String ausnahmetatbestand;
	private FhirReference2 begegnungRef;
	private KBVVSAWDiagnoseart diagnoseart;
	private String diagnoseerlaeuterung;
	private KBVVSAWDiagnosekategorie diagnosekategorie;
	private Date dokumentationsdatum;
	private Date feststellungsdatum;
	private String freitextbeschreibung;
	private DiagnoseGueltigkeitsZeitraum gueltigkeitsZeitraum;
	private String id;
	/**
	 * This is a primitive boolean, so it is never null. A builder that never calls
	 * istAbrechnungsrelevant(...) produces false.
	 */
	private boolean istAbrechnungsrelevant;
	/**
	 * This is a Boolean wrapper, so unlike istAbrechnungsrelevant it can stay null when not given.
	 * toString() then prints "null".
	 */
	private Boolean istDauerdiagnose;
	/**
	 * In these HashSets, elements equal by equals/hashCode are kept only once, and the sets have
	 * no defined order. Both constructors replace these initial empty sets.
	 */
	private Set<DiagnoseKodierung> kodierungen = new HashSet<>();
	private Set<String> koerperstellen = new HashSet<>();
	private Set<SnomedCtCode> koerperstellenSnomedCodes = new HashSet<>();
	private FhirReference2 patientRef;
	
	// Instantiation from Copy
	public KbvPrAwDiagnoseSkeleton(KbvPrAwDiagnose kbvPrAwDiagnose) {
		
		// Each getter of the source is read once. The three sets are stored as returned, with no
		// copy made here, so if the source returns its own sets, adding or removing through either
		// object changes both.
		this.begegnungRef = kbvPrAwDiagnose.getBegegnungRef();
		this.istAbrechnungsrelevant = kbvPrAwDiagnose.getIstAbrechnungsrelevant();
		this.ausnahmetatbestand = kbvPrAwDiagnose.getAusnahmetatbestand();
		this.diagnoseart = kbvPrAwDiagnose.getDiagnoseart();
		this.diagnoseerlaeuterung = kbvPrAwDiagnose.getDiagnoseerlaeuterung();
		this.diagnosekategorie = kbvPrAwDiagnose.getDiagnosekategorie();
		this.dokumentationsdatum = kbvPrAwDiagnose.getDokumentationsdatum();
		this.feststellungsdatum = kbvPrAwDiagnose.getFeststellungsdatum();
		this.freitextbeschreibung = kbvPrAwDiagnose.getFreitextbeschreibung();
		this.gueltigkeitsZeitraum = kbvPrAwDiagnose.getGueltigkeitsZeitraum();
		this.istDauerdiagnose = kbvPrAwDiagnose.getIstDauerdiagnose();
		this.kodierungen = kbvPrAwDiagnose.getKodierungen();
		this.koerperstellen = kbvPrAwDiagnose.getKoerperstellen();
		this.koerperstellenSnomedCodes = kbvPrAwDiagnose.getKoerperstellenSnomedCodes();
		this.patientRef = kbvPrAwDiagnose.getPatientRef();
		this.id = kbvPrAwDiagnose.getId();
		
	}
	
	//Instantiation from Builder
	private KbvPrAwDiagnoseSkeleton(Builder builder) {
		
		this.begegnungRef = builder.begegnungRef;
		this.istAbrechnungsrelevant = builder.istAbrechnungsrelevant;
		this.ausnahmetatbestand = builder.ausnahmetatbestand;
		this.diagnoseart = builder.diagnoseart;
		this.diagnoseerlaeuterung = builder.diagnoseerlaeuterung;
		this.diagnosekategorie = builder.diagnosekategorie;
		this.dokumentationsdatum = builder.dokumentationsdatum;
		this.feststellungsdatum = builder.feststellungsdatum;
		this.freitextbeschreibung = builder.freitextbeschreibung;
		this.gueltigkeitsZeitraum = builder.gueltigkeitsZeitraum;
		this.istDauerdiagnose = builder.istDauerdiagnose;
		this.kodierungen = builder.kodierungen;
		this.koerperstellen = builder.koerperstellen;
		this.koerperstellenSnomedCodes = builder.koerperstellenSnomedCodes;
		this.patientRef = builder.patientRef;
		// A null builder id, the default, is replaced by a new random UUID string, so repeated
		// builds without id(...) get distinct ids. The copy constructor keeps whatever id the
		// source returns, including null.
		this.id = builder.id != null
			? builder.id
			: UUID.randomUUID().toString();
		
	}
	
	// Builder
	public static class Builder {
		
		private String ausnahmetatbestand;
		private FhirReference2 begegnungRef;
		private KBVVSAWDiagnoseart diagnoseart;
		private String diagnoseerlaeuterung;
		private KBVVSAWDiagnosekategorie diagnosekategorie;
		private Date dokumentationsdatum;
		private Date feststellungsdatum;
		private String freitextbeschreibung;
		private DiagnoseGueltigkeitsZeitraum gueltigkeitsZeitraum;
		private String id;
		private boolean istAbrechnungsrelevant;
		private Boolean istDauerdiagnose;
		/**
		 * The builder starts with empty sets, so addTo... methods work without a prior setter.
		 * build() then hands these same set objects to the new diagnosis.
		 */
		private Set<DiagnoseKodierung> kodierungen = new HashSet<>();
		private Set<String> koerperstellen = new HashSet<>();
		private Set<SnomedCtCode> koerperstellenSnomedCodes = new HashSet<>();
		private FhirReference2 patientRef;
		
		public Builder ausnahmetatbestand(String ausnahmetatbestand) {
			this.ausnahmetatbestand = ausnahmetatbestand;
			return this;
		}
		
		public Builder begegnungRef(FhirReference2 begegnungRef) {
			this.begegnungRef = begegnungRef;
			return this;
		}
		
		public Builder diagnoseart(KBVVSAWDiagnoseart diagnoseart) {
			this.diagnoseart = diagnoseart;
			return this;
		}
		
		public Builder diagnoseerlaeuterung(String diagnoseerlaeuterung) {
			this.diagnoseerlaeuterung = diagnoseerlaeuterung;
			return this;
		}
		
		public Builder diagnosekategorie(KBVVSAWDiagnosekategorie diagnosekategorie) {
			this.diagnosekategorie = diagnosekategorie;
			return this;
		}
		
		public Builder dokumentationsdatum(Date dokumentationsdatum) {
			this.dokumentationsdatum = dokumentationsdatum;
			return this;
		}
		
		public Builder feststellungsdatum(Date feststellungsdatum) {
			this.feststellungsdatum = feststellungsdatum;
			return this;
		}
		
		public Builder freitextbeschreibung(String freitextbeschreibung) {
			this.freitextbeschreibung = freitextbeschreibung;
			return this;
		}
		
		public Builder gueltigkeitsZeitraum(DiagnoseGueltigkeitsZeitraum gueltigkeitsZeitraum) {
			this.gueltigkeitsZeitraum = gueltigkeitsZeitraum;
			return this;
		}
		
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		
		public Builder istAbrechnungsrelevant(boolean istAbrechnungsrelevant) {
			this.istAbrechnungsrelevant = istAbrechnungsrelevant;
			return this;
		}
		
		public Builder istDauerdiagnose(Boolean istDauerdiagnose) {
			this.istDauerdiagnose = istDauerdiagnose;
			return this;
		}
		
		/**
		 * This replaces the builder's set with the caller's set object. Later addToKodierungen
		 * calls then add into the caller's set, and any codings added before this call are
		 * discarded.
		 */
		public Builder kodierungen(Set<DiagnoseKodierung> kodierungen) {
			this.kodierungen = kodierungen;
			return this;
		}
		
		/**
		 * Adding a coding equal to one already present leaves the set unchanged. After
		 * kodierungen(null), this call throws NullPointerException.
		 */
		public Builder addToKodierungen(DiagnoseKodierung kodierungen) {
			this.kodierungen.add(kodierungen);
			return this;
		}
		
		public Builder koerperstellen(Set<String> koerperstellen) {
			this.koerperstellen = koerperstellen;
			return this;
		}
		
		/**
		 * Body sites are plain strings, so two identical texts collapse into one entry.
		 */
		public Builder addToKoerperstellen(String koerperstellen) {
			this.koerperstellen.add(koerperstellen);
			return this;
		}
		
		public Builder koerperstellenSnomedCodes(Set<SnomedCtCode> koerperstellenSnomedCodes) {
			this.koerperstellenSnomedCodes = koerperstellenSnomedCodes;
			return this;
		}
		
		/**
		 * This adds into the SNOMED set currently held, which is either the default one or the set
		 * from koerperstellenSnomedCodes(...). Equal codes are stored once.
		 */
		public Builder addToKoerperstellenSnomedCodes(SnomedCtCode koerperstellenSnomedCodes) {
			this.koerperstellenSnomedCodes.add(koerperstellenSnomedCodes);
			return this;
		}
		
		public Builder patientRef(FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}
		
		public KbvPrAwDiagnoseSkeleton build() {
			
			// The new object shares the builder's sets. addTo... calls on the same builder after
			// build() therefore change the built diagnosis, so use one Builder per diagnosis.
			return new KbvPrAwDiagnoseSkeleton(this);
			
		}
		
	}
	
	@Override
	public String getAusnahmetatbestand() {
		return ausnahmetatbestand;
	}
	
	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}
	
	@Override
	public KBVVSAWDiagnoseart getDiagnoseart() {
		return diagnoseart;
	}
	
	@Override
	public String getDiagnoseerlaeuterung() {
		return diagnoseerlaeuterung;
	}
	
	@Override
	public KBVVSAWDiagnosekategorie getDiagnosekategorie() {
		return diagnosekategorie;
	}
	
	@Override
	public Date getDokumentationsdatum() {
		return dokumentationsdatum;
	}
	
	@Override
	public Date getFeststellungsdatum() {
		return feststellungsdatum;
	}
	
	@Override
	public String getFreitextbeschreibung() {
		return freitextbeschreibung;
	}
	
	@Override
	public DiagnoseGueltigkeitsZeitraum getGueltigkeitsZeitraum() {
		return gueltigkeitsZeitraum;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public boolean getIstAbrechnungsrelevant() {
		return istAbrechnungsrelevant;
	}
	
	@Override
	public Boolean getIstDauerdiagnose() {
		return istDauerdiagnose;
	}
	
	@Override
	public Set<DiagnoseKodierung> getKodierungen() {
		// The stored set itself is returned, so a caller that adds to it changes this diagnosis
		// and any builder or source object that shares the set.
		return kodierungen;
	}
	
	@Override
	public Set<String> getKoerperstellen() {
		return koerperstellen;
	}
	
	@Override
	public Set<SnomedCtCode> getKoerperstellenSnomedCodes() {
		return koerperstellenSnomedCodes;
	}
	
	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}
	
	@Override
	public String toString() {
		// Fields are printed in constructor order, each followed by ",\n". The sets print in
		// HashSet iteration order, which depends on element hash codes, not insertion order.
		final StringBuilder sb = new StringBuilder();
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("istAbrechnungsrelevant: ").append(getIstAbrechnungsrelevant()).append(",\n");
		sb.append("ausnahmetatbestand: ").append(getAusnahmetatbestand()).append(",\n");
		sb.append("diagnoseart: ").append(getDiagnoseart()).append(",\n");
		sb.append("diagnoseerlaeuterung: ").append(getDiagnoseerlaeuterung()).append(",\n");
		sb.append("diagnosekategorie: ").append(getDiagnosekategorie()).append(",\n");
		sb.append("dokumentationsdatum: ").append(getDokumentationsdatum()).append(",\n");
		sb.append("feststellungsdatum: ").append(getFeststellungsdatum()).append(",\n");
		sb.append("freitextbeschreibung: ").append(getFreitextbeschreibung()).append(",\n");
		sb.append("gueltigkeitsZeitraum: ").append(getGueltigkeitsZeitraum()).append(",\n");
		sb.append("istDauerdiagnose: ").append(getIstDauerdiagnose()).append(",\n");
		sb.append("kodierungen: ").append(getKodierungen()).append(",\n");
		sb.append("koerperstellen: ").append(getKoerperstellen()).append(",\n");
		sb.append("koerperstellenSnomedCodes: ").append(getKoerperstellenSnomedCodes()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
	
}
