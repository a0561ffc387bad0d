/*
 * Lists four history items as enum constants holding system, code, display text and version. A
 * static map from code to constant is filled after the constants exist. The two lookups resolve
 * plain codes or codeable concepts through it. Unknown codes come back as null.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse")
public enum KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse implements ICodeSystem {

    // Path gynaekologische Blutung
    PATH_GYNAEKOLOGISCHE_BLUTUNG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse",
			       "Path_gynaekologische_Blutung",
			       "Path gynaekologische Blutung",
			       null),

    // Sonstiger Ausfluss
    SONSTIGER_AUSFLUSS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse",
			       "Sonstiger_Ausfluss",
			       "Sonstiger Ausfluss",
			       null),

    // IUP
    IUP("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse",
			       "IUP",
			       "IUP",
			       null),

    // Ovulationshemmer
    OVULATIONSHEMMER("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse",
			       "Ovulationshemmer",
			       "Ovulationshemmer",
			       null);

    private final static String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse";

    private final String system;

    private final String code;

    private final String display;

    private final String version;

    private KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse(String system, String code, String display,
	    String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
    }

    /**
     * Keyed by code, so lookups depend only on the code string; duplicate codes keep the first
     * declared constant.
     */
    private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse> CODE_TO_ENUM = Stream.of(values())
    	    .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    public static KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse fromCode(String string) {
		return CODE_TO_ENUM.get(string);
    }
    
    /**
     * Uses only the first coding; HAPI's getCodingFirstRep adds an empty coding when the list is
     * empty, so such a concept gets one coding added and the lookup returns null.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse fromCodeableConcept(CodeableConcept cc) {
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
     * "IUP" prints identically as name, code and display, while for the other constants toString
     * shows spaces where the code has underscores.
     */
    @Override
	public String toString() {
		return display;
	}

	/**
	 * Returns the value-set address, not the system of any constant.
	 */
	public String getUrl() {
		return URL;
	}
}
