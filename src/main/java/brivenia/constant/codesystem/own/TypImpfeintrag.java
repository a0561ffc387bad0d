/*
 * Fixed set of three kinds of vaccination entry, each giving its system, code, display and version
 * through the ICodeSystem getters. In every constant the code and display hold the same text, and
 * all three take their system and version from the two private static helpers at the end of the
 * enum.
 */
package brivenia.constant.codesystem.own;

import fhir.base.ICodeSystem;

public enum TypImpfeintrag implements ICodeSystem {

    DIGITALEINTRAGDIGITAL(getStandardSystem(), "digital Eintrag digital", "digital Eintrag digital", getStandardVersion()),
    EINTRAGDIGITAL(getStandardSystem(), "Eintrag digital", "Eintrag digital", getStandardVersion()),
    IMPFPASS(getStandardSystem(), "im Impfpass", "im Impfpass", getStandardVersion());

    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * Stores the four values unchanged, so each getter returns exactly what the constant
     * declaration passed in.
     */
    TypImpfeintrag(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    @Override
    public String getSystem() {
        return this.system;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

    @Override
    public String getVersion() {
        return this.version;
    }


    private static String getStandardSystem() {
        return "TODO";
    }

    /**
     * Gives null, so getVersion returns null for every constant here.
     */
    private static String getStandardVersion() {
        return null;
    }
}
