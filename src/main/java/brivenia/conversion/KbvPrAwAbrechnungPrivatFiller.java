/*
 * Builds a FHIR Claim of the private-billing profile from a KbvPrAwAbrechnungPrivat by copying its
 * getter values into the inherited result claim `res`. toFhir runs the header steps in Claim
 * element order, then writes the three item groups, then the root extensions, and returns `res`.
 * Rechnungsnummer, Abrechnungstyp, Rechnungsdatum and the provider reference are checked up front:
 * a null one throws and stops the build partway through. Optional values that are null or empty
 * are skipped, so their Claim elements stay absent.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import brivenia.container.extension.KbvExAwPrivatrechnungKontoverbindung;
import brivenia.container.extension.KbvExAwPrivatrechnungZusatzinformationen;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;

import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.Payeetype;

final class KbvPrAwAbrechnungPrivatFiller extends BriveniaAbrechnungFiller<KbvPrAwAbrechnungPrivat> {

    public KbvPrAwAbrechnungPrivatFiller(final KbvPrAwAbrechnungPrivat converter) {
        super(converter);
    }

    /**
     * The step order sets the order of elements in the result: items go Entschaedigungen,
     * Auslagen, SonstigeHonorare, and root extensions go Zahlbetraege, Mahnungen, Selbstzahler.
     * The reader sorts these back by category and URL, so the order within each list survives a
     * round trip.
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
        addPayee();
        addReferral();
        addSupportingInfo();
        addInsurance();

        // Components
        addItem();

        // Extensions
        addExtension();

        return res;
    }  // toFhir

    private void addIdentifier() {

        // Objects.requireNonNull throws NullPointerException with this message when the number is
        // null; the identifier type is always RECHNUNGSNUMMER.
        final var number = Objects.requireNonNull(converter.getRechnungsnummer(),
                "Rechnungnummer is missing");

        final var id = res.addIdentifier();
        id.setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.toCodeableConcept());
        id.setValue(number);
    }

    private void addSubType() {

        final var art = Objects.requireNonNull(converter.getPrivaterAbrechnungstyp(),
                "Privater abrechnungstyp is required!");

        res.setSubType(art.toCodeableConcept());
    }

    private void addCreated() {
        // A null Rechnungsdatum throws NullPointerException here, before `created` is set.
        final var date = Objects.requireNonNull(converter.getRechnungsdatum(), "Rechnungsdatum is required");
        res.setCreated(date);
    }

    private void addInsurer() {

        var id = converter.getAbrechnungsdienstRef();
        // A null reference is replaced by an empty one so getReferenceString can be called; the
        // insurer element is therefore written even when no Abrechnungsdienst data exists.
        id = id != null ? id : FhirReference2.empty();

        final var iknr = converter.getAbrechnungsdienstIknr();
        final var nummern = converter.getKundennummernAbrechnungsdienst();

        final var reference = new Reference().setReference(id.getReferenceString());

        // The identifier system is set even when iknr is null, so only the value can be missing.
        reference.getIdentifier()
                .setSystem(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId())
                .setValue(iknr);

        // The list must not be null, since the loop iterates it directly. The reader always
        // supplies a list, which is empty when the insurer has no extensions. Each number becomes
        // its own string extension on the insurer reference.
        for (final var nummer : nummern) {
            ExtensionUtils.addStringExtension(reference,
                    BriveniaExtensionUrls.AWAbrechnungprivat.KUNDENNUMMER_ABRECHNUNGSDIENST, nummer);
        }

        res.setInsurer(reference);
    }

    private void addProvider() {
        final var id = BriveniaUtils.requireNonNullOrEmpty(converter.getBehandelnderFunktionRef(),
                "Reference to Behandelnder is required");

        res.getProvider().setReference(id.getReferenceString());
    }

    private void addPayee() {

        final var kontoverbindungen = converter.getKontoverbindungen();
        // With no Kontoverbindungen, no payee element is created at all; otherwise the payee type
        // is PROVIDER from the FHIR payeetype code system.
        if (kontoverbindungen == null || kontoverbindungen.isEmpty()) {
            return;
        }

        final var pc = res.getPayee();

        final var provider = Payeetype.PROVIDER;
        pc.setType(CodeableConceptUtils.create(provider.getSystem(), provider.toCode()));

        // setExtension replaces the payee's extension list. Null and empty entries are dropped, so
        // three Kontoverbindungen with one empty give two extensions.
        pc.setExtension(
                kontoverbindungen.stream()
                        .filter(kv -> kv != null && !kv.isEmpty())
                        .map(KbvExAwPrivatrechnungKontoverbindung::toExtension)
                        .collect(Collectors.toList()));
    }

    private void addSupportingInfo() {

        final var info = converter.getZusaetzlicherPrivattarif();
        // Without a tariff, no supportingInfo is written at all.
        if (isNullOrEmpty(info)) {
            return;
        }

        final var sic = res.addSupportingInfo();

        // Sequence 1 fits because this is the only supportingInfo the filler writes. The reader
        // takes the code from the first supportingInfo's first coding. Category text and display
        // are fixed; only the code carries the value.
        sic.setSequence(1);
        sic.getCategory().setText("Privattarif_Sonstige");

        final var code = new Coding();
        code.setCode(info);
        code.setDisplay("Tarif (FaktorMed, FaktorTech, FaktorLab)");

        sic.setCode(new CodeableConcept(code));
    }

    private void addItem() {
        addItem(converter.getEntschaedigungen());
        addItem(converter.getAuslagen());
        addItem(converter.getSonstigeHonorare());
    }

    private void addExtension() {
        addZahlbetraege();
        addMahnung();
        addRechnungsempfaengerSelbstzahler();
    }

    private void addZahlbetraege() {

        // This list is used without a null check, so the getter must return a list. Null and empty
        // entries are filtered out, and the rest are appended after any extensions already on
        // `res`.
        final var zahlbetraege = converter.getZahlbetraege();

        res.getExtension().addAll(
                zahlbetraege.stream()
                        .filter(zb -> zb != null && !zb.isEmpty())
                        .map(KbvExAwPrivatrechnungZusatzinformationen::toExtension)
                        .collect(Collectors.toList()));
    }

    private void addMahnung() {

        final var mahnungen = converter.getMahnungen();
        // A null list is skipped here, and every element is added without an emptiness filter.
        if (mahnungen == null) {
            return;
        }

        mahnungen.forEach(mahnung -> res.addExtension(mahnung.toExtension()));
    }

    private void addRechnungsempfaengerSelbstzahler() {

        final var rechnungsempfaengerSelbstzahlerRef = converter.getRechnungsempfaengerSelbstzahlerRef();

        // A null or empty reference writes no extension.
        if (rechnungsempfaengerSelbstzahlerRef == null || rechnungsempfaengerSelbstzahlerRef.isEmpty()) {
            return;
        }

        res.addExtension()
                .setUrl(BriveniaExtensionUrls.AWAbrechnungprivat.RECHNUNGSEMPFAENGER_SELBSTZAHLER.getUrl())
                .setValue(rechnungsempfaengerSelbstzahlerRef.toReference());
    }

    @Override
    protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
        // The narrative text comes from the visitor's method for this profile, called with the
        // converter rather than the built Claim.
        return visitor.visitKbvPrAwAbrechnungPrivat(converter);
    }

}
