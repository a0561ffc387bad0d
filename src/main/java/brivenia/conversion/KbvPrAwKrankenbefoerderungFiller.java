/*
 * Converts the values held by a KbvPrAwKrankenbefoerderung converter into a FHIR R4
 * ServiceRequest. toFhir fills the inherited res resource in a fixed order, reading form values
 * from the inherited converter. The performer step builds one Befoerderungsmittel reference and
 * hangs nested extensions onto it for trip details, equipment, care, start and destination places,
 * and an optional justification. The reason-code step adds one coded concept per Hauptleistung
 * flag that is set, some enriched with an operation date or extra treatment details. A missing
 * start or destination set aborts the conversion with BriveniaException.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.QuantityWrapper;

import java.util.Collection;
import java.util.Date;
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

/**
 * Filler bound to one converter; toFhir writes into the res instance from the superclass, so the
 * order of the add steps sets the order of elements in the result.
 */
final class KbvPrAwKrankenbefoerderungFiller extends
    BriveniaMusterFiller<KbvPrAwKrankenbefoerderung> {

  /**
   * Used only to dump the finished resource at debug level at the end of toFhir.
   */
  private static final Logger LOG =
      LoggerFactory.getLogger(KbvPrAwKrankenbefoerderungFiller.class);

  /**
   * The converter passed here is handed to the superclass and is the source of the form values
   * read below.
   */
  public KbvPrAwKrankenbefoerderungFiller(KbvPrAwKrankenbefoerderung converter) {
    super(converter);
  }

  /**
   * Fills res field by field. Because addPerformer throws BriveniaException when Startort or Zielort
   * is missing, no result is returned in that case.
   */
  public ServiceRequest toFhir() {
    addStatus();
    addIntent();
    addCode();
    addSubject();
    addEncounter();
    addOccurrence();
    addAuthoredOn();
    // Steps before this one have already written into res when addPerformer throws, so res is left
    // partly filled.
    addPerformer();
    // Reason codes come last; each flag set on the converter adds its own entry.
    addReasonCode();

    // res.toString() is built even when debug is off, since Java evaluates the argument before the
    // call.
    LOG.debug(res.toString());
    return res;
  }

  private void addCode() {
    // The code is a fixed constant, independent of any converter value.
    res.setCode(KBVCSAWRessourcentyp.KRANKENBEFOERDERUNG.toCodeableConcept());
  }

  private void addOccurrence() {
    final Date date = converter.getBefoerderungsdatum();
    // The Befoerderungsdatum fills the occurrence[x] choice as a dateTime.
    res.setOccurrence(new DateTimeType(date));
  }

  private void addPerformer() {
    final FhirReference2 id =
        BriveniaUtils.requireNonNull(converter.getBefoerderungsmittelRef(), "Befoerderungsmittel fehlt");
    // One Reference instance is created and shared: it is added to res as performer first, and the
    // helpers below attach their extensions to that same object, so those extensions appear on the
    // performer in res.
    final Reference reference = id.toReference();
    res.addPerformer(reference);

    // Extension order on the reference follows this call order: trip details, equipment, care,
    // start and destination, then the optional justification.
    addLokalisationZusatzinformation(reference);
    addMedizinischTechnischeAusstattung(reference);
    addMedizinischFachlicheBetreuung(reference);
    addStartZielort(reference);
    addBegruendung(reference);
  }

  private void addLokalisationZusatzinformation(final Reference ref) {
    final Extension lokalisationZusatzInfo = new Extension(
        BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION.getUrl());
    // The container is attached before its sub-extensions are added; this works because the
    // reference holds this same Extension object, so later additions still show up in the output.
    ref.addExtension(lokalisationZusatzInfo);

    boolean hinfahrt = converter.getIstHinfahrt();
    // Hinfahrt and Rueckfahrt are written as independent flags, so both may be true in one
    // request.
    ExtensionUtils.addBooleanExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_HINFAHRT,
        NullOrEmptyUtil.isTrue(hinfahrt));

    boolean rueckfahrt = converter.getIstRueckfahrt();
    ExtensionUtils.addBooleanExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_RUECKFAHRT,
        NullOrEmptyUtil.isTrue(rueckfahrt));

    // Wartezeit and Anzahl Mitfahrer are passed on as plain strings, with no parsing or range
    // check here.
    String wartezeit = converter.getWartezeit();
    ExtensionUtils.addStringExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_WARTEZEIT, wartezeit);

    String anzahl = converter.getAnzahlMitfahrer();
    ExtensionUtils.addStringExtension(lokalisationZusatzInfo, BriveniaExtensionUrls.AWKrankenbefoerderung.LOKALISATION_ZUSATZINFORMATION_ANZAHL_MITFAHRER_BEI_GEMEINSCHAFTSFAHRTEN, anzahl);
  }

  private void addMedizinischTechnischeAusstattung(final Reference ref) {
    final Extension ext = new Extension(
        BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG.getUrl());
    // Same attach-then-fill pattern as the trip-details container.
    ref.addExtension(ext);

    boolean notwendig = converter.getIstMedizinischTechnischeAusstattungNotwendig();
    // Unlike the trip flags, these four booleans go in as read, without a NullOrEmptyUtil.isTrue
    // call.
    ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_AUSSTATTUNG_NOTWENDIG,
        notwendig);

    boolean stuhl = converter.getIstTragestuhlNotwendig();
    ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_TRAGESTUHL,
        stuhl);

    boolean umsetzbar = converter.getIstNichtUmsetzbarAusRollstuhl();
    ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_NICHT_UMSETZBAR_AUS_ROLLSTUHL,
        umsetzbar);

    boolean liegend = converter.getIstLiegend();
    ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_LIEGEND,
        liegend);

    String text = converter.getMedizinischTechnischeAusstattungAndere();
    // Free text for other equipment sits alongside the four flags in the same container.
    ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_ANDERE, text);
  }

  private void addMedizinischFachlicheBetreuung(Reference ref) {
    final Extension ext = new Extension(
        BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_FACHLICHE_BETREUUNG.getUrl());
    ref.addExtension(ext);

    boolean bool = converter.getIstMedizinischFachlicheBetreuungNotwendig();
    // The Betreuung flag passes through NullOrEmptyUtil.isTrue, like the trip flags.
    ExtensionUtils.addBooleanExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_FACHLICHE_BETREUUNG_BETREUUNG_NOTWENDIG,
        NullOrEmptyUtil.isTrue(bool));

    String text = converter.getMedizinischFachlicheBetreuungBeschreibung();
    // The description is added whether or not the flag is true; this method does not link the two.
    ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWKrankenbefoerderung.MEDIZINISCH_FACHLICHE_BETREUUNG_BESCHREIBUNG_DER_BETREUUNG, text);
  }

  private void addStartZielort(final Reference ref) {
    final Extension startZielOrt =
        new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.START_ZIELORT.getUrl());
    // Start and destination share one container; Startort is checked and written before Zielort,
    // so a missing Startort throws before the Zielort is read.
    ref.addExtension(startZielOrt);
    addStartOrt(startZielOrt);
    addZielOrt(startZielOrt);
  }

  /**
   * The Startort is mandatory: a null or empty set stops the conversion with BriveniaException. Each
   * element becomes its own STARTORT_VON sub-extension, in the set's iteration order.
   */
  private void addStartOrt(Extension ext) {
    final Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> von =
        converter.getStartort();
    if (von == null || von.isEmpty()) {
      throw new BriveniaException("Mindestens ein Startort wird benoetigt");
    }
    // For example, a set of two values yields two STARTORT_VON entries in the container, each a
    // codeable concept built from one value set entry.
    von.forEach(
        typ -> ExtensionUtils.addCodeableConceptExtension(ext,
            BriveniaExtensionUrls.AWKrankenbefoerderung.START_ZIELORT_STARTORT_VON.getUrl(), typ));
  }

  private void addZielOrt(Extension ext) {
    final Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> nach =
        converter.getZielOrt();
    // Same rule as for the Startort: at least one destination is required.
    if (nach == null || nach.isEmpty()) {
      throw new BriveniaException("Mindestens ein Ziel-Ort wird benoetigt");
    }
    nach.forEach(
        typ -> ExtensionUtils.addCodeableConceptExtension(ext,
            BriveniaExtensionUrls.AWKrankenbefoerderung.START_ZIELORT_ZIELORT_NACH.getUrl(), typ));
  }

  private void addBegruendung(final Reference ref) {
    final Collection<FhirReference2> referenzen =
        converter.getBegruendungDesBefoerderungsmittelDiagnoseRefs();
    final Collection<String> freitexte =
        converter.getBegruendungDesBefoerderungsmittelFreitext();


    // The justification container is left out entirely when both sources are null or empty; if
    // either has content, both helpers run and each skips a null collection on its own. Example:
    // no diagnosis references and one free text yield a container with exactly one
    // BEGRUENDUNG_FREITEXT entry.
    if ((referenzen == null || referenzen.isEmpty()) && (freitexte == null || freitexte.isEmpty())) {
      return;
    }

    final Extension begruendung =
        new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.BEGRUENDUNG.getUrl());
    ref.addExtension(begruendung);
    addReferenzen(referenzen, begruendung);
    addFreitexte(freitexte, begruendung);

  }

  private void addReferenzen(final Collection<FhirReference2> referenzen, Extension begruendung) {
    if (referenzen != null) {
      // Each diagnosis reference becomes its own BEGRUENDUNG_REFERENZ sub-extension, converted to
      // a FHIR Reference.
      for (final FhirReference2 referenz : referenzen) {
        ExtensionWrapper.from(BriveniaExtensionUrls.AWKrankenbefoerderung.BEGRUENDUNG_REFERENZ,
            referenz.toReference()).addTo(begruendung);
      }
    }
  }

  private void addFreitexte(final Collection<String> freitexte, Extension begruendung) {
    if (freitexte != null) {
      // One BEGRUENDUNG_FREITEXT sub-extension per string, in the collection's iteration order.
      for (final String freitext : freitexte) {
        ExtensionWrapper
            .forString(BriveniaExtensionUrls.AWKrankenbefoerderung.BEGRUENDUNG_FREITEXT, freitext)
            .addTo(begruendung);
      }
    }
  }

  private void addReasonCode() {
    // Seven independent checks; each adds a reason code only when its flag holds, so the result
    // can carry none, one or several codes, in this fixed order.
    obtainKrankenhausVollOderTeilstationaer();
    obtainKrankenhausVorOderNachstationaer();
    obtainAmbulanteOperationGemaess115B();
    obtainAmbulanteOperationVorOderNachbehandlung();
    obtainAmbulanteBehandlungBeimVertragsarzt();
    obtainAmbulanteBehandlungImKrankenhaus();
    obtainAmbulanteBehandlungSonstige();
  }

  /**
   * Builds one reason code for a Hauptleistung when the flag holds and otherwise does nothing. The
   * optional consumer enriches the concept with extensions before it is stored. The text is set
   * afterwards, overwriting whatever text toCodeableConcept placed, and a null text clears it.
   */
  private void addReasonCodeElement(final Boolean bool,
      final KBVCSAWKrankenbefoerderungHauptleistung leistung, final String text,
      final Consumer<CodeableConcept> consumer) {
    // A null Boolean is handed straight to NullOrEmptyUtil.isTrue; nothing is added unless it
    // reports true.
    if (NullOrEmptyUtil.isTrue(bool)) {
      final CodeableConcept cc = leistung.toCodeableConcept(text);
      // Callers pass null when the Hauptleistung needs no extra data, as both Krankenhaus variants
      // do.
      if (consumer != null) {
        consumer.accept(cc);
      }
      cc.setText(text);
      res.addReasonCode(cc);
    }
  }

  private void obtainKrankenhausVollOderTeilstationaer() {
    final Boolean bool = converter.getIstKrankenhausVollOderTeilstationaer();
    // No Behandlungsdaten and no consumer, so the concept carries only the code and no text.
    addReasonCodeElement(bool,
        KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOLL_ODER_TEILSTATIONAER, null, null);
  }

  private void obtainKrankenhausVorOderNachstationaer() {
    final Boolean bool = converter.getIstKrankenhausVorOderNachstationaer();
    final String string = converter.getKrankenhausVorOderNachstationaerBehandlungsdaten();
    addReasonCodeElement(bool,
        KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOR_ODER_NACHSTATIONAER, string, null);
  }

  private void obtainAmbulanteOperationGemaess115B() {
    final Boolean bool = converter.getIstAmbulanteOperationGemaess115B();
    // Both operation variants read the same Behandlungsdaten and attach the same Operationsdatum;
    // if both flags are true, two concepts carry identical text and date.
    final String string = converter.getAmbulanteOperationBehandlungsdaten();
    addReasonCodeElement(bool,
        KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_OPERATION_AMBULANTE_OPERATION_GEM_115_B_SGB_V,
        string, this::addExtensionOperationsdatum);
  }

  private void obtainAmbulanteOperationVorOderNachbehandlung() {
    final Boolean bool = converter.getIstAmbulanteOperationVorOderNachbehandlung();
    final String string = converter.getAmbulanteOperationBehandlungsdaten();
    addReasonCodeElement(bool,
        KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_OPERATION_VOR_ODER_NACHBEHANDLUNG,
        string, this::addExtensionOperationsdatum);
  }

  private void obtainAmbulanteBehandlungBeimVertragsarzt() {
    // All three ambulante Behandlung variants share addExtensionReasonCodeZusatz, so each one that
    // is set gets its own container, filled from the same converter values.
    final Boolean bool = converter.getAmbulanteBehandlungBeimVertragsarzt();
    addReasonCodeElement(bool,
        KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_BEIM_VERTRAGSARZT, null,
        this::addExtensionReasonCodeZusatz);
  }

  private void obtainAmbulanteBehandlungImKrankenhaus() {
    final Boolean bool = converter.getIstAmbulanteBehandlungImKrankenhaus();
    addReasonCodeElement(bool,
        KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_IM_KRANKENHAUS, null,
        this::addExtensionReasonCodeZusatz);
  }

  private void obtainAmbulanteBehandlungSonstige() {
    final Boolean bool = converter.getIstAmbulanteBehandlungSonstige();
    // Only the Sonstige variant contributes text; the other two ambulante variants pass null.
    final String string = converter.getAmbulanteBehandlungSonstigeText();
    addReasonCodeElement(bool, KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_SONSTIGE,
        string, this::addExtensionReasonCodeZusatz);
  }

  private void addExtensionOperationsdatum(final CodeableConcept cc) {
    // Read once per concept and not checked here, so a null date is left to
    // ExtensionWrapper.forDate.
    final Date date = converter.getOperationsdatum();
    ExtensionWrapper.forDate(BriveniaExtensionUrls.AWKrankenbefoerderung.OPERATIONSDATUM, date)
        .addTo(cc);
  }

  private void addExtensionReasonCodeZusatz(final CodeableConcept cc) {
    // Built detached from the concept, unlike the containers on the performer reference, so it can
    // still be dropped below if it stays empty.
    final Extension zusatzInfo =
        new Extension(BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN.getUrl());

    // Each helper reads one converter value and adds it through a wrapper; the emptiness check
    // below depends on what those wrappers add for the values given.
    addIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(zusatzInfo);
    addIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat(zusatzInfo);
    addAmbulanteBehandlungVoraussichtlicheBehandlungsdauer(zusatzInfo);
    addIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen(
        zusatzInfo);
    addAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige(zusatzInfo);
    addAmbulanteBehandlungHochfrequenteBehandlungVergelichbarerAusnahmefall(zusatzInfo);
    addIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2(zusatzInfo);

    // The container is attached to the concept only if it holds at least one sub-extension.
    if (!zusatzInfo.hasExtension()) {
      return;
    }
    cc.addExtension(zusatzInfo);
  }

  private void addIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(final Extension ext) {
    final Integer anzahl = converter.getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche();
    // Frequency per week as a quantity: the two strings are a display unit and the UCUM code /wk,
    // so an anzahl of 3 reads as 3 per week.
    QuantityWrapper.of(anzahl, "Anzahl/Woche", "/wk").toExtensionWrapper(
        BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_PRO_WOCHE)
        .addTo(ext);
  }

  private void addIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat(final Extension ext) {
    final Integer anzahl = converter.getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat();
    // Same quantity form with the unit code mo, so a value of 6 reads as six months.
    QuantityWrapper.of(anzahl, "Monat(e)", "mo").toExtensionWrapper(
        BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_MONATE)
        .addTo(ext);
  }

  private void addAmbulanteBehandlungVoraussichtlicheBehandlungsdauer(final Extension ext) {
    final String dauer = converter.getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer();
    // The expected duration stays a free string.
    ExtensionWrapper
        .forString(
            BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSDAUER,
            dauer)
        .addTo(ext);
  }

  private void addIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen(
      final Extension ext) {

    final Boolean bool =
        converter.getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen();
    // Both boolean sub-extensions in this container take the Boolean as read, including null, with
    // no NullOrEmptyUtil.isTrue check.
    ExtensionWrapper
        .forBoolean(
            BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN,
            bool)
        .addTo(ext);
  }

  private void addAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige(
      final Extension ext) {

    final String sonstige =
        converter.getAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige();

    ExtensionWrapper
        .forString(
            BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE,
            sonstige)
        .addTo(ext);
  }

  private void addAmbulanteBehandlungHochfrequenteBehandlungVergelichbarerAusnahmefall(
      final Extension ext) {

    final String string =
        converter.getAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall();
    // The vergleichbarer Ausnahmefall is text, while the Anlage 2 case below is a flag.
    ExtensionWrapper
        .forString(
            BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL,
            string)
        .addTo(ext);
  }

  private void addIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2(
      final Extension ext) {

    final Boolean bool = converter.getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2();
    ExtensionWrapper
        .forBoolean(
            BriveniaExtensionUrls.AWKrankenbefoerderung.ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_GEMAESS_ANLAGE_2,
            bool)
        .addTo(ext);
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrankenbefoerderung(converter);
  }
}
