/*
 * Builds a FHIR Claim from a KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv by calling its
 * getters and writing into res, the claim held by BriveniaAbrechnungFiller. toFhir runs a fixed
 * sequence of add steps and returns res. Some steps are inherited, such as status, type, use,
 * patient, priority, related and referral; the rest are defined here. Rechnungsdatum, the
 * Betriebsstaette reference and Rechnungsinformation are enforced with requireNonNull, while
 * Rechnungsnummer and the Rechnungsempfaenger are written only when present. The instance keeps a
 * counter for insurance sequence numbers, so calling toFhir twice on one instance continues that
 * numbering on the same res.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.QuantityUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller extends
    BriveniaAbrechnungFiller<KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv> {

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller.class);
    /**
     * Becomes Claim.insurance.sequence and is post-incremented per entry; three
     * Versicherungsverhaeltnisse get 1, 2 and 3.
     */
    private int versicherungsverhaeltnisCounter = 1;

    public KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller(final KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv converter) {
        super(converter);
    }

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
        addSupportingInfo();
        addInsurance();
        addExtension();
        LOG.debug("Everything Abrechnung bg related converted!");
        return res;
    }

    private void addIdentifier() {
        final String number = converter.getRechnungsnummer();
        // A null Rechnungsnummer leaves Claim.identifier empty; the Reader then gets null back
        // from getIdentifierFirstRep().getValue().
        if (number != null) {
            final Identifier id = res.addIdentifier();
            id.setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.toCodeableConcept());
            id.setValue(number);
        }
    }

    private void addSubType() {
        res.setSubType(KBVCSAWAbrechnungArt.HZV_BESONDEREVERSORGUNG_SELEKTIV.toCodeableConcept());
    }

    private void addCreated() {
        // A missing Rechnungsdatum throws NullPointerException carrying this message.
        final Date date = Objects.requireNonNull(converter.getRechnungsdatum(), "Rechnungsdatum is requried");
        res.setCreated(date);
    }

    private void addInsurer() {
        final FhirReference2 id = converter.getRechnungsempfaengerRef();
        // The insurer is written only when the reference is neither null nor empty; the IKNR is
        // then set under the ARGEIKIKNR system even if it is null, and it is dropped entirely when
        // the reference is absent.
        if (!isNullOrEmpty(id)) {
            final String iknr = converter.getRechnungsempfaengerIknr();
            res.getInsurer()
            .setReference(id.getReferenceString())
            .getIdentifier()
            .setSystem(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId())
            .setValue(iknr);
        }
    }

    private void addProvider() {
        // The provider reference is mandatory; the IKNR is not checked and is set as returned.
        final FhirReference2 id = Objects.requireNonNull(converter.getBetriebsstaetteRef(), "Referenz zu Betriebsstaette wird benoetigt hier");
        final String iknr = converter.getBetriebsstaetteIknr();
        res.getProvider()
        .setReference(id.getReferenceString())
        .getIdentifier()
        .setSystem(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId())
        .setValue(iknr);
    }

    private void addSupportingInfo() {
        addKorrekturzaehler();
        addRechnungsinformation();
        addRingversuchezertifikate();
        addLeistungsgenehmigungen();
        addVertragskennzeichen();
    }

    private void addKorrekturzaehler() {
        final BigDecimal zaehler = converter.getKorrekturzaehler();
        // The counter is wrapped as a Quantity via QuantityUtils.create; the Reader reads it back
        // with obtainQuantityValue.
        fillSupportingInfo(zaehler, KBVCSAWAbrechnungInformationKategorie.KORREKTURZAEHLER, za -> QuantityUtils.create(za, "1", "1"));
    }

    private void addRechnungsinformation() {
        final String info = Objects.requireNonNull(converter.getRechnungsinformation(), "Rechnungsinformation is required");
        // The lambda ignores its parameter and uses the captured info, which is the same non-null
        // value passed in.
        fillSupportingInfo(info, KBVCSAWAbrechnungInformationKategorie.RECHNUNGSINFORMATIONEN, in -> new StringType(info));
    }

    private void addRingversuchezertifikate() {
        final List<FhirReference2> list = converter.getRingversuchszertifikatRefs();
        fillSupportingInformation(list, KBVCSAWAbrechnungInformationKategorie.RINGVERSUCHSZERTIFIKAT);
    }

    private void addLeistungsgenehmigungen() {
        final List<FhirReference2> list = converter.getLeistungsgenehmigungenRefs();
        fillSupportingInformation(list, KBVCSAWAbrechnungInformationKategorie.LEISTUNGSGENEHMIGUNG);
    }

    private void addVertragskennzeichen() {
        final List<String> vertragskennzeichen = converter.getVertragskennzeichen();
        // The list must not be null; each Kennzeichen becomes its own supportingInfo entry under
        // the same category.
        for(final String string : vertragskennzeichen) {
            fillSupportingInfo(string, KBVCSAWAbrechnungInformationKategorie.VERTRAGSKENNZEICHEN, str -> new StringType(str));
        }
    }

    @Override
    protected void addInsurance() {
        final List<HzvVersicherungsverhaeltnis> verhaeltnisse = converter.getHzvVersicherungsverhaeltnisse();
        // A null list adds no insurance entries; every entry is written with focal false and its
        // Coverage reference.
        if (verhaeltnisse != null) {
            for(final HzvVersicherungsverhaeltnis verhaeltnis : verhaeltnisse) {
                addInsuranceComponent(verhaeltnis);
            }
        }
    }

    private void addInsuranceComponent(final HzvVersicherungsverhaeltnis verhaeltnis) {
        res.addInsurance()
            .setSequence(versicherungsverhaeltnisCounter++)
            .setFocal(false)
            .setCoverage(verhaeltnis.toReference());
    }

    private void addExtension() {
        final List<KbvExAwAbrechnungMahnung> mahnungen = converter.getMahnungen();
        // setExtension replaces the whole extension list of res instead of appending, so any
        // extension placed on res before this step would be lost; the Mahnung list must not be
        // null.
        res.setExtension(mahnungen.stream()
        .map(mahnung -> mahnung.toExtension())
        .collect(Collectors.toList()));
    }

    @Override
    protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
        // Double dispatch: the narrative text comes from the visitor method for this profile,
        // which receives the source object.
        return visitor.visitKbvPrAwAbrechnungHzvBesondereVersorgungSelektiv(converter);
    }

}
