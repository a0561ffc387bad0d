/*
 * Wraps a complex FHIR R4 Extension with no value of its own and two nested parts:
 * zone_des_Besuchsortes, a CodeableConcept, and einfache_Entfernung, a Quantity. from hands both
 * arguments to createExtension unchecked and wraps the result. read takes an existing Extension
 * after checking its URL. The getters find the parts through ExtensionUtils by the same names
 * createExtension writes, so a key renamed in one place must be renamed in the other.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Quantity;

import fhir.type.util.ExtensionUtils;

/**
 * FHIR Extension 'KBV_EX_AW_Hausbesuch_Entfernungsinformationen'.
 */
public final class KbvExAwHausbesuchEntfernungsinformationen implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Hausbesuch_Entfernungsinformationen";
    private final Extension    extension;

    private KbvExAwHausbesuchEntfernungsinformationen(final Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwHausbesuchEntfernungsinformationen from(final CodeableConcept zoneDesBesuchsortes,
            final Quantity einfacheEntfernung) {
        // Unlike the Begegnung extension, neither argument is checked for null here; both go to
        // ExtensionUtils as given.
        final Extension ext = createExtension(zoneDesBesuchsortes, einfacheEntfernung);

        return new KbvExAwHausbesuchEntfernungsinformationen(ext);
    }

    public static KbvExAwHausbesuchEntfernungsinformationen read(final Extension ext) {
        if (ext == null || !ext.getUrl()
                .equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwHausbesuchEntfernungsinformationen(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    public CodeableConcept getValueZoneDesBesuchsortes() {
        // Looks up the part named zone_des_Besuchsortes as a CodeableConcept.
        return ExtensionUtils.readExtension(CodeableConcept.class, this.extension,
                "zone_des_Besuchsortes");
    }

    public Quantity getValueEinfacheEntfernung() {
        // Looks up the part named einfache_Entfernung as a Quantity, matching the key used in
        // createExtension.
        return ExtensionUtils.readExtension(Quantity.class, this.extension, "einfache_Entfernung");
    }

    private static Extension createExtension(final CodeableConcept zoneDesBesuchsortes,
            final Quantity einfacheEntfernung) {
        // The URL is set through the constructor, so the outer Extension always carries it,
        // whatever the parts contain.
        final Extension ext = new Extension(URL);
        ExtensionUtils.addExtension(ext, "zone_des_Besuchsortes", zoneDesBesuchsortes);
        ExtensionUtils.addExtension(ext, "einfache_Entfernung", einfacheEntfernung);
        return ext;
    }
}
