/*
 * Builds a FHIR R4 ServiceRequest for a Krankenbefoerderung by reading each value from a
 * KbvPrAwKrankenbefoerderung converter and writing it either as a standard element or as a nested
 * extension. convertSpecific is the entry point: it fills the serviceRequest held by the base
 * class step by step and returns that same object. The transport details sit as extensions on the
 * single performer Reference. The Hauptleistung flags become reason codes, and some of those get
 * their own extensions through a callback. A missing Befoerderungsmittel id, start place set or
 * destination set stops the conversion with an exception.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrankenbefoerderung;
import brivenia.exception.BriveniaException;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.ExtensionUtils;

import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.QuantityWrapper;

/**
 * Fills the ServiceRequest inherited from BriveniaMusterFiller with the Krankenbefoerderung data read
 * from the converter.
 */
public class KbvPrAwKrankenbefoerderungFiller extends BriveniaMusterFiller {
    /**
     * Kept with its concrete type, besides being handed to the base class, so the add and obtain
     * methods can call the Krankenbefoerderung-specific convert methods.
     */
    private final KbvPrAwKrankenbefoerderung converter;
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrankenbefoerderungFiller.class);

    public KbvPrAwKrankenbefoerderungFiller(KbvPrAwKrankenbefoerderung converter) {
        super(converter);
        this.converter = converter;
    }

    /**
     * Runs the fill steps in a fixed order and returns the base class's serviceRequest. This order
     * also sets the order of repeated content: performer extensions follow addPerformer's sequence
     * and reason codes follow addReasonCode's. If any step throws, for example on a missing start
     * place, the request stays partly filled and nothing is returned.
     */
    @Override
    public ServiceRequest convertSpecific() {
        this.addStatus();
        this.addIntent();
        this.addCode();
        this.addSubject();
        this.addEncounter();
        this.addOccurrence();
        this.addAuthoredOn();
        this.addPerformer();
        this.addReasonCode();

        LOG.debug(serviceRequest.toString());

        return serviceRequest;
    }

    /**
     * Sets a fixed code from KBVCSAWRessourcentyp that does not depend on converter data.
     */
    private void addCode() {
        this.serviceRequest.setCode(KBVCSAWRessourcentyp.KRANKENBEFOERDERUNG.toCodeableConcept());
    }

    /**
     * The Befoerderungsdatum from the converter becomes the request's occurrence as a dateTime
     * value.
     */
    private void addOccurrence() {
        final Date date = this.converter.convertBefoerderungsdatum();
        this.serviceRequest.setOccurrence(new DateTimeType(date));
    }

    private void addPerformer() {
        // Objects.requireNonNull throws NullPointerException with the message "Befoerderungsmittel
        // fehlt" when the id is null, before any performer is added.
        final String id = Objects.requireNonNull(this.converter.convertBefoerderungsmittelId(), "Befoerderungsmittel fehlt");
        final Reference reference = BriveniaReference
                .fromId(BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL, id)
                .obtainReference();
        // The reference is added first and extended afterwards. The extensions still reach the
        // performer because the same Reference object is changed in place.
        this.serviceRequest.addPerformer(reference);

        //Performer Profilerweiterungen:
        this.addLokalisationZusatzinformation(reference);
        this.addMedizinischTechnischeAusstattung(reference);
        this.addMedizinischFachlicheBetreuung(reference);
        // addStartZielort can throw BriveniaException. By then the first two extensions are
        // already on the reference, and addBegruendung never runs.
        this.addStartZielort(reference);
        this.addBegruendung(reference);
    }

    /**
     * Groups four sub-extensions under one LOKALISATION_ZUSATZINFORMATION extension: Hinfahrt and
     * Rueckfahrt as booleans, then Wartezeit and Anzahl Mitfahrer as strings. The wrapper is
     * attached to the reference whatever the converter returns.
     */
    private void addLokalisationZusatzinformation(final Reference ref) {
        final Extension lokalisationZusatzInfo = new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION.getUrl());
        final boolean hinfahrt = this.converter.convertIstHinfahrt();
        ExtensionUtils.addBooleanExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_HINFAHRT, NullOrEmptyUtil.isTrue(hinfahrt));
        final boolean rueckfahrt = this.converter.convertIstRueckfahrt();
        ExtensionUtils.addBooleanExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_RUECKFAHRT, NullOrEmptyUtil.isTrue(rueckfahrt));
        final String wartezeit = this.converter.convertWartezeit();
        ExtensionUtils.addStringExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_WARTEZEIT, wartezeit);
        final String anzahl = this.converter.convertAnzahlMitfahrer();
        ExtensionUtils.addStringExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_ANZAHL_MITFAHRER_BEI_GEMEINSCHAFTSFAHRTEN, anzahl);
        ref.addExtension(lokalisationZusatzInfo);
    }

    /**
     * Follows the same pattern as addLokalisationZusatzinformation, with four boolean flags
     * followed by the free text for other equipment, all under one wrapper extension.
     */
    private void addMedizinischTechnischeAusstattung(final Reference ref) {
        final Extension ext = new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG.getUrl());
        final boolean notwendig = this.converter.convertIstMedizinischTechnischeAusstattungNotwendig();
        ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_AUSSTATTUNG_NOTWENDIG, NullOrEmptyUtil.isTrue(notwendig));
        final boolean stuhl = this.converter.convertIstTragestuhlNotwendig();
        ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_TRAGESTUHL, NullOrEmptyUtil.isTrue(stuhl));
        final boolean umsetzbar = this.converter.convertIstNichtUmsetzbarAusRollstuhl();
        ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_NICHT_UMSETZBAR_AUS_ROLLSTUHL, NullOrEmptyUtil.isTrue(umsetzbar));
        final boolean liegend = this.converter.convertIstLiegend();
        ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_LIEGEND, NullOrEmptyUtil.isTrue(liegend));
        final String text = this.converter.convertMedizinischTechnischeAusstattungAndere();
        ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_ANDERE, text);
        ref.addExtension(ext);
    }

    /**
     * Holds one boolean and one description text under a single wrapper, which is always attached
     * to the performer reference.
     */
    private void addMedizinischFachlicheBetreuung(final Reference ref) {
        final Extension ext = new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_FACHLICHE_BETREUUNG.getUrl());
        final boolean bool = this.converter.convertIstMedizinischFachlicheBetreuungNotwendig();
        ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_FACHLICHE_BETREUUNG_BETREUUNG_NOTWENDIG, NullOrEmptyUtil.isTrue(bool));
        final String text = this.converter.convertMedizinischFachlicheBetreuungBeschreibung();
        ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_FACHLICHE_BETREUUNG_BESCHREIBUNG_DER_BETREUUNG, text);
        ref.addExtension(ext);
    }

    /**
     * Start places are always added before destinations. If both sets are empty, the start place
     * error is the one reported, and in either failure the START_ZIELORT extension is never
     * attached to the reference.
     */
    private void addStartZielort(final Reference ref) {
        final Extension startZielOrt = new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.START_ZIELORT.getUrl());
        this.addStartOrt(startZielOrt);
        this.addZielOrt(startZielOrt);
        ref.addExtension(startZielOrt);
    }

    private void addStartOrt(final Extension ext) {
        final Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> von = this.converter.convertStartort();
        // A null or empty start set aborts conversion with BriveniaException. Each entry becomes its
        // own repeated sub-extension, in the set's iteration order.
        if ((von == null) || von.isEmpty()) {
            throw new BriveniaException("Mindestens ein Startort wird benoetigt");
        }
        von.forEach(typ -> ExtensionUtils.addCodeableConceptExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.START_ZIELORT_STARTORT_VON, typ));
    }

    /**
     * Mirrors addStartOrt for the destination set, with its own error message and sub-extension
     * URL.
     */
    private void addZielOrt(final Extension ext) {
        final Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> nach = this.converter.convertZielOrt();
        if ((nach == null) || nach.isEmpty()) {
            throw new BriveniaException("Mindestens ein Ziel-Ort wird benoetigt");
        }
        nach.forEach(typ -> ExtensionUtils.addCodeableConceptExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.START_ZIELORT_ZIELORT_NACH, typ));
    }

    /**
     * Returns early when both collections are null or empty, so no empty BEGRUENDUNG extension
     * appears. If only one of them has entries, the helper for the other one adds nothing.
     */
    private void addBegruendung(final Reference ref) {
        final Collection<String> referenzen = this.converter.convertBegruendungDesBefoerderungsmittelDiagnoseRef();
        final Collection<String> freitexte = this.converter.convertBegruendungDesBefoerderungsmittelFreitext();
        if (((referenzen == null) || referenzen.isEmpty()) && ((freitexte == null) || freitexte.isEmpty())) {
            return;
        }

        final Extension begruendung = new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.BEGRUENDUNG.getUrl());
        // References are added before free texts, so inside BEGRUENDUNG every REFERENZ
        // sub-extension comes before every FREITEXT one. Example: references ["d1"] and texts
        // ["a", "b"] give three sub-extensions in the order d1, a, b.
        this.addReferenzen(referenzen, begruendung);
        this.addFreitexte(freitexte, begruendung);
        ref.addExtension(begruendung);
    }

    /**
     * The null check is needed because addBegruendung also reaches this method when only free
     * texts exist. Each id becomes a reference built with the DIAGNOSE profile.
     */
    private void addReferenzen(final Collection<String> referenzen, final Extension begruendung) {
        if (referenzen != null) {
            for (final String referenz : referenzen) {
                ExtensionWrapper.forReference(BriveniaExtensionUrls.AWKrankenbefoerderung.BEGRUENDUNG_REFERENZ, BriveniaReference.fromId(BriveniaProfile.DIAGNOSE, referenz)).addTo(begruendung);
            }
        }
    }

    private void addFreitexte(final Collection<String> freitexte, final Extension begruendung) {
        if (freitexte != null) {
            for (final String freitext : freitexte) {
                ExtensionWrapper.forString(BriveniaExtensionUrls.AWKrankenbefoerderung.BEGRUENDUNG_FREITEXT, freitext).addTo(begruendung);
            }
        }
    }

    /**
     * Checks each Hauptleistung in a fixed order, and each one whose flag is set adds its own
     * reason code, so several can appear. Example: if voll- oder teilstationaer and ambulante
     * Behandlung sonstige are both set, reasonCode gets two entries in that order, and the second
     * carries the sonstige text plus the Zusatzinformationen callback's result.
     */
    private void addReasonCode() {
        this.obtainKrankenhausVollOderTeilstationaer();
        this.obtainKrankenhausVorOderNachstationaer();
        this.obtainAmbulanteOperationGemaess115B();
        this.obtainAmbulanteOperationVorOderNachbehandlung();
        this.obtainAmbulanteBehandlungBeimVertragsarzt();
        this.obtainAmbulanteBehandlungImKrankenhaus();
        this.obtainAmbulanteBehandlungSonstige();
    }

    /**
     * Does nothing unless NullOrEmptyUtil.isTrue accepts the flag. The optional consumer runs on
     * the concept before it is added, so callbacks such as addExtensionOperationsdatum change the
     * object that ends up in reasonCode. With a null consumer, only the code and the given text
     * are added.
     */
    private void addReasonCodeElement(final Boolean bool, final KBVCSAWKrankenbefoerderungHauptleistung leistung, final String text, final Consumer<CodeableConcept> consumer) {
        if (NullOrEmptyUtil.isTrue(bool)) {
            final CodeableConcept cc = leistung.toCodeableConcept(text);
            if (consumer != null) {
                consumer.accept(cc);
            }
            this.serviceRequest.addReasonCode(cc);
        }
    }

    /**
     * Passes no text and no callback, so this reason code carries only its code.
     */
    private void obtainKrankenhausVollOderTeilstationaer() {
        final Boolean bool = this.converter.convertIstKrankenhausVollOderTeilstationaer();
        this.addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOLL_ODER_TEILSTATIONAER, null, null);
    }

    private void obtainKrankenhausVorOderNachstationaer() {
        final Boolean bool = this.converter.convertIstKrankenhausVorOderNachstationaer();
        final String string = this.converter.convertKrankenhausVorOderNachstationaerBehandlungsdaten();
        this.addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOR_ODER_NACHSTATIONAER, string, null);
    }

    /**
     * Uses the same Behandlungsdaten text as obtainAmbulanteOperationVorOderNachbehandlung and,
     * through addExtensionOperationsdatum, the same Operationsdatum. If both flags are set, two
     * reason codes with identical text and date are produced.
     */
    private void obtainAmbulanteOperationGemaess115B() {
        final Boolean bool = this.converter.convertIstAmbulanteOperationGemaess115B();
        final String string = this.converter.convertAmbulanteOperationBehandlungsdaten();
        this.addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_OPERATION_AMBULANTE_OPERATION_GEM_115_B_SGB_V, string, this::addExtensionOperationsdatum);
    }

    private void obtainAmbulanteOperationVorOderNachbehandlung() {
        final Boolean bool = this.converter.convertIstAmbulanteOperationVorOderNachbehandlung();
        final String string = this.converter.convertAmbulanteOperationBehandlungsdaten();
        this.addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_OPERATION_VOR_ODER_NACHBEHANDLUNG, string, this::addExtensionOperationsdatum);
    }

    /**
     * Passes no text. All three ambulante Behandlung variants use the same Zusatzinformationen
     * callback, which reads the same converter values each time.
     */
    private void obtainAmbulanteBehandlungBeimVertragsarzt() {
        final Boolean bool = this.converter.convertAmbulanteBehandlungBeimVertragsarzt();
        this.addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_BEIM_VERTRAGSARZT, null, this::addExtensionReasonCodeZusatz);
    }

    private void obtainAmbulanteBehandlungImKrankenhaus() {
        final Boolean bool = this.converter.convertIstAmbulanteBehandlungImKrankenhaus();
        this.addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_IM_KRANKENHAUS, null, this::addExtensionReasonCodeZusatz);
    }

    private void obtainAmbulanteBehandlungSonstige() {
        final Boolean bool = this.converter.convertIstAmbulanteBehandlungSonstige();
        final String string = this.converter.convertAmbulanteBehandlungSonstigeText();
        this.addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_SONSTIGE, string, this::addExtensionReasonCodeZusatz);
    }

    /**
     * Puts the Operationsdatum as a date extension directly on the reason code's CodeableConcept,
     * not on the request itself.
     */
    private void addExtensionOperationsdatum(final CodeableConcept cc) {
        final Date date = this.converter.convertOperationsdatum();
        ExtensionWrapper.forDate(BriveniaExtensionUrls.AWKrankenbefoerderung.OPERATIONSDATUM, date).addTo(cc);
    }

    /**
     * Collects seven converter values under one ZUSATZINFORMATIONEN extension, in the order of the
     * calls below. Each call reads the converter again, so every reason code that uses this
     * callback gets the same set of sub-extensions.
     */
    private void addExtensionReasonCodeZusatz(final CodeableConcept cc) {
        final Extension zusatzInfo = new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN.getUrl());
        this.addIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(zusatzInfo);
        this.addIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat(zusatzInfo);
        this.addAmbulanteBehandlungVoraussichtlicheBehandlungsdauer(zusatzInfo);
        this.addIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen(zusatzInfo);
        this.addAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige(zusatzInfo);
        this.addAmbulanteBehandlungHochfrequenteBehandlungVergelichbarerAusnahmefall(zusatzInfo);
        this.addIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2(zusatzInfo);

        // Extension.hasExtension is false when no sub-extension was added. In that case a
        // reason code carries no empty Zusatzinformationen wrapper.
        if (zusatzInfo.hasExtension()) {
            cc.addExtension(zusatzInfo);
        }
    }

    /**
     * Wraps the weekly count as a quantity with the unit strings "Anzahl/Woche" and "/wk" before
     * turning it into a sub-extension of the Zusatzinformationen wrapper.
     */
    private void addIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(final Extension ext) {
        final Integer anzahl = this.converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche();
        QuantityWrapper.of(anzahl, "Anzahl/Woche", "/wk")
                .toExtensionWrapper(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_PRO_WOCHE)
                .addTo(ext);
    }

    /**
     * Like the weekly frequency, but the count is wrapped with the unit strings "Monat(e)" and
     * "mo".
     */
    private void addIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat(final Extension ext) {
        final Integer anzahl = this.converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat();
        QuantityWrapper.of(anzahl, "Monat(e)", "mo")
                .toExtensionWrapper(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_MONATE)
                .addTo(ext);
    }

    private void addAmbulanteBehandlungVoraussichtlicheBehandlungsdauer(final Extension ext) {
        final String dauer = this.converter.convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer();
        ExtensionWrapper.forString(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSDAUER, dauer).addTo(ext);
    }

    /**
     * Passes the Boolean to ExtensionWrapper as returned, without the NullOrEmptyUtil.isTrue step
     * that the performer extension flags go through.
     */
    private void addIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen(final Extension ext) {
        final Boolean bool = this.converter.convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen();
        ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN, bool).addTo(ext);
    }

    private void addAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige(final Extension ext) {
        final String sonstige = this.converter.convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige();
        ExtensionWrapper.forString(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE, sonstige).addTo(ext);
    }

    private void addAmbulanteBehandlungHochfrequenteBehandlungVergelichbarerAusnahmefall(final Extension ext) {
        final String string = this.converter.convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall();
        ExtensionWrapper.forString(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL, string).addTo(ext);
    }

    private void addIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2(final Extension ext) {
        final Boolean bool = this.converter.convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2();
        ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_GEMAESS_ANLAGE_2, bool).addTo(ext);
    }

    /**
     * Builds the human-readable narrative through BriveniaNarrativeHelper from the same converter
     * that supplied the structured fields.
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrankenbefoerderung(converter);
    }
}
