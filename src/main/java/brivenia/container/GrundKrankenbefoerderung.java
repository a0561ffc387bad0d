/*
 * Holds a Krankenbefoerderung reason: a KBVCSAWKrankenbefoerderungHauptleistung category, an
 * optional free text and a set of ICD-10 codes, converted to and from a FHIR CodeableConcept. Each
 * named factory fixes the category and demands a justification text wherever it takes one. Only
 * the two factories for comparable cases accept ICD codes. The codes travel as extensions on the
 * concept: toCodeableConcept writes one extension per code, and from reads back the first coding's
 * code from each extension's value.
 */
package brivenia.container;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import brivenia.container.extension.KbvExAwKrankenbefoerderungIcd1042019;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * Container for Grund {@link KBVCSAWKrankenbefoerderungHauptleistung} + Text +
 * Set of ICD10 codes ({@link KbvExAwKrankenbefoerderungIcd1042019})
 */
public class GrundKrankenbefoerderung {

	private final KBVCSAWKrankenbefoerderungHauptleistung kategorie;
	private final String text;
	private final Set<String> icds;

	private GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung kategorie, String text,
			Collection<String> icds) {
		// The category is mandatory on every path; Objects.requireNonNull throws a
		// NullPointerException without a message here.
		this.kategorie = Objects.requireNonNull(kategorie);
		this.text = text;
		// The collection is copied into a new HashSet, so later changes by the caller do not show
		// through, and duplicates collapse, e.g. [A, A, B] becomes {A, B}.
		this.icds = icds != null ? new HashSet<>(icds) : Collections.emptySet();
	}

	// Named Constructors

	public static GrundKrankenbefoerderung dueToVollOderTeilstationaereKrankendhausbehandlung() {
		// These two categories are built without text and without ICD codes.
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOLL_ODER_TEILSTATIONAER,
				null, null);
	}

	public static GrundKrankenbefoerderung dueToVorOderNachstationaereBehandlung() {
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOR_ODER_NACHSTATIONAER,
				null, null);
	}

	public static GrundKrankenbefoerderung dueToAndererGrundGenehmigungsfrei(String begruendung) {
		// Only null is rejected; an empty or blank string passes.
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.ANDERER_GRUND, begruendung, null);
	}

	public static GrundKrankenbefoerderung dueToDialyseChemoStrahlentherapie(String begruendung) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		return new GrundKrankenbefoerderung(
				KBVCSAWKrankenbefoerderungHauptleistung.DIALYSE_CHEMO_STRAHLENTHERAPIE, begruendung, null);
	}

	/**
	 * icds may be null, which the constructor turns into an empty set.
	 */
	public static GrundKrankenbefoerderung dueToVerleichbarerAusnahmefall(String begruendung, Set<String> icds) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		return new GrundKrankenbefoerderung(
				KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL,
				begruendung, icds);
	}

	public static GrundKrankenbefoerderung dueToMerkezeichen(String begruendung) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		return new GrundKrankenbefoerderung(
				KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN,
				begruendung, null);
	}

	public static GrundKrankenbefoerderung dueToVerleichbareMobilitaetseinschraenkung(String begruendung,
			Set<String> icds) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		return new GrundKrankenbefoerderung(
				KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE,
				begruendung, icds);
	}

	public static GrundKrankenbefoerderung dueToAndererGrundGenehmigungspflichtig(String begruendung) {
		Objects.requireNonNull(begruendung, "Ein Grund muss angegeben werden");
		return new GrundKrankenbefoerderung(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_SONSTIGE,
				begruendung, null);
	}

	// Other Constructors

	public static GrundKrankenbefoerderung from(CodeableConcept cc) {
		// Kategorie + freier Begründungstext
		KBVCSAWKrankenbefoerderungHauptleistung kategorie = KBVCSAWKrankenbefoerderungHauptleistung.fromCodeableConcept(cc);
		String text = cc.getText();

		// Weitere Begründung (ICD10)
		Set<String> icds = cc.getExtension().stream()
				.map(ext -> (CodeableConcept) ext.getValue())
				.map(cc2 -> cc2.getCodingFirstRep().getCode()).collect(Collectors.toSet());
		// The ICD set above casts every extension value to CodeableConcept, so an extension with
		// another value type aborts with ClassCastException, and duplicate codes collapse in the
		// set.
		return new GrundKrankenbefoerderung(kategorie, text, icds);
	}

	// Getter

	public KBVCSAWKrankenbefoerderungHauptleistung getKategorie() {
		return kategorie;
	}

	@Nullable
	public String getText() {
		return text;
	}

	public Set<String> getIcds() {
		// Returns a fresh copy, so changes by the caller never reach this instance's set.
		return icds == null ? Collections.emptySet() : new HashSet<>(icds);
	}

	// Transformation to FHIR

	public CodeableConcept toCodeableConcept() {
		// Kategorie + Freier Begründungstext
		CodeableConcept cc = kategorie.toCodeableConcept(text);

		// Weitere Begruendung (ICD10)
		List<Extension> icdExts = icds.stream()
				.map(KbvExAwKrankenbefoerderungIcd1042019::of)
				.map(e -> e.toExtension())
				.collect(Collectors.toList());
		// setExtension replaces the concept's extension list with the ICD extensions; an empty ICD
		// set leaves an empty list.
		cc.setExtension(icdExts);

		return cc;
	}

	// Generated Methods

	@Override
	public String toString() {
		return "GrundKrankenbefoerderung [kategorie=" + kategorie + ", text=" + text + ", icds=" + icds + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(icds, kategorie, text);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		GrundKrankenbefoerderung other = (GrundKrankenbefoerderung) obj;
		// The ICD sets are compared by content regardless of order, as Set.equals does.
		return Objects.equals(icds, other.icds) && kategorie == other.kategorie && Objects.equals(text, other.text);
	}
}
