/*
 * Fills a Claim for the BG invoice profile. toFhir calls the inherited and profile-specific add
 * methods in a fixed order, and each of them changes the shared res. The same object is returned
 * at the end. Identifier, created date and insurer reference are mandatory, and the provider needs
 * either a reference or an IKNR. Items and extensions are added last, so their entries follow the
 * order of the calls in toFhir.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import container.KontaktDaten;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;

import util.group.IterableUtil;

final class KbvPrAwAbrechnungBgFiller extends BriveniaAbrechnungFiller<KbvPrAwAbrechnungBg> {
    public KbvPrAwAbrechnungBgFiller(KbvPrAwAbrechnungBg converter) {
        super(converter);
    }

    /**
     * Element order in the Claim follows this call sequence. Items come before extensions, and
     * inside each group the order is set by addItem and addExtension.
     */
    public Claim toFhir() {
        addIdentifier();
        addStatus();
        addType();
        addSubType();
        addUse();
        addPatient();
        addCreated();
        addInsurer();
        addProvider();
        addPriority();
        addRelated();
        addReferral();
        addInsurance();

        addItem();
        addExtension();
        return res;
    }

    private void addIdentifier() {
        // A missing invoice number throws a NullPointerException with this message.
        String number = Objects.requireNonNull(converter.getRechnungsnummer(), "Rechnungsnummer may not be null");
        Identifier id = res.addIdentifier();
        id.setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.toCodeableConcept());
        id.setValue(number);
    }

    private void addSubType() {
        res.setSubType(KBVCSAWAbrechnungArt.BG.toCodeableConcept());
    }

    private void addCreated() {
        Date date = Objects.requireNonNull(converter.getRechnungsdatum(), "Rechnungsdatum is required");
        res.setCreated(date);
    }

    private void addInsurer() {
        FhirReference2 id = Objects.requireNonNull(converter.getRechnungsempfaengerRef(), "Rechnungsempfänger is required");
        String iknr = converter.getRechnungsempfaengerIknr();
        // The insurer identifier is always given the ARGEIKIKNR system, even when the converter
        // returns a null IKNR.
        res.getInsurer().setReference(id.getReferenceString()).getIdentifier()
                .setSystem(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId()).setValue(iknr);
    }

    private void addProvider() {
        FhirReference2 id = converter.getBetriebsstaetteRechnungserstellerRef();
        String iknr = converter.getBetriebsstaetteRechnungserstellerIknr();
        // The method throws only when both values are missing. For example, with a null reference
        // and an IKNR present, the provider gets just an identifier.
        if (id == null && iknr == null) {
            throw new BriveniaException("Either organisation id or iknr may not be null");
        }
        Reference provider = res.getProvider();
        if (id != null) {
            provider.setReference(id.getReferenceString());
        }
        // The identifier system is set even when the IKNR is null, just as it is for the insurer.
        provider.getIdentifier()
                .setSystem(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId()).setValue(iknr);

    }

    private void addItem() {
        // Auslagen items are added before besondere Kosten, both through the inherited addItem
        // overload, so the items keep that order.
        addItem(converter.getAuslagen());
        addItem(converter.getBesondereKosten());

    }

    private void addExtension() {
        addMahnung();
        addUnfallbetrieb();
    }

    private void addMahnung() {
        List<KbvExAwAbrechnungMahnung> mahnungList = converter.getMahnungen();
        // Null entries in the list are skipped, and each remaining Mahnung becomes its own
        // extension in list order.
        IterableUtil.doForEachNonNullElement(mahnungList, mahnung -> res.addExtension(mahnung.toExtension())
        );
    }

    private void addUnfallbetrieb() {
        // The Unfallbetrieb extension is always added. The reference sub-extension is written
        // inside it when a reference is present, and the other sub-extensions only under the
        // conditions below.
        final Extension ext = res.addExtension()
                .setUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_BG_Unfallbetrieb");
        // Without a reference, the extension still exists but has no reference sub-extension.
        FhirReference2 organizationRef = converter.getUnfallbetriebRef();

        if (organizationRef != null) {
            Reference referenz = new Reference(organizationRef.getReferenceString());
            ExtensionWrapper.from("reference", referenz).addTo(ext);
        }

        KontaktDaten kontaktDaten = converter.getUnfallKontakt();
        // Contact data that is empty adds no kontaktdaten sub-extension, in the same way as null
        // contact data.
        if (kontaktDaten != null && !kontaktDaten.isEmpty()) {
            ExtensionWrapper.from("kontaktdaten", kontaktDaten.toContactPoint()).addTo(ext);
        }

        String ort = converter.getUnfallOrt();
        // The ort value, which may be null, is passed straight to
        // ExtensionUtils.addStringExtension, and that helper decides how to handle it.
        ExtensionUtils.addStringExtension(ext, "ort", ort);
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        // The narrative text is produced by the visitor from this converter, not from the filled
        // Claim.
        return visitor.visitKbvPrAwAbrechnungBg(converter);
    }
}
