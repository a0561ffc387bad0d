/*
 * Holds an OMIM code of the P system, with the system fixed to SYSTEM. of builds an instance from
 * plain values, and from builds one from a Coding after checking its system. The code goes through
 * BriveniaUtils.requireNonNull, the display is optional, and equality uses the code and the
 * display.
 */
package brivenia.container.omim;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;

import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;

public class OmimPCode implements OmimCode {

	public static final String SYSTEM = "https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_P";

	private final String code;
	private final String display;

	private OmimPCode(String code, String display) {
		this.code = BriveniaUtils.requireNonNull(code, "Code muss gesetzt sein");
		// The display is stored as given and may be null.
		this.display = display;
	}

	public static OmimPCode of(String code, String display) {
		return new OmimPCode(code, display);
	}

	public static OmimPCode from(Coding coding) {
		// The system must match exactly, and any other system, or none, throws before the code is
		// read; a G coding passed here fails even though OmimCode.from would route it correctly.
		if (!SYSTEM.equals(coding.getSystem())) {
			throw new BriveniaException("Falsches System: " + coding.getSystem());
		}
		final var code = coding.getCode();
		final var display = coding.getDisplay();
		return new OmimPCode(code, display);
	}

	@Override
	public String getSystem() {
		return SYSTEM;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getDisplay() {
		return display;
	}

	@Override
	public String toString() {
		return "OmimPCode [code=" + code + ", display=" + display + "]";
	}

	@Override
	public int hashCode() {
		// The system is left out because it is fixed per class; the getClass check in equals keeps
		// a P code and a G code with the same values unequal.
		return Objects.hash(code, display);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OmimPCode other = (OmimPCode) obj;
		return Objects.equals(code, other.code) && Objects.equals(display, other.display);
	}

}
