/*
 * Holds five findings codes for rectum and colon as enum constants, each with system, code,
 * display text and version. At class initialization, values() feeds a static map keyed by code.
 * fromCode and fromCodeableConcept look constants up in that map. The getters return the stored
 * fields for ICodeSystem users.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon")
public enum KBVVSAWKrebsfrueherkennungBefundRektumKolon implements ICodeSystem {

    // Abgang von Blut oder Schleim mit dem Stuhl
    ABGANG_VON_BLUT_ODER_SCHLEIM_MIT_DEM_STUHL("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon",
			       "Abgang_von_Blut_oder_Schleim_mit_dem_Stuhl",
			       "Abgang von Blut oder Schleim mit dem Stuhl",
			       null),

    // Neue Unregelmaessigkeiten im Stuhl
    NEUE_UNREGELMAESSIGKEITEN_IM_STUHL("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon",
			       "Neue_Unregelmaessigkeiten_im_Stuhl",
			       "Neue Unregelmaessigkeiten im Stuhl",
			       null),

    // Tastbefund auffaellig
    TASTBEFUND_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon",
			       "Tastbefund_auffaellig",
			       "Tastbefund auffaellig",
			       null),

    // Stuhltest zurueck
    STUHLTEST_ZURUECK("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon",
			       "Stuhltest_zurueck",
			       "Stuhltest zurueck",
			       null),

    // Stuhltest positiv
    STUHLTEST_POSITIV("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon",
			       "Stuhltest_positiv",
			       "Stuhltest positiv",
			       null);

    /**
     * Value-set address for getUrl, distinct from the code-system address stored in each constant.
     */
    private final static String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon";

    private final String system;

    private final String code;

    private final String display;

    private final String version;

    private KBVVSAWKrebsfrueherkennungBefundRektumKolon(String system, String code, String display,
	    String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
    }

    /**
     * Built once from values(); if two constants shared a code, the first declared would win and
     * the later one could not be found by code.
     */
    private static final Map<String, KBVVSAWKrebsfrueherkennungBefundRektumKolon> CODE_TO_ENUM = Stream.of(values())
    	    .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Exact, case-sensitive match on the stored code, e.g. "Stuhltest_positiv" gives
     * STUHLTEST_POSITIV, while the display form "Stuhltest positiv" gives null.
     */
    public static KBVVSAWKrebsfrueherkennungBefundRektumKolon fromCode(String string) {
		return CODE_TO_ENUM.get(string);
    }
    
    public static KBVVSAWKrebsfrueherkennungBefundRektumKolon fromCodeableConcept(CodeableConcept cc) {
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
     * Every constant here passes null as version, so callers receive null.
     */
    @Override
    public String getVersion() {
		return version;
    }

    /**
     * Display text such as "Tastbefund auffaellig" rather than the constant name.
     */
    @Override
	public String toString() {
		return display;
	}

	public String getUrl() {
		return URL;
	}
}
