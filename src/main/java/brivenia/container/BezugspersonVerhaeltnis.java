/*
 * Immutable system/code pair that maps directly onto a FHIR Coding. The private constructor checks
 * both values, so every instance from of or from has a non-empty system and code, and isEmpty is
 * constant false.
 */
package brivenia.container;

import brivenia.BriveniaUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;

/**
 * BRIVENIA Bezugsperson Relationship
 */
public class BezugspersonVerhaeltnis extends BriveniaContainer {
	private final String system;
	private final String code;

	private BezugspersonVerhaeltnis(String system, String code) {
		// from(Coding) passes through the same check, so a Coding lacking system or code raises
		// the BriveniaUtils exception instead of producing a half-filled instance.
		this.system = BriveniaUtils.requireNonNullOrEmpty(system, "system may not be null or empty");
		this.code = BriveniaUtils.requireNonNullOrEmpty(code, "code may not be null or empty");
	}

	public static BezugspersonVerhaeltnis of(String system, String code) {
		return new BezugspersonVerhaeltnis(system, code);
	}

	public static BezugspersonVerhaeltnis from(Coding coding) {
		String system = coding.getSystem();
		String code = coding.getCode();
		return new BezugspersonVerhaeltnis(system, code);
	}

	public String getSystem() {
		return system;
	}

	public String getCode() {
		return code;
	}

	public Coding toCoding() {
		return new Coding().setSystem(system).setCode(code);
	}

	@Override
	public boolean isEmpty() {
		// Always false, because the constructor rejects a null or empty system or code.
		return false;
	}

	@Override
	public String toString() {
		return "BezugspersonVerhaeltnis [system=" + system + ", code=" + code + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(code, system);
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
		BezugspersonVerhaeltnis other = (BezugspersonVerhaeltnis) obj;
		return Objects.equals(code, other.code) && Objects.equals(system, other.system);
	}

}
