/*
 * Wraps a HAPI R4 Identifier and exposes its parts and a Reference that points to it. It can be
 * built from a type, system, value and use, from a naming-system entry, or as a type-only
 * identifier. Every factory goes through the private constructor, which puts an empty Identifier
 * in place of null. The instance passed to of(Identifier) is held as is, while getIdentifier and
 * getType return copies.
 */
package fhir.type.wrapper;

import brivenia.constant.BriveniaNamingSystem;

import fhir.base.ICodeSystem;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;

import util.NullOrEmptyUtil;
import util.stringbuilder.TabStringBuilder;

/**
 * Funktionen zur Extraktion von Daten aus einer {@link org.hl7.fhir.r4.model.Identifier} sowie zur Erstellung derselben.
 */
public class IdentifierWrapper {
    private final Identifier identifier;

    private IdentifierWrapper(Identifier identifier) {
        if (identifier == null) {
            this.identifier = new Identifier();
        } else {
            this.identifier = identifier;
        }
    }

    public static IdentifierWrapper of(Identifier identifier) {
        return new IdentifierWrapper(identifier);
    }

    public static IdentifierWrapper of(CodeableConcept type, String system, String value, Identifier.IdentifierUse use) {
        Identifier id = new Identifier();
        // System and value must both pass the NullOrEmptyUtil check. Otherwise type and use are
        // discarded too and an empty Identifier results, as with system "A" and value "".
        if (!NullOrEmptyUtil.isNullOrEmpty(system) && !NullOrEmptyUtil.isNullOrEmpty(value)) {
            id
                .setSystem(system)
                .setValue(value)
                .setType(type)
                .setUse(use)
            ;
        }

        return new IdentifierWrapper(id);
    }

    public static IdentifierWrapper of(CodeableConcept type, String system, String value) {
        return IdentifierWrapper.of(type, system, value, null);
    }
    public static IdentifierWrapper of(String system, String value) {
        return IdentifierWrapper.of(null, system, value, null);
    }

    public static IdentifierWrapper of(BriveniaNamingSystem.IdentifierType identifier, String value) {
        // The naming system's unique id becomes the identifier system; type and use stay unset.
        return IdentifierWrapper.of(identifier.getUniqueId(), value);
    }

    public static IdentifierWrapper forTypeOnly(String system, String code) {
        Identifier id = new Identifier();
        // Only the type is set, with no system or value; an empty code yields a type whose single
        // Coding is empty.
        id.setType(CodeableConceptWrapper.of(system, code).getCodeableConcept());
        return new IdentifierWrapper(id);
    }

    public static IdentifierWrapper forTypeOnly(ICodeSystem codeSystem) {
        Identifier id = new Identifier();
        // A null code system leaves the type unset instead of failing.
        if (codeSystem != null) {
            id.setType(codeSystem.toCodeableConcept());
        }
        return new IdentifierWrapper(id);
    }

    public Identifier getIdentifier() {
        return identifier.copy();
    }

    public String getSystem() {
        return identifier.getSystem();
    }

    public String getValue() {
        return identifier.getValue();
    }

    public CodeableConcept getType() {
        return identifier.getType().copy();
    }

    /**
     * Erstellt eine Reference auf diese Identifier
     */
    public Reference obtainReference() {
        Reference ref = new Reference();
        // The reference holds a copy, so later changes to either identifier do not reach the
        // other.
        ref.setIdentifier(this.getIdentifier());
        return ref;
    }

    @Override
    public String toString() {
        TabStringBuilder sb = new TabStringBuilder("Identifier");

        sb.addWithoutBezeichnung(CodeableConceptWrapper.of(identifier.getType()))
            .add("system", this.getSystem())
            .add("value", this.getValue())
            .add("ues", identifier.getUse());

        return sb.toString();
    }

}
