package brivenia.container.muster;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import brivenia.constant.extension.KbvExAwKrankenbefoerderungIcd1042019;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;

/**
 * Reason for a Krankenbefoerderung: a mandatory category from the KBV code system, an optional
 * free text and optional ICD-10 codes. Instances are built only through the factories or from a
 * CodeableConcept.
 */
public class GrundKrankenbefoerderung {
	
	private final KBVCSAWKrankenbefoerderungHauptleistung kategorie;
	private final String text;
	private final Set<String> icds;
	
	private GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung kategorie, String text, Set<String> icds) {
		// The category is the only mandatory part. Text and icds may be null, and the set is
		// stored as passed.
		this.kategorie = Objects.requireNonNull(kategorie);
		this.text = text;
		this.icds = icds;
	}
	
	/**
	 * Wenn die Fahrt im Zusammenhang mit einer vollstationären oder teilstationären Kranhausbehandlung erfolgt,
	 * sind die Beförderungsmittel ohne vorherige Genehmigung ärztlich anzuordnen.
	 * 
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToVollOderTeilstationaereKrankendhausbehandlung() {
		// The hospital categories carry neither text nor ICD codes.
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOLL_ODER_TEILSTATIONAER, null, null);
	}
	
	/**
	 * Wenn die Fahrt im Zusammenhang mit einer voroder nachstationären Behandlung nach Paragraph 115a/b SGB V erfolgt,
	 * sind die Beförderungsmittel ohne vorherige Genehmigung ärztlich anzuordnen.
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToVorOderNachstationaereBehandlung() {
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOR_ODER_NACHSTATIONAER, null, null);
	}
	
	
	/**
	 * Eine Begründung nach dem Anhang 3, Ziffer 2 der Krankenbeförderungsrichtlinie wird als
	 * Freitext angegeben, da die Aufzählung keinen ICD-Code nutzt.
	 * 
	 * "Andere Gründe als Ziffer 1 wie z. B. für Fahrten zu Vorsorgeuntersuchungen nach § 25 SGB V, Fahrten zur Schutz-
	 * impfung und zu anderen öffentlich empfohlenen Impfungen oder Früherkennungsuntersuchungen, Krankentransporte,
	 * Rettungsdienst und weitere SGB V abgedeckte Leistungen können individuell auf andere gesetzliche
	 * Regelungen basieren, die dann dem Genehmigungsvorbehalt der Krankenkassen unterliegen."
	 * @param begruendung  die Begründung, darf nicht null sein
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToAndererGrundGenehmigungsfrei(String begruendung) {
		// The factories that take a reason reject null but accept an empty string.
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.ANDERER_GRUND, begruendung, null);
	}
	
	/**
	 * Die Regelbeförderung bei genehmigungspflichtigen Fahrten (Dialyse, Chemotherapie und/oder Strahlentherapie) erfol-
	 * gen vorzugsweise mit KTW oder Taxi
	 * @param begruendung	darf nicht null sein
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToDialyseChemoStrahlentherapie(String begruendung) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.DIALYSE_CHEMO_STRAHLENTHERAPIE, begruendung, null);
	}
	
	/**
	 * Beförderungsmittel für Fahrten im Zusammenhang mit einer hochfrequentierten Behandlung
	 * gemäß Anlage 2 der Krankenbeförderungsrichtlinie oder einer vergleichbaren Ausnahme der
	 * Krankenbeförderungsrichtlinie, wie z. B. Fahrten zur SAPV-Behandlung oder Fahrten zur
	 * Behandlung einer Suchterkrankung bedürfen keiner vorherigen Genehmigung.
	 * 
	 * @param begruendung		darf nicht null sein
	 * @param icds ICD-Codes
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToVerleichbarerAusnahmefall(String begruendung, Set<String> icds) {
		// icds may be null. In that case no ICD extensions are written and getIcds returns an
		// empty set.
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL, begruendung, icds);
	}
	
	/**
	 * Mobilitätseinschränkungen stehen bei ambulanter erforderlicher Behandlung, deren Durchführung überwiegend
	 * von der Mitnahme geeigneter Hilfsmittel für die Beförderung (Rollstuhl) abhängt, nicht im Widerspruch zur
	 * Erforderlichkeit der Fortbewegung mittels KTW oder Taxi.
	 * 
	 * @param begruendung darf nicht null sein
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToMerkezeichen(String begruendung) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN, begruendung, null);
	}
	
	/**
	 * Beförderungsmittel für Fahrten im Zusammenhang mit einer hochfrequentierten Behandlung
	 * gemäß Anlage 2 der Krankenbeförderungsrichtlinie oder einer vergleichbaren Ausnahme der
	 * Krankenbeförderungsrichtlinie, wie z. B. Fahrten zur Behandlung von chronischen Schmerzen
	 * oder schweren Beeinträchtigungen der Mobilität oder Kontinenz bei fortdauernder Ausscheidung
	 * von Stuhl oder Harn.
	 * 
	 * @param begruendung darf nicht null sein
	 * @param icds ICD-Codes
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToVerleichbareMobilitaetseinschraenkung(String begruendung, Set<String> icds) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE, begruendung, icds);
	}
	
	/**
	 * "Für Fahrten im Zusammenhang mit einer nicht in den Punkten 1 bis 8 dieser Ziffer enthaltenen Fallgestaltung ist
	 * vor der Verordnung von Beförderungsmitteln nach § 7 Abs. 1 die Genehmigung der Krankenkasse
	 * einzuholen. Vorbehaltlich einer Prüfung im jeweiligen Einzelfall sind alle ambulanten Behandlungen, die nicht unter 1. bis
	 * 7. genannt sind, genehmigungspflichtig. Dazu zählen auch Behandlungen, die dazu dienen, die Folgen von (erheblichen)
	 * Einschränkungen der Mobilität zu beheben oder deren Auftreten zu vermeiden, z. B. physiotherapeutische Behandlungen
	 * oder Ergotherapie"
	 * 
	 * @param begruendung darf nicht null sein
	 * @return Krankenbefoerderung-Grund
	 */
	public static GrundKrankenbefoerderung dueToAndererGrundGenehmigungspflichtig(String begruendung) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_SONSTIGE, begruendung, null);
	}
	
	/**
	 * Erstellt ein GrundKrankenbefoerderung-Objekt anhand eines CodeableConcepts
	 * @param cc Zu konvertierendes CodeableConcept
	 * @return GrundKrankenbefoerderung-Objekt
	 */
	public static GrundKrankenbefoerderung from(CodeableConcept cc) {
		// If the category resolves to null, the constructor throws a NullPointerException.
		final KBVCSAWKrankenbefoerderungHauptleistung kategorie = KBVCSAWKrankenbefoerderungHauptleistung.fromCodeableConcept(cc);
		final String text = cc.getText();
		// Every extension of the concept is treated as an ICD extension. Its value is cast to
		// CodeableConcept, so a value of another type throws ClassCastException. Only the first
		// coding's code is kept, and duplicates collapse in the set. The result is an empty set
		// rather than null when there are no extensions.
		final Set<String> icds = cc.getExtension().stream()
				.map(ext -> (CodeableConcept) ext.getValue())
				.map(cc2 -> cc2.getCodingFirstRep().getCode())
				.collect(Collectors.toSet());
		
		return new GrundKrankenbefoerderung(kategorie, text, icds);
	}

	public KBVCSAWKrankenbefoerderungHauptleistung getKategorie() {
		return this.kategorie;
	}

	public String getText() {
		return this.text;
	}

	public Set<String> getIcds() {
		// Returns a copy, so callers cannot change the stored set through it. A null set is
		// reported as an empty set.
		return icds == null ? Collections.emptySet() : new HashSet<>(this.icds);
	}
	
	public CodeableConcept toCodeableConcept() {
		// The free text goes into the category's CodeableConcept, and the ICD codes follow as
		// extensions.
		final CodeableConcept cc = this.kategorie.toCodeableConcept(this.text);
		
		// setExtension replaces the whole extension list, even when the set is empty. HashSet
		// iteration gives no fixed order for the ICD extensions.
		if(this.icds != null) {
			cc.setExtension(this.icds.stream()
					.map(this::mapIcdToCodeableConcept)
					.map(KbvExAwKrankenbefoerderungIcd1042019::from)
					.map(e -> e.getExtension())
					.collect(Collectors.toList()));
		}
		
		return cc;
	}

    private CodeableConcept mapIcdToCodeableConcept(String icd) {
        final Coding coding = new Coding();
        // Each ICD code is wrapped in the ICD-10-GM system before it becomes an extension.
        coding.setSystem("http://fhir.de/CodeSystem/dimdi/icd-10-gm").setCode(icd);

        return new CodeableConcept(coding);
    }
}
