/*
 * Holds three age bands as enum constants, each storing system, code, display text and version.
 * The codes are the strings "1", "2" and "3", and a static map from these codes to the constants
 * backs both lookup methods. The getters expose the stored fields through ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie")
public enum KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie implements ICodeSystem {

    // 20-29 Jahre
    _20_29_JAHRE_1("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie",
			       "1",
			       "20-29 Jahre",
			       null),

    // 30-34 Jahre
    _30_34_JAHRE_2("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie",
			       "2",
			       "30-34 Jahre",
			       null),

    // ab 35 Jahre
    AB_35_JAHRE_3("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie",
			       "3",
			       "ab 35 Jahre",
			       null);

    private final static String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie";

    private final String system;

    private final String code;

    private final String display;

    private final String version;

    private KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie(String system, String code, String display,
	    String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
    }

    /**
     * Keys are the numeric strings, e.g. "3" maps to AB_35_JAHRE_3.
     */
    private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie> CODE_TO_ENUM = Stream.of(values())
    	    .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Matches the string exactly: "1" gives _20_29_JAHRE_1, but "01" or " 1" give null.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie fromCode(String string) {
		return CODE_TO_ENUM.get(string);
    }
    
    /**
     * Reads the first coding's code only, without comparing its system.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie fromCodeableConcept(CodeableConcept cc) {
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
     * Returns band text such as "ab 35 Jahre", not the number code.
     */
    @Override
	public String toString() {
		return display;
	}

	public String getUrl() {
		return URL;
	}
}
