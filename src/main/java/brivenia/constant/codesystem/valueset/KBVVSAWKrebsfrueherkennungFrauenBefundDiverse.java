package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Holds five examination findings as enum constants with system, code, display text and version.
 * Enum constants are built before other static fields, so the code map, created next from
 * values(), already sees all five. fromCode and fromCodeableConcept resolve codes through this
 * map. The getters and getUrl report the fixed data.
 */
@FhirUrl(value = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse")
public enum KBVVSAWKrebsfrueherkennungFrauenBefundDiverse implements ICodeSystem {

    // Vulva Inspektion Auffaellig
    VULVA_INSPEKTION_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse",
			       "Vulva_Inspektion_Auffaellig",
			       "Vulva Inspektion Auffaellig",
			       null),

    // Portio Vagina Auffaellig
    PORTIO_VAGINA_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse",
			       "Portio_Vagina_Auffaellig",
			       "Portio Vagina Auffaellig",
			       null),

    // Inneres Genital Auffaellig
    INNERES_GENITAL_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse",
			       "Inneres_Genital_Auffaellig",
			       "Inneres Genital Auffaellig",
			       null),

    // Inguiale Lymphknoten Auffaellig
    INGUIALE_LYMPHKNOTEN_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse",
			       "Inguiale_Lymphknoten_Auffaellig",
			       "Inguiale Lymphknoten Auffaellig",
			       null),

    // Behandlungsbeduerftige Nebenbefunde
    BEHANDLUNGSBEDUERFTIGE_NEBENBEFUNDE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse",
			       "Behandlungsbeduerftige_Nebenbefunde",
			       "Behandlungsbeduerftige Nebenbefunde",
			       null);

    /**
     * Value-set address behind getUrl, matching the annotation value.
     */
    private final static String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse";

    private final String system;

    private final String code;

    private final String display;

    private final String version;

    private KBVVSAWKrebsfrueherkennungFrauenBefundDiverse(String system, String code, String display,
	    String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
    }

    /**
     * Maps stored code to constant; if two constants shared a code, the merge function would keep
     * the earlier one.
     */
    private static final Map<String, KBVVSAWKrebsfrueherkennungFrauenBefundDiverse> CODE_TO_ENUM = Stream.of(values())
    	    .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * The code must be spelled exactly as stored, e.g. "Inguiale_Lymphknoten_Auffaellig" finds
     * INGUIALE_LYMPHKNOTEN_AUFFAELLIG, and any other spelling or case returns null.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenBefundDiverse fromCode(String string) {
		return CODE_TO_ENUM.get(string);
    }
    
    /**
     * Ignores any codings after the first one and the first coding's system, so only the code text
     * decides the result.
     */
    public static KBVVSAWKrebsfrueherkennungFrauenBefundDiverse fromCodeableConcept(CodeableConcept cc) {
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
     * Null for all five constants.
     */
    @Override
    public String getVersion() {
		return version;
    }

    /**
     * Shows the display text, e.g. "Mamma auffaellig" style with spaces.
     */
    @Override
	public String toString() {
		return display;
	}

	public String getUrl() {
		return URL;
	}
}
