/*
 * Enumerates the three codes of the RV-Zertifikat value set, pairing each with its code system URL
 * and display text. Incoming codes resolve back to constants through one static lookup map. The
 * version is null for every constant.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_Ringversuchzertifikat_RV-Zertifikat
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ringversuchzertifikat_RV-Zertifikat")
public enum KBVVSAWRingversuchzertifikatRVZertifikat implements ICodeSystem {

    VORHANDEN(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_RV-Zertifikat",
            "vorhanden", "vorhanden", null
    ),
    NICHT_VORHANDEN(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_RV-Zertifikat",
            "nicht_vorhanden", "nicht vorhanden", null
    ),
    PNSD_UU(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ringversuchszertifikat_RV-Zertifikat",
            "pnSD_UU", "pnSD/UU", null
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ringversuchzertifikat_RV-Zertifikat";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Built from values(), with the first-declared constant winning on a duplicate code; the three
     * codes here are distinct, so the merge is not reached.
     */
    private static final Map<String, KBVVSAWRingversuchzertifikatRVZertifikat> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWRingversuchzertifikatRVZertifikat::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWRingversuchzertifikatRVZertifikat(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Exact, case-sensitive lookup: "vorhanden" gives VORHANDEN, while the display form "nicht
     * vorhanden" (space, no underscore) gives null.
     */
    public static KBVVSAWRingversuchzertifikatRVZertifikat fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    public static KBVVSAWRingversuchzertifikatRVZertifikat fromCodeableConcept(CodeableConcept cc) {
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
     * Returns the display text, not name(), so valueOf(toString()) fails for these constants; use
     * fromCode to parse codes.
     */
    @Override
    public String toString() {
        return this.display;
    }

    public String getUrl() {
        return URL;
    }
}
