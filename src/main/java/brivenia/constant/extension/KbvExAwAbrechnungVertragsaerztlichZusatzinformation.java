/*
 * Wraps a FHIR R4 extension made of eight keyed sub-extensions built from Booleans, Strings and
 * CodeableConcepts. from() requires five of them and leaves anerkanntePsychotherapie, kennzifferSA
 * and scheinID optional. createExtension() then wraps the primitives and adds all eight under
 * fixed keys. read() wraps an existing extension after its url check, and the getters read each
 * part back by the same key, unwrapping Boolean and String values. getExtension() hands out a copy
 * of the wrapped extension.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwAbrechnungVertragsaerztlichZusatzinformation implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_vertragsaerztlich_Zusatzinformation";

    private final Extension extension;

    private KbvExAwAbrechnungVertragsaerztlichZusatzinformation(Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwAbrechnungVertragsaerztlichZusatzinformation from(
            final Boolean anerkanntePsychotherapie,
            final String kennzifferSA,
            final CodeableConcept abrechnungsgebiet,
            final CodeableConcept scheinuntergruppe,
            final Boolean abklaerungSomatischerUrsachenVorAufnahmeEinerPsychotherapie,
            final CodeableConcept kostentraegerAbrechnungsbereich,
            final String scheinID,
            final Boolean unfallUnfallfolgen
    ) {
        // Five arguments fail fast with a NullPointerException, two of them Booleans; the other
        // three may be null.
        Objects.requireNonNull(abrechnungsgebiet);
        Objects.requireNonNull(scheinuntergruppe);
        Objects.requireNonNull(abklaerungSomatischerUrsachenVorAufnahmeEinerPsychotherapie);
        Objects.requireNonNull(kostentraegerAbrechnungsbereich);
        Objects.requireNonNull(unfallUnfallfolgen);

        final Extension ext = createExtension(
                anerkanntePsychotherapie,
                kennzifferSA,
                abrechnungsgebiet,
                scheinuntergruppe,
                abklaerungSomatischerUrsachenVorAufnahmeEinerPsychotherapie,
                kostentraegerAbrechnungsbereich,
                scheinID,
                unfallUnfallfolgen
        );
        return new KbvExAwAbrechnungVertragsaerztlichZusatzinformation(ext);
    }

    /**
     * Only the url is checked here; the sub-extensions the getters expect are not.
     */
    public static KbvExAwAbrechnungVertragsaerztlichZusatzinformation read(Extension ext) {
        if (ext == null || !ext.getUrl().equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAbrechnungVertragsaerztlichZusatzinformation(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * Returns a copy, so changes the caller makes leave the wrapped extension untouched.
     */
    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    /**
     * Returns a Boolean object, which is null when the stored BooleanType has no value, so callers
     * must allow for null.
     */
    public Boolean getValueAnerkanntePsychotherapie() {
        return ExtensionUtils.readExtension(BooleanType.class, extension, "anerkannte_Psychotherapie").getValue();
    }

    /**
     * Keys in this class mix hyphens and underscores, as in "kennziffer-SA", and each must match
     * createExtension() exactly.
     */
    public String getValueKennzifferSA() {
        return ExtensionUtils.readExtension(StringType.class, extension, "kennziffer-SA").getValue();
    }

    public CodeableConcept getValueAbrechnungsgebiet() {
        return ExtensionUtils.readExtension(CodeableConcept.class, extension, "abrechnungsgebiet");
    }

    public CodeableConcept getValueScheinuntergruppe() {
        return ExtensionUtils.readExtension(CodeableConcept.class, extension, "scheinuntergruppe");
    }

    /**
     * For extensions built by from(), this argument was checked as non-null. Extensions taken in
     * through read() have had no such check.
     */
    public Boolean getValueAbklaerungSomatischerUrsachenVorAufnahmeEinerPsychotherapie() {
        return ExtensionUtils.readExtension(BooleanType.class, extension, "abklaerung_somatischer_Ursachen_vor_Aufnahme_einer_Psychotherapie").getValue();
    }

    public CodeableConcept getValueKostentraegerAbrechnungsbereich() {
        return ExtensionUtils.readExtension(CodeableConcept.class, extension, "kostentraeger-Abrechnungsbereich");
    }

    public String getValueScheinID() {
        return ExtensionUtils.readExtension(StringType.class, extension, "schein-ID").getValue();
    }

    /**
     * Same unwrapping as the other Boolean getters; the key is "unfall_Unfallfolgen".
     */
    public Boolean getValueUnfallUnfallfolgen() {
        return ExtensionUtils.readExtension(BooleanType.class, extension, "unfall_Unfallfolgen").getValue();
    }

    private static Extension createExtension(
            final Boolean anerkanntePsychotherapie,
            final String kennzifferSA,
            final CodeableConcept abrechnungsgebiet,
            final CodeableConcept scheinuntergruppe,
            final Boolean abklaerungSomatischerUrsachenVorAufnahmeEinerPsychotherapie,
            final CodeableConcept kostentraegerAbrechnungsbereich,
            final String scheinID,
            final Boolean unfallUnfallfolgen
    ) {
        // Created with URL, so read() accepts the result.
        final Extension ext = new Extension(URL);
        // The optional primitives are wrapped even when null, so a null argument reaches
        // ExtensionUtils as a primitive without a value.
        ExtensionUtils.addExtension(ext, "anerkannte_Psychotherapie", new BooleanType(anerkanntePsychotherapie));
        ExtensionUtils.addExtension(ext, "kennziffer-SA", new StringType(kennzifferSA));
        ExtensionUtils.addExtension(ext, "abrechnungsgebiet", abrechnungsgebiet);
        ExtensionUtils.addExtension(ext, "scheinuntergruppe", scheinuntergruppe);
        // Required Booleans are wrapped the same way as optional ones; only the checks in from()
        // treat them differently.
        ExtensionUtils.addExtension(ext, "abklaerung_somatischer_Ursachen_vor_Aufnahme_einer_Psychotherapie", new BooleanType(abklaerungSomatischerUrsachenVorAufnahmeEinerPsychotherapie));
        ExtensionUtils.addExtension(ext, "kostentraeger-Abrechnungsbereich", kostentraegerAbrechnungsbereich);
        ExtensionUtils.addExtension(ext, "schein-ID", new StringType(scheinID));
        ExtensionUtils.addExtension(ext, "unfall_Unfallfolgen", new BooleanType(unfallUnfallfolgen));

        return ext;
    }
}
