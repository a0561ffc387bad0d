/*
 * Holds three findings codes as enum constants, each with system, code, display text and version.
 * A static map filled from values() after the constants are created maps each code to its
 * constant. The lookup methods read that map and return null for unknown codes.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30")
public enum KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 implements ICodeSystem {

    // Haut auffaellig
    HAUT_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30",
			       "Haut_auffaellig",
			       "Haut auffaellig",
			       null),

    // Mamma auffaellig
    MAMMA_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30",
			       "Mamma_auffaellig",
			       "Mamma auffaellig",
			       null),

    // Axillaere Lymphknoten auffaellig
    AXILLAERE_LYMPHKNOTEN_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30",
			       "Axillaere_Lymphknoten_auffaellig",
			       "Axillaere Lymphknoten auffaellig",
			       null);

    private final static String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30";

    private final String system;

    private final String code;

    private final String display;

    private final String version;

    private KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30(String system, String code, String display,
	    String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
    }

    /**
     * Built once at class initialization; keyed by code, with the first declared constant kept on
     * a duplicate.
     */
    private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30> CODE_TO_ENUM = Stream.of(values())
    	    .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Exact match: "Haut_auffaellig" gives HAUT_AUFFAELLIG, while "Haut auffaellig" or
     * "haut_auffaellig" gives null.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 fromCode(String string) {
		return CODE_TO_ENUM.get(string);
    }
    
    /**
     * Only the first coding's code counts; its system is not checked against the stored one.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 fromCodeableConcept(CodeableConcept cc) {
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
    
    @Override
    public String getVersion() {
		return version;
    }

    /**
     * Returns display text like "Axillaere Lymphknoten auffaellig".
     */
    @Override
	public String toString() {
		return display;
	}

	/**
	 * Value-set address, unlike getSystem.
	 */
	public String getUrl() {
		return URL;
	}
}
