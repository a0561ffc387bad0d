/*
 * Gives one view of OMIM codings from the G and P systems. forG and forP build the concrete type,
 * from picks the type by the coding's system, and the default toCoding turns any implementation
 * back into a FHIR Coding.
 */
package brivenia.container.omim;

import brivenia.exception.BriveniaException;

import org.hl7.fhir.r4.model.Coding;

public interface OmimCode {
	
	String getSystem();
	
	String getCode();
	
	String getDisplay();
	
	public default Coding toCoding() {
		// Each call builds a new Coding, and the system comes from the implementing class.
		var coding = new Coding();
		coding.setSystem(getSystem()).setCode(getCode()).setDisplay(getDisplay());
		return coding;
	}
	
	public static OmimCode forG(String code, String display) {
		return OmimGCode.of(code, display);
	}
	
	public static OmimCode forP(String code, String display) {
		return OmimPCode.of(code, display);
	}

	/**
	 * Dispatches on the system URL. Any other system, including none, throws BriveniaException.
	 */
	public static OmimCode from(Coding coding) {
		if (OmimGCode.SYSTEM.equals(coding.getSystem())) {
			return OmimGCode.from(coding);
		} else if (OmimPCode.SYSTEM.equals(coding.getSystem())) {
			return OmimPCode.from(coding);
		} else {
			throw new BriveniaException("Unknwon System: " + coding.getSystem());
		}
	}

}
