/*
 * Turns transport-type codes into enum constants that each carry a coding system, a code, a
 * display text and a version, exposed through the ICodeSystem getters. The constructor runs once
 * per constant. After that, a static map from code to constant is filled from values(). Both
 * lookup methods read only that map. They return null when no constant has the given code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krankenbefoerderung_Befoerderungsmitteltyp")
public enum KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp implements ICodeSystem {

    // Taxi/Mietwagen
    TAXI_MIETWAGEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmitteltyp",
			       "Taxi_Mietwagen",
			       "Taxi/Mietwagen",
			       null),

    // Krankentransport
    KRANKENTRANSPORT("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmitteltyp",
			       "Krankentransport",
			       "Krankentransport",
			       null),

    // Rettungswagen
    RETTUNGSWAGEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmitteltyp",
			       "Rettungswagen",
			       "Rettungswagen",
			       null),

    // Notarztwagen, Notfalleinsatzfahrzeug
    NOTARZTWAGEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmitteltyp",
			       "Notarztwagen",
			       "Notarztwagen, Notfalleinsatzfahrzeug",
			       null),

    // Sonstige
    SONSTIGE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmitteltyp",
			       "Sonstige",
			       "Sonstige",
			       null);

    /**
     * Value-set address returned by getUrl; it equals the annotation value, whereas the system
     * field of each constant names the code system instead.
     */
    private final static String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krankenbefoerderung_Befoerderungsmitteltyp";

    private final String system;

    private final String code;

    private final String display;

    private final String version;

    private KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp(String system, String code, String display,
	    String version) {
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
    }

    /**
     * Declared after the constants because enum constants are created before other static fields;
     * on a duplicate code the merge function keeps the constant declared first.
     */
    private static final Map<String, KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp> CODE_TO_ENUM = Stream.of(values())
    	    .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    public static KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp fromCode(String string) {
		return CODE_TO_ENUM.get(string);
    }
    
    /**
     * Reads only the first coding's code and ignores its system, so a coding with code "Sonstige"
     * from any system yields SONSTIGE; a null concept throws NullPointerException.
     */
    public static KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp fromCodeableConcept(CodeableConcept cc) {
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
     * Returns the display text, e.g. "Notarztwagen, Notfalleinsatzfahrzeug" for NOTARZTWAGEN, so
     * passing this string to valueOf does not give the constant back.
     */
    @Override
	public String toString() {
		return display;
	}

	public String getUrl() {
		return URL;
	}
}
