/*
 * Builds R4 Identifiers for German identifier kinds. Each named factory hands createFrequentlyUsed
 * a value, a type entry from a code system and a fixed naming-system URL, and createFrequentlyUsed
 * sets type, system and value together. The create method sets only system and value. Both paths
 * return an empty Identifier instead of null when the value is null or empty.
 */
package fhir.type.util;

import brivenia.constant.codesystem.codesystem.IdentifierTypeDeBasis;
import brivenia.constant.codesystem.codesystem.KBVCSBaseidentifiertype;
import brivenia.constant.codesystem.codesystem.V20203;

import fhir.base.ICodeSystem;

import java.util.Objects;

import org.hl7.fhir.r4.model.Identifier;

import util.NullOrEmptyUtil;

public class IdentifierUtils {

    private IdentifierUtils() {
    }

    public static Identifier create(String system, String value) {
        // The system is checked before the value, so a null system throws even when the value is
        // empty.
        Objects.requireNonNull(system, "system may not be null");
        Identifier id = new Identifier();
        if (!NullOrEmptyUtil.isNullOrEmpty(value)) {
            id.setSystem(system);
            id.setValue(value);
        }
        return id;
    }

    public static Identifier zanr(String zanr) {
        return createFrequentlyUsed(zanr, IdentifierTypeDeBasis.ZANR,
                "http://fhir.de/NamingSystem/kzbv/zahnarztnummer");
    }

    public static Identifier efn(String efn) {
        return createFrequentlyUsed(efn, V20203.DN, "http://fhir.de/NamingSystem/bundesaerztekammer/efn");
    }

    public static Identifier lanr(String lanr) {
        return createFrequentlyUsed(lanr, V20203.LANR, "https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR");
    }

    public static Identifier kzvAbrechnungsnummer(String nummer) {
        return createFrequentlyUsed(nummer, IdentifierTypeDeBasis.KZVA,
                "http://fhir.de/NamingSystem/kzbv/kzvabrechnungsnummer");
    }

    public static Identifier vknr(String nummer) {
        return createFrequentlyUsed(nummer, V20203.NIIP, "http://fhir.de/NamingSystem/kbv/vknr");
    }

    public static Identifier betriebsstaettennummer(String nummer) {
        return createFrequentlyUsed(nummer, V20203.BSNR, "https://fhir.kbv.de/NamingSystem/KBV_NS_Base_BSNR");
    }

    /**
     * Differs from institutionskennzeichen only in its system URL, which is a NamingSystem path
     * instead of the sid path. Both use type XX.
     */
    public static Identifier institutionskennzeichenAlt(String kennzeichen) {
        return createFrequentlyUsed(kennzeichen, V20203.XX, "http://fhir.de/NamingSystem/arge-ik/iknr");
    }
    
    public static Identifier institutionskennzeichen(String kennzeichen) {
        return createFrequentlyUsed(kennzeichen, V20203.XX, "http://fhir.de/sid/arge-ik/iknr");
    }

    public static Identifier versichertentennummerKvk(String nummer) {
        return createFrequentlyUsed(nummer, KBVCSBaseidentifiertype.KVK,
                "http://fhir.de/NamingSystem/gkv/kvk-versichertennummer");
    }

    public static Identifier versichertentennummerPkv(String nummer) {
        // No system URL is passed, so a PKV identifier carries its type and value with a null
        // system.
        return createFrequentlyUsed(nummer, IdentifierTypeDeBasis.PKV, null);
    }
    
    /**
     * Same type as versichertentenIdGkv, but with the NamingSystem URL instead of the sid URL.
     */
    public static Identifier versichertentenIdGkvAlt(String id) {
        return createFrequentlyUsed(id, IdentifierTypeDeBasis.GKV,
                "http://fhir.de/NamingSystem/gkv/kvid-10");
    }
    
    public static Identifier versichertentenIdGkv(String id) {
        return createFrequentlyUsed(id, IdentifierTypeDeBasis.GKV,
                "http://fhir.de/sid/gkv/kvid-10");
    }

    /**
     * The code system is dereferenced only for a non-empty value. An empty value returns an
     * Identifier with no type, system or value.
     */
    private static Identifier createFrequentlyUsed(String value, ICodeSystem cs, String system) {
        Identifier identifier = new Identifier();
        if (!NullOrEmptyUtil.isNullOrEmpty(value)) {
            identifier.setType(cs.toCodeableConcept()).setSystem(system).setValue(value);
        }
        return identifier;
    }

}
