/*
 * Holds three result codes drawn from two code systems as enum constants. POS and NEG store an HL7
 * observation-interpretation system, while NICHT_VERWERTBAR stores the value set's own code
 * system. A static map keyed by code serves both lookups. getSystem tells which system a resolved
 * constant belongs to.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_HPV_HR")
public enum KBVVSAWKrebsfrueherkennungFrauenHPVHR implements ICodeSystem {

    // Positive
    POS("http://terminology.hl7.org/CodeSystem/v3-ObservationInterpretation",
			       "POS",
			       "Positive",
			       null),

    // Negative
    NEG("http://terminology.hl7.org/CodeSystem/v3-ObservationInterpretation",
			       "NEG",
			       "Negative",
			       null),

    // Nicht verwertbar
    NICHT_VERWERTBAR("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR",
			       "nicht_verwertbar",
			       "Nicht verwertbar",
			       null);

    private final static String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_HPV_HR";

    private final String system;

    private final String code;

    private final String display;

    private final String version;

    private KBVVSAWKrebsfrueherkennungFrauenHPVHR(String system, String code, String display,
	    String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
    }

    /**
     * Keyed by code alone, so the two systems share one key space; the distinct codes keep every
     * constant reachable.
     */
    private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenHPVHR> CODE_TO_ENUM = Stream.of(values())
    	    .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    public static KBVVSAWKrebsfrueherkennungFrauenHPVHR fromCode(String string) {
		return CODE_TO_ENUM.get(string);
    }
    
    /**
     * Matches on the first coding's code without checking its system, so code "NEG" from any
     * system resolves to NEG.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenHPVHR fromCodeableConcept(CodeableConcept cc) {
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }
    
    @Override
    public String getSystem() {
		return system;
    }

    @Override
    public String getCode() {
		return code;
    }

    @Override
    public String getDisplay() {
		return display;
    }
    
    /**
     * Null for each constant.
     */
    @Override
    public String getVersion() {
		return version;
    }

    /**
     * Display text, e.g. "Positive" for POS.
     */
    @Override
	public String toString() {
		return display;
	}

	public String getUrl() {
		return URL;
	}
}
