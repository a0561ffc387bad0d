/*
 * Wraps a HAPI R4 Coding so callers can build one from raw fields, an ICodeSystem enum, an
 * extension value or a LOINC code, and read it back through getters. Every factory ends in the
 * private constructor, which replaces null with an empty Coding, so the held Coding is never null.
 * The held instance is the one that was passed in. getCoding hands out a copy, while the field
 * getters read the held instance directly.
 */
package fhir.type.wrapper;

import fhir.base.ICodeSystem;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Type;

import util.NullOrEmptyUtil;
import util.stringbuilder.TabStringBuilder;

/**
 * Funktionen zur Extraktion von Daten aus einem {@link org.hl7.fhir.r4.model.Coding}
 * sowie zur Erstellung desselben.
 */
public class CodingWrapper {
    private final Coding coding;

    private CodingWrapper(Coding coding) {
        if (coding == null) {
            this.coding = new Coding();
        }
        else {
            this.coding = coding;
        }
    }

    /**
     * Fügt das Objekt in einem Wrapper ein.
     */
    public static CodingWrapper of(Coding coding) {
        return new CodingWrapper(coding);
    }

    public static CodingWrapper of(String system, String code, String version, String display) {
        Coding coding = new Coding();
        // A code that fails the NullOrEmptyUtil check leaves all four fields unset, so system,
        // version and display are dropped too; of("sys", "") wraps an empty Coding.
        if (!NullOrEmptyUtil.isNullOrEmpty(code)) {
            coding
                .setSystem(system)
                .setCode(code)
                .setVersion(version)
                .setDisplay(display);
        }
        return new CodingWrapper(coding);
    }

    public static CodingWrapper of(String system, String code) {
        return CodingWrapper.of(system, code, null, null);
    }

    /**
     * Erstellt einen {@link CodingWrapper} aus einem {@link ICodeSystem} Enum.
     */
    public static CodingWrapper from(ICodeSystem system, boolean includeDisplay) {
        // A null enum gives an empty Coding rather than an exception.
        if (system == null) {
            return new CodingWrapper(new Coding());
        }
        else {
            Coding coding = system.toCoding(includeDisplay);
            return new CodingWrapper(coding);
        }
    }

    public static CodingWrapper from(ICodeSystem system) {
        return CodingWrapper.from(system, false);
    }

    public static CodingWrapper from(Type type) {
        // The cast throws ClassCastException for any other Type, while null passes the cast and
        // ends up as an empty Coding.
        return new CodingWrapper((Coding) type);
    }

    public static CodingWrapper from(Extension extension) {
        return CodingWrapper.from(extension.getValue());
    }

    public static Coding loinc(String loinc) {
        // Returns a copy of the Coding itself, with no version or display set.
        return CodingWrapper.of("http://loinc.org", loinc).getCoding();
    }

    /**
     * Gibt das Inhaltsobjekt zurück.
     */
    public Coding getCoding() {
        return coding.copy();
    }

    public String getSystem() {
        return this.coding.getSystem();
    }

    public String getCode() {
        return this.coding.getCode();
    }

    public String getDisplay() {
        return this.coding.getDisplay();
    }

    public <T extends Enum<T> & ICodeSystem> T findEnum(Class<T> clazz) {
        // The code may be null when the Coding is empty; resolving it is left to
        // ICodeSystem.findEnumFromCode.
        return ICodeSystem.findEnumFromCode(clazz, this.coding.getCode());
    }

    @Override
    public String toString() {
        TabStringBuilder sb = new TabStringBuilder("Coding");
        sb.add("system", this.getSystem())
            .add("code", this.getCode())
            .add("version", this.coding.getVersion())
            .add("display", this.getDisplay());
        return sb.toString();
    }
}
