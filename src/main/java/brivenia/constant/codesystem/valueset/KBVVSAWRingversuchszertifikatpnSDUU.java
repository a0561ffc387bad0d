/*
 * Maps the codes of the KBV_VS_AW_Ringversuchszertifikat_pnSD_UU value set onto enum constants
 * that carry a code system URL, code, display text and a null version. A static map from code to
 * constant is filled once at class initialization. Both lookup methods use that map and return
 * null for codes outside the set.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_Ringversuchszertifikat_pnSD_UU
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ringversuchszertifikat_pnSD_UU")
public enum KBVVSAWRingversuchszertifikatpnSDUU implements ICodeSystem {

    KEIN_PNSD_UU(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_pnSD_UU",
            "kein_pnSD_UU",
            "kein pnSD/UU",
            null
    ),
    TEILWEISE_PNSD_UU(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_pnSD_UU",
            "teilweise_pnSD_UU",
            "teilweise pnSD/UU",
            null
    ),
    /**
     * The code keeps the ß, and lookups match exact strings, so
     * fromCode("ausschliesslich_pnSD_UU") returns null.
     */
    AUSSCHLIE_SHARP_S_LICH_PNSD_UU(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_pnSD_UU",
            "ausschließlich_pnSD_UU",
            "ausschließlich pnSD/UU",
            null
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ringversuchszertifikat_pnSD_UU";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Enum statics initialize after the constants, so values() already holds all three here. The
     * constructor must not read this map, which is still null at that point. If two constants
     * shared a code, the merge keeps the first declared.
     */
    private static final Map<String, KBVVSAWRingversuchszertifikatpnSDUU> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWRingversuchszertifikatpnSDUU::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWRingversuchszertifikatpnSDUU(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSAWRingversuchszertifikatpnSDUU fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Reads only the first coding's code and ignores its system; a null cc throws
     * NullPointerException.
     */
    public static KBVVSAWRingversuchszertifikatpnSDUU fromCodeableConcept(CodeableConcept cc) {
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

    @Override
    public String toString() {
        return this.display;
    }

    public String getUrl() {
        return URL;
    }
}
