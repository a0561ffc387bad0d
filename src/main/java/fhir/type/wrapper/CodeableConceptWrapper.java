package fhir.type.wrapper;

import fhir.base.ICodeSystem;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Type;

import util.stringbuilder.TabStringBuilder;

/**
 * Funktionen zur Extraktion von Daten aus einer {@link org.hl7.fhir.r4.model.CodeableConcept} sowie zur Erstellung derselben.
 */
public class CodeableConceptWrapper {
    private final CodeableConcept codeableConcept;

    /**
     * A null concept is replaced by an empty one, so the getters below never meet a null. A given
     * concept is kept as is, so later changes by the caller show through.
     */
    private CodeableConceptWrapper(CodeableConcept codeableConcept) {
        if (codeableConcept == null) {
            this.codeableConcept = new CodeableConcept();
        } else {
            this.codeableConcept = codeableConcept;
        }
    }

    /**
     * Fügt das Objekt in einem Wrapper ein.
     */
    public static CodeableConceptWrapper of(CodeableConcept cc) {
        return new CodeableConceptWrapper(cc);
    }

    /**
     * One coding is always added. With a null or empty code it is an empty Coding, so even
     * onlyText yields a concept with one blank coding entry.
     */
    public static CodeableConceptWrapper of(String system, String code, String version, String display, String text) {
        CodeableConcept cc = new CodeableConcept();
        cc.addCoding(CodingWrapper.of(system, code, version, display).getCoding());
        cc.setText(text);
        return new CodeableConceptWrapper(cc);
    }

    public static CodeableConceptWrapper of(String system, String code, String text) {
        return CodeableConceptWrapper.of(system, code, null, null, text);
    }

    public static CodeableConceptWrapper of(String system, String code) {
        return CodeableConceptWrapper.of(system, code, null, null, null);
    }

    public static CodeableConceptWrapper onlyText(String text) {
        return CodeableConceptWrapper.of(null, null, null, null, text);
    }

    /**
     * Erstellt einen {@link CodeableConceptWrapper} aus einem {@link ICodeSystem} Enum mit optionalem Display.
     */
    public static CodeableConceptWrapper from(ICodeSystem system, boolean includeDisplay) {
        if (system == null) {
            return new CodeableConceptWrapper(new CodeableConcept());
        } else {
            CodeableConcept cc = system.toCodeableConcept(includeDisplay);
            return new CodeableConceptWrapper(cc);
        }
    }

    /**
     *  Erstellt einen {@link CodeableConceptWrapper} aus einem {@link ICodeSystem} Enum ohne Display.
     */
    public static CodeableConceptWrapper from(ICodeSystem system) {
        return CodeableConceptWrapper.from(system, false);
    }

    /**
     * Erstellt einen {@link CodeableConceptWrapper} aus einem {@link ICodeSystem} Enum und einem Text.
     */
    public static CodeableConceptWrapper from(ICodeSystem system, String text) {
        if (system == null) {
            return new CodeableConceptWrapper(new CodeableConcept());
        } else {
            CodeableConcept cc = system.toCodeableConcept(text);
            return new CodeableConceptWrapper(cc);
        }
    }

    /**
     * The value must be a CodeableConcept or null, otherwise the cast throws ClassCastException.
     * Null gives an empty concept.
     */
    public static CodeableConceptWrapper from(Type type) {
        return new CodeableConceptWrapper((CodeableConcept) type);
    }

    /**
     * The extension itself must not be null. Its value follows the rule of from(Type).
     */
    public static CodeableConceptWrapper from(Extension ext) {
        return CodeableConceptWrapper.from(ext.getValue());
    }

    public static CodeableConceptWrapper forV2203(String code) {
        return CodeableConceptWrapper.of("http://terminology.hl7.org/CodeSystem/v2-0203", code);
    }

    /**
     * Gibt das Inhaltsobjekt zurück.
     */
    public CodeableConcept getCodeableConcept() {
        // Returns a deep copy, so changes to the result never reach the wrapped concept.
        return this.codeableConcept.copy();
    }

    /**
     * Liest den Text aus dem Objekt.
     */
    @Nullable
    public String getText() {
        return this.codeableConcept.getText();
    }

    /**
     * Liest den Code des ersten Listeneintrages.
     */
    @Nullable
    public String findFirstCode() {
        // HAPI's first-rep accessor appends an empty Coding when the list is empty. On a concept
        // without codings this returns null and leaves the list untouched; the same holds for
        // the system and display readers below.
        return this.codeableConcept.hasCoding() ? this.codeableConcept.getCodingFirstRep().getCode() : null;
    }

    /**
     * Liest das System des ersten Listeneintrages.
     */
    @Nullable
    public String findFirstSystem() {
        return this.codeableConcept.hasCoding() ? this.codeableConcept.getCodingFirstRep().getSystem() : null;
    }

    /**
     * Liest das Display des ersten Listeneintrages.
     */
    @Nullable
    public String findFirstDisplay() {
        return this.codeableConcept.hasCoding() ? this.codeableConcept.getCodingFirstRep().getDisplay() : null;
    }


    /**
     * Liest den Code des ersten Codings mit dem angegebenen System aus dem Objekt.
     */
    @Nullable
    public String findCode(String system) {
        // A null system throws at once. Codings without a system never match, and the first match
        // wins even if its code is null.
        Objects.requireNonNull(system);
        return codeableConcept.getCoding().stream()
            .filter(c -> system.equals(c.getSystem()))
            .map(Coding::getCode)
            .findFirst()
            .orElse(null);
    }

    /**
     * Erstellt eine Extension mit diesem Typ.
     */
    public Extension obtainExtension(String url) {
        // The extension receives a copy, so it stays independent of this wrapper.
        return ExtensionWrapper.from(url, this.getCodeableConcept()).getExtension();
    }

    @Override
    public String toString() {
        TabStringBuilder sb = new TabStringBuilder("CodeableConcept");

        // Each coding is rendered through CodingWrapper without a label, followed by the text.
        for(Coding coding : this.codeableConcept.getCoding()) {
            final CodingWrapper cw = CodingWrapper.of(coding);
            sb.addWithoutBezeichnung(cw).toString();
        }

        sb.add("text", this.getText());

        return sb.toString();
    }
}
