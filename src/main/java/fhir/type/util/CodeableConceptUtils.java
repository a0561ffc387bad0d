/*
 * Builds R4 CodeableConcepts that hold a single coding, and reads a code back either from the
 * first coding or from the coding whose system matches. Every create overload funnels into the
 * five-argument version and passes null for the parts it omits.
 */
package fhir.type.util;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;

import util.NullOrEmptyUtil;

public class CodeableConceptUtils {

    private CodeableConceptUtils() {
    }

    @Nullable
    @Deprecated
    public static String retrieveCode(CodeableConcept cc) {
        if (!NullOrEmptyUtil.isNullOrEmpty(cc) && cc.hasCoding()) {
            // Only the first coding is read.
            return cc.getCodingFirstRep().getCode();
        }
        return null;
    }

    @Nullable
    public static String retrieveCode(CodeableConcept cc, String system) {
        // A concept or system that NullOrEmptyUtil reports as null or empty gives null before any
        // coding is scanned.
        if (NullOrEmptyUtil.isNullOrEmpty(cc) || NullOrEmptyUtil.isNullOrEmpty(system)) {
            return null;
        }
        // The first coding whose system equals the given one wins, and later codings with the same
        // system are ignored. If no coding matches, the result is null.
        for (Coding coding : cc.getCoding()) {
            if (system.equals(coding.getSystem())) {
                return coding.getCode();
            }
        }
        return null;
    }

    public static CodeableConcept create(String system, String code, String version, String display, String text) {
        CodeableConcept cc = new CodeableConcept();
        // CodingUtils.create takes its arguments as (system, version, code, display), so code and
        // version swap places here. An empty code still adds an empty coding to the concept.
        cc.addCoding(CodingUtils.create(system, version, code, display));
        cc.setText(text);
        return cc;
    }

    public static CodeableConcept create(String system, String code, String version, String display) {
        return create(system, code, version, display, null);
    }

    public static CodeableConcept create(String system, String code, String text) {
        return create(system, code, null, null, text);
    }

    public static CodeableConcept create(String system, String code) {
        return create(system, code, null, null, null);
    }

}
