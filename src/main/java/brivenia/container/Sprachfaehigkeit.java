package brivenia.container;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Patient.PatientCommunicationComponent;

import util.stringbuilder.TabStringBuilder;

/**
 * Immutable value for one FHIR Patient.communication: a language the patient speaks, as a BCP-47
 * code (e.g. "de"), and whether it is the preferred one.
 */
public final class Sprachfaehigkeit extends BriveniaContainer {

	public static final String SYSTEM = "urn:ietf:bcp:47";

	private final String sprache;
	/** Optional: bevorzugte Sprache */
	private final Boolean bevorzugt;

	private Sprachfaehigkeit(String sprache, Boolean bevorzugt) {
		this.sprache = sprache;
		this.bevorzugt = bevorzugt;
	}

	/**
	 * @param sprache BCP-47 code of the language, e.g. "de"
	 * @param bevorzugt nullable
	 */
	public static Sprachfaehigkeit of(String sprache, Boolean bevorzugt) {
		return new Sprachfaehigkeit(sprache, bevorzugt);
	}

	/**
	 * Takes the code of the first coding of the language; an unset preferred flag stays null.
	 */
	public static Sprachfaehigkeit from(PatientCommunicationComponent communication) {
		final String sprache = communication.getLanguage().getCodingFirstRep().getCode();
		final Boolean bevorzugt = communication.hasPreferred() ? communication.getPreferred() : null;
		return new Sprachfaehigkeit(sprache, bevorzugt);
	}

	public String getSprache() {
		return sprache;
	}

	public Boolean getBevorzugt() {
		return bevorzugt;
	}

	/**
	 * A null preferred flag is left out.
	 */
	public PatientCommunicationComponent toFhir() {
		final PatientCommunicationComponent communication = new PatientCommunicationComponent(
				new CodeableConcept(new Coding(SYSTEM, sprache, null)));
		if (bevorzugt != null) {
			communication.setPreferred(bevorzugt);
		}
		return communication;
	}

	@Override
	public boolean isEmpty() {
		return isNullOrEmpty(sprache) && bevorzugt == null;
	}

	@Override
	public String toString() {
		TabStringBuilder sb = new TabStringBuilder("Sprachfähigkeit");
		sb.add("Sprache", sprache);
		sb.add("Bevorzugt", bevorzugt);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(sprache, bevorzugt);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Sprachfaehigkeit other = (Sprachfaehigkeit) obj;
		return Objects.equals(sprache, other.sprache) && Objects.equals(bevorzugt, other.bevorzugt);
	}
}
