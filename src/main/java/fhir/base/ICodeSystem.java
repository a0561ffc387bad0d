package fhir.base;

import java.util.Objects;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;

/**
 * A code of a FHIR code system or value set: its system, code, display and version. The generated
 * enums implement it and turn their constants into Codings and CodeableConcepts.
 */
public interface ICodeSystem {

	String getSystem();

	String getCode();

	String getDisplay();

	String getVersion();

	default Coding toCoding() {
		final Coding coding = new Coding(getSystem(), getCode(), getDisplay());
		coding.setVersion(getVersion());
		return coding;
	}

	default CodeableConcept toCodeableConcept() {
		return new CodeableConcept().addCoding(toCoding());
	}

	/**
	 * @param includeDisplay false leaves the display out
	 */
	default Coding toCoding(final boolean includeDisplay) {
		final Coding coding = toCoding();
		if (!includeDisplay) {
			coding.setDisplay(null);
		}
		return coding;
	}

	/**
	 * @param includeDisplay false leaves the display out
	 * @param includeVersion false leaves the version out
	 */
	default Coding toCoding(final boolean includeDisplay, final boolean includeVersion) {
		final Coding coding = toCoding(includeDisplay);
		if (!includeVersion) {
			coding.setVersion(null);
		}
		return coding;
	}

	default CodeableConcept toCodeableConcept(final boolean includeDisplay) {
		return new CodeableConcept().addCoding(toCoding(includeDisplay));
	}

	/**
	 * The code with a free text beside it (CodeableConcept.text).
	 */
	default CodeableConcept toCodeableConcept(final String text) {
		return toCodeableConcept().setText(text);
	}

	/**
	 * Finds the constant of the enum with the given code.
	 *
	 * @return the constant, or null when the code is null or no constant has it
	 */
	static <T extends Enum<T> & ICodeSystem> T findEnumFromCode(final Class<T> clazz, final String code) {
		Objects.requireNonNull(clazz, "clazz may not be null");
		if (code == null) {
			return null;
		}
		return Stream.of(clazz.getEnumConstants()).filter(e -> code.equals(e.getCode())).findFirst().orElse(null);
	}
}
