/*
 * Builds a FHIR R4 Coverage resource for a patient's health-insurance relationship from values
 * read through a KbvPrAwKrankenversicherungsverhaeltnis converter. convertSpecific fills one
 * shared Coverage field step by step and returns it: identifiers, status, type, subscriber,
 * beneficiary, period, payor, then extensions. The narrative is produced separately from the same
 * converter. Identifiers must be filled before the subscriber, because the subscriber's identifier
 * copies the system of the first coverage identifier. Some values are mandatory: the patient id,
 * the payer name, and a PKV name when a PKV number exists. Missing ones raise exceptions, and more
 * than one identifier aborts the conversion with a BriveniaException.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import brivenia.constant.codesystem.valueset.VersicherungsartDeBasis;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwKrankenversicherungsverhaeltnis;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import util.fhir.IdentifierUtil;
import util.fhir.UnknownUtil;

import fhir.type.wrapper.PeriodWrapper;

public class KbvPrAwKrankenversicherungsverhaeltnisFiller extends FillResource<Coverage> {

    /**
     * The resource under construction. Each convert step mutates it, so one filler instance yields
     * one Coverage, and later steps such as findIdSystem read what earlier steps wrote.
     */
    private Coverage coverage = new Coverage();
    /**
     * Kept with its concrete type, besides the reference handed to the superclass, so the
     * profile-specific getters can be called.
     */
    private KbvPrAwKrankenversicherungsverhaeltnis converter;
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrankenversicherungsverhaeltnisFiller.class);

    public KbvPrAwKrankenversicherungsverhaeltnisFiller(KbvPrAwKrankenversicherungsverhaeltnis converter) {
        super(converter);
        this.converter = converter;
    }

    /**
     * The order is fixed. convertIdentifier must run before convertSubscriber, because
     * findIdSystem reads the identifiers it adds.
     */
    @Override
    protected Coverage convertSpecific() {
        convertIdentifier();
        convertStatus();
        convertType();
        convertSubscriber();
        convertBeneficiary();
        convertPeriod();
        convertPayor();
        convertExtension();
        return coverage;
    }

    /**
     * Each helper adds an identifier only when its source value is non-empty, so at most one of
     * KVID, KVK number, PKV number and pseudo KVID may be present. For example, a KVID plus a KVK
     * number gives size 2, which is logged and rejected.
     */
    private void convertIdentifier() {
        this.convertKrankenversichertenID();
        this.convertKvkVersichertennummer();
        this.convertVersichertennummerPkv();
        this.convertPseudoKrankenversichertennummer();
        if (coverage.getIdentifier().size() > 1) {
            LOG.error("Zero or only one Identifier is allowed, but {} are found", coverage.getIdentifier().size());
            throw new BriveniaException();
        }
    }

    /**
     * The statutory insurance number is marked OFFICIAL, typed GKV and placed in the kvid-10
     * naming system.
     */
    private void convertKrankenversichertenID() {
        String id = converter.convertKrankenversichertenID();
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            Identifier identifier = coverage.addIdentifier();
            identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
            identifier.setType(CodeableConceptUtils.create("http://fhir.de/CodeSystem/identifier-type-de-basis", "GKV"));
            identifier.setSystem("http://fhir.de/NamingSystem/gkv/kvid-10");
            identifier.setValue(id);
        }
    }

    private void convertKvkVersichertennummer() {
        String id = converter.convertKvkVersichertennummer();
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            Identifier identifier = coverage.addIdentifier();
            identifier.setType(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type", "kvk"));
            identifier.setSystem("http://fhir.de/NamingSystem/gkv/kvk-versichertennummer");
            identifier.setValue(id);
        }
    }

    /**
     * All four converter values are read up front but used only when a PKV number exists. In that
     * case the payer name is required, and a null name throws a NullPointerException with the
     * given message. The assigner is built from the payer id, IK number and name, and this
     * identifier gets no system.
     */
    private void convertVersichertennummerPkv() {
        String id = converter.convertVersichertennummerPkv();
        String name = converter.convertKostentraegerName();
        String iknr = converter.convertKostentraegerIknr();
        String reference = converter.convertKostentraegerId();
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            Identifier identifier = coverage.addIdentifier();
            identifier.setUse(Identifier.IdentifierUse.SECONDARY);
            identifier.setType(CodeableConceptUtils.create("http://fhir.de/CodeSystem/identifier-type-de-basis", "PKV"));
            identifier.setValue(id);
            Objects.requireNonNull(name, "Name der Privatkrankenversicherung wird benoetigt");
            identifier.setAssigner(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, reference).obtainReferenceIknr(iknr, name));
        }
    }

    private void convertPseudoKrankenversichertennummer() {
        String id = converter.convertPseudoKrankenversichertennummer();
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            Identifier identifier = coverage.addIdentifier();
            identifier.setType(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type", "PseudoversichertenID"));
            identifier.setSystem("http://fhir.de/NamingSystem/gkv/pseudo-kvid");
            identifier.setValue(id);
        }
    }

    /**
     * A false flag maps to CANCELLED, and no other status is produced.
     */
    private void convertStatus() {
        boolean status = converter.convertIstStatusAktiv();
        if (status) {
            coverage.setStatus(Coverage.CoverageStatus.ACTIVE);
        } else {
            coverage.setStatus(Coverage.CoverageStatus.CANCELLED);
        }
    }

    private void convertType() {
        VersicherungsartDeBasis art = converter.convertVersicherungsart();
        coverage.setType(CodeableConceptUtils.create(art, false));
    }

    /**
     * The subscriber reference is always set, even if neither helper fills it, in which case it is
     * an empty Reference.
     */
    private void convertSubscriber() {
        Reference ref = new Reference();
        addSubscriberReference(ref);
        addSubscriberIdentifierAndName(ref);
        coverage.setSubscriber(ref);
    }

    /**
     * A reference is written only when both the id and the is-patient flag are present. True
     * points it at the PATIENT profile, and false at the BEZUGSPERSON profile.
     */
    private void addSubscriberReference(Reference ref) {
        String id = converter.convertHauptversicherterId();
        Boolean bool = converter.convertHauptversicherterIstPatient();
        if (!NullOrEmptyUtil.isNullOrEmpty(id) && !NullOrEmptyUtil.isNullOrEmpty(bool)) {
            if (bool) {
                ref.setReference(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).getRef());
            } else {
                ref.setReference(BriveniaReference.fromId(BriveniaProfile.BEZUGSPERSON, id).getRef());
            }
        }
    }

    /**
     * This is independent of the reference above. Identifier and display need a name and the same
     * main-insured id, but not the is-patient flag.
     */
    private void addSubscriberIdentifierAndName(Reference ref) {
        String name = converter.convertHauptversicherterName();
        String versichertenId = converter.convertHauptversicherterId();
        if (!NullOrEmptyUtil.isNullOrEmpty(name) && !NullOrEmptyUtil.isNullOrEmpty(versichertenId)) {
            Identifier identifier = new Identifier();
            identifier.setType(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenversicherung_ID_Typ", "HauptversichertenID"));
            // Reuses the system of the first coverage identifier. Without any coverage identifier
            // the system stays unset.
            identifier.setSystem(findIdSystem());
            identifier.setValue(versichertenId);
            ref.setIdentifier(identifier);
            ref.setDisplay(name);
        }
    }

    /**
     * Only null is rejected here, and the beneficiary always points at the PATIENT profile.
     */
    private void convertBeneficiary() {
        String id = converter.convertPatientId();
        Objects.requireNonNull(id, "Reference to Patient is required!");
        coverage.setBeneficiary(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void convertPeriod() {
        Date start = converter.convertStart();
        Date end = converter.convertEnd();
        coverage.setPeriod(PeriodWrapper.of(start, end).getPeriod());
    }

    /**
     * One payor entry is added per call. The payer name is mandatory, and the display, IK
     * identifier and organisation reference all come from the payer data.
     */
    private void convertPayor() {
        Reference ref = coverage.addPayor();
        String name = converter.convertKostentraegerName();
        Objects.requireNonNull(name, "Name der Versicherung wird benoetigt");
        ref.setDisplay(name);
        setPayorIknr(ref);
        String id = converter.convertKostentraegerId();
        ref.setReference(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, id).getRef());
    }

    /**
     * If the IK number is empty, a generated unknown IK is used whether or not an alternative
     * exists. An alternative IK is stored as an extension on that identifier. For example, an
     * empty IK with an alternative present gives the generated IK as the value plus the
     * alternative in the extension.
     */
    private void setPayorIknr(Reference ref) {
        String iknr = converter.convertKostentraegerIknr();
        String alternative = converter.convertKostentraegerIknrAlternative();
        if (NullOrEmptyUtil.isNullOrEmpty(iknr) && NullOrEmptyUtil.isNullOrEmpty(alternative)) {
            iknr = UnknownUtil.generateUnknownIkNr();
        }

        if (NullOrEmptyUtil.isNullOrEmpty(iknr)) {
            iknr = UnknownUtil.generateUnknownIkNr();
        }
        Identifier identifier = IdentifierUtil.prepare(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/v2-0203", "XX"),
                "http://fhir.de/NamingSystem/arge-ik/iknr", iknr);
        ref.setIdentifier(identifier);
        if (!NullOrEmptyUtil.isNullOrEmpty(alternative)) {
            Identifier idTmp = ref.getIdentifier();
            // copy() keeps the type and system of the primary identifier, so only the value
            // differs in the alternative.
            Identifier idAlt = identifier.copy().setValue(alternative);
            ExtensionUtils.addExtension(idTmp, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.ALTERNATIVE_IK, idAlt);
        }
    }

    /**
     * The call order here sets the order of the extensions in the resource.
     */
    private void convertExtension() {
        this.convertEinlesedatumKarte();
        this.convertOnlinepruefung();
        this.convertVersionEgk();
        this.convertGenerationEgk();
        this.convertVersichertenart();
        this.convertKostenerstattung();
        this.convertWop();
        this.convertBesonderePersonengruppe();
        this.convertDmpKennzeichen();
        this.convertRuhenderLeistungsanspruch();
        this.convertZuzahlungsstatus();
        this.convertSktZusatzangabe();
    }

    private void convertEinlesedatumKarte() {
        Date date = converter.convertEinlesedatumKarte();
        ExtensionUtils.addDateTimeExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.EINLESEDATUMKARTE, date);
    }

    /**
     * The ONLINEPRUEFUNG container is created on every call and holds timestamp, result, error
     * code and Fachdienst check digit as sub-extensions.
     */
    private void convertOnlinepruefung() {
        Extension ext = ExtensionUtils.addExtensionExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.ONLINEPRUEFUNG);
        Date date = converter.convertOnlinepruefungZeitstempel();
        ExtensionUtils.addDateTimeExtension(ext, "timestamp", date);
        String ergebnis = converter.convertOnlinepruefungErgebnis();
        ExtensionUtils.addCodeExtension(ext, "ergebnis", ergebnis);
        byte[] errorCode = converter.convertOnlinepruefungErrorCode();
        // When a timestamp and a result exist but no error code was supplied, a single zero byte
        // is stored as the error code.
        if (!NullOrEmptyUtil.isNullOrEmpty(date) && !NullOrEmptyUtil.isNullOrEmpty(ergebnis) && errorCode == null) {
            errorCode = new byte[]{0};
        }
        ExtensionUtils.addBase64Extension(ext, "errorCode", errorCode);
        String pruefziffer = converter.convertOnlinePruefungPruefzifferFachdienst();
        ExtensionUtils.addStringExtension(ext, "pruefzifferFachdienst", pruefziffer);
    }

    private void convertVersionEgk() {
        String version = converter.convertVersionEgk();
        ExtensionUtils.addStringExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.VERSIONEGK, version);
    }

    private void convertGenerationEgk() {
        String generation = converter.convertGenerationEgk();
        ExtensionUtils.addStringExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.GENERATIONEGK, generation);
    }

    private void convertVersichertenart() {
        KBVVSSFHIRKBVVERSICHERTENSTATUS status = converter.convertVersichertenart();
        ExtensionUtils.addCodingExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.VERSICHERTENART, status);
    }

    /**
     * A container with four boolean sub-extensions, one per reimbursement area, is created on each
     * call.
     */
    private void convertKostenerstattung() {
        Extension ext = ExtensionUtils.addExtensionExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.KOSTENERSTATTUNG);
        this.convertAerztlicheVersorgnung(ext);
        this.convertZahnaerztlicheVersorgnung(ext);
        this.convertIstStationaererBereich(ext);
        this.convertIstVeranlassteLeistungen(ext);
    }

    private void convertAerztlicheVersorgnung(Extension ext) {
        Boolean bool = converter.convertIstKostenerstattungAerztlicheVersorgnung();
        ExtensionUtils.addBooleanExtension(ext, "aerztlicheVersorgung", bool);
    }

    private void convertZahnaerztlicheVersorgnung(Extension ext) {
        Boolean bool = converter.convertIstKostenerstattungZahnaerztlicheVersorgnung();
        ExtensionUtils.addBooleanExtension(ext, "zahnaerztlicheVersorgung", bool);
    }

    private void convertIstStationaererBereich(Extension ext) {
        Boolean bool = converter.convertIstKostenerstattungStationaererBereich();
        ExtensionUtils.addBooleanExtension(ext, "stationaererBereich", bool);
    }

    private void convertIstVeranlassteLeistungen(Extension ext) {
        Boolean bool = converter.convertIstKostenerstattungVeranlassteLeistungen();
        ExtensionUtils.addBooleanExtension(ext, "veranlassteLeistungen", bool);
    }

    /**
     * Only a two-character WOP value is coded, so null or any other length adds no extension.
     */
    private void convertWop() {
        String wop = converter.convertWop();
        if (wop != null && wop.length() == 2) {
            ExtensionUtils.addCodingExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.WOP, "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP", wop);
        }
    }

    private void convertBesonderePersonengruppe() {
        KBVVSSFHIRKBVPERSONENGRUPPE bpg = converter.convertBesonderePersonengruppe();
        ExtensionUtils.addCodingExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.BESONDEREPERSONENGRUPPE, bpg);
    }

    private void convertDmpKennzeichen() {
        KBVVSSFHIRKBVDMP dmp = converter.convertDmp();
        ExtensionUtils.addCodingExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.DMPKENNZEICHEN, dmp);
    }

    /**
     * The extension needs both the kind and the start date. The end date is optional and forms the
     * "dauer" period together with the start, and the kind is coded without a system.
     */
    private void convertRuhenderLeistungsanspruch() {
        String rl = converter.convertRuhenderLeistungsanspruchArt();
        Date beginn = converter.convertRuhenderLeistungsanspruchBeginn();
        if (!NullOrEmptyUtil.isNullOrEmpty(rl) && !NullOrEmptyUtil.isNullOrEmpty(beginn)) {
            Extension ext = ExtensionUtils.addExtensionExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.RUHENDERLEISTUNGSANSPRUCH);
            ExtensionUtils.addCodingExtension(ext, "art", null, rl);
            Date ende = converter.convertRuhenderLeistungsanspruchEnde();
            PeriodWrapper.of(beginn, ende).addAsExtension(ext, "dauer");
        }
    }

    /**
     * The container is added only when the exemption flag is known, and the valid-until date is
     * written alongside it.
     */
    private void convertZuzahlungsstatus() {
        Boolean status = converter.convertIstVonZuzahlungspflichtBefreit();
        if (!NullOrEmptyUtil.isNullOrEmpty(status)) {
            Extension ext = ExtensionUtils.addExtensionExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.ZUZAHLUNGSSTATUS);
            ExtensionUtils.addBooleanExtension(ext, "status", status);
            Date date = converter.convertBefreiungZuzahlungspflichtBis();
            ExtensionUtils.addDateExtension(ext, "gueltigBis", date);
        }
    }

    private void convertSktZusatzangabe() {
        String string = converter.convertSktZusatzangabe();
        ExtensionUtils.addStringExtension(coverage, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.SKTZUSATZANGABE, string);
    }

    /**
     * The narrative is taken from the converter, not from the built Coverage.
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrankenversicherungsverhaeltnis(converter);
    }

    /**
     * Returns the first identifier's system, or null when there are none. Since convertIdentifier
     * allows at most one identifier, this is that identifier's system: for a KVID it is kvid-10,
     * and for a PKV number it is null because none is set.
     */
    private String findIdSystem() {
        if (coverage.getIdentifier().isEmpty()) {
            return null;
        }
        return coverage.getIdentifier().get(0).getSystem();
    }
}
