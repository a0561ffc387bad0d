/*
 * Flattens a FHIR R4 ServiceRequest into plain fields that the getters expose. The constructor
 * runs convertFromFhir once, which reads subject, occurrence date, performers with their nested
 * extensions, authoredOn, encounter and reason codes, in that order. Performer extensions are
 * dispatched by URL to one reader per group; each reader walks the nested sub-extensions and
 * assigns the matching field, throwing RuntimeException on any URL it does not know. Reason codes
 * are mapped to enum constants; each present code sets its Boolean flag to TRUE and may also pull
 * free text, an operation date or a block of further details from the same CodeableConcept.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Package-private and final. An instance is complete once constructed, because conversion runs
 * inside the constructor rather than on the first getter call.
 */
final class KbvPrAwKrankenbefoerderungReader extends FhirReader<ServiceRequest>
      implements KbvPrAwKrankenbefoerderung {

   /**
    * Set only by readOperationsdatum, and only when an ambulatory-operation reason code carries
    * the operation-date extension; otherwise it stays null.
    */
   private Date operationsdatum;
   /**
    * Primitive flags like this one default to false when their sub-extension is absent, so a
    * getter cannot tell an absent value from an explicit false.
    */
   private boolean istHinfahrt;
   private Date befoerderungsdatum;
   /**
    * Holds the reference of the last performer read, because readPerformer overwrites it on each
    * iteration.
    */
   private FhirReference2 befoerderungsmittelRef;
   private boolean istRueckfahrt;
   private String wartezeit;
   private String anzahlMitfahrer;
   private boolean istMedizinischTechnischeAusstattungNotwendig;
   private boolean istTragestuhlNotwendig;
   private boolean istNichtUmsetzbarAusRollstuhl;
   private boolean istLiegend;
   private String medizinischTechnischeAusstattungAndere;
   private boolean istMedizinischFachlicheBetreuungNotwendig;
   private String medizinischFachlicheBetreuungBeschreibung;
   /**
    * A set, so the same start code given twice in the resource is stored once; for example, two
    * startort_von entries with equal codes give a set of size 1.
    */
   private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> startort = new HashSet<>();
   private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> zielOrt = new HashSet<>();
   /**
    * The two lists keep input order and duplicates, unlike startort and zielOrt.
    */
   private List<FhirReference2> begruendungDesBefoerderungsmittelDiagnoseRef = new ArrayList<>();
   private List<String> begruendungDesBefoerderungsmittelFreitext = new ArrayList<>();
   /**
    * Each boxed Boolean filled from reason codes is either null (code absent) or TRUE; nothing in
    * this class assigns FALSE.
    */
   private Boolean istKrankenhausVollOderTeilstationaer;
   private Boolean istKrankenhausVorOderNachstationaer;
   private String krankenhausVorOderNachstationaerBehandlungsdaten;
   private Boolean istAmbulanteOperationGemaess115B;
   private Boolean istAmbulanteOperationVorOderNachbehandlung;
   private Boolean ambulanteBehandlungBeimVertragsarzt;
   private Boolean istAmbulanteBehandlungImKrankenhaus;
   private Boolean istAmbulanteBehandlungSonstige;
   private String ambulanteBehandlungSonstigeText;
   /**
    * Shared by both ambulatory-operation reason codes. When both are present, the text of the code
    * listed later in reasonCode is kept.
    */
   private String ambulanteOperationBehandlungsdaten;
   private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
   private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
   private String ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
   private Boolean istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
   private String ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;
   private String ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;
   private Boolean istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
   private FhirReference2 begegnungRef;
   private Date ausstellungsdatum;
   private FhirReference2 patientRef;

   // =========================================================================

   public KbvPrAwKrankenbefoerderungReader(final ServiceRequest serviceRequest) {
      // Field initializers for the sets and lists run after super returns and before
      // convertFromFhir, so the readers can add to them without null checks.
      super(serviceRequest, BriveniaProfile.KRANKENBEFOERDERUNG);
      convertFromFhir();
   }

   @Override
   public Date getOperationsdatum() {
      return operationsdatum;
   }

   @Override
   public boolean getIstHinfahrt() {
      return istHinfahrt;
   }

   @Override
   public Date getBefoerderungsdatum() {
      return befoerderungsdatum;
   }

   @Override
   public FhirReference2 getBefoerderungsmittelRef() {
      return befoerderungsmittelRef;
   }

   @Override
   public boolean getIstRueckfahrt() {
      return istRueckfahrt;
   }

   @Override
   public String getWartezeit() {
      return wartezeit;
   }

   @Override
   public String getAnzahlMitfahrer() {
      return anzahlMitfahrer;
   }

   @Override
   public boolean getIstMedizinischTechnischeAusstattungNotwendig() {
      return istMedizinischTechnischeAusstattungNotwendig;
   }

   @Override
   public boolean getIstTragestuhlNotwendig() {
      return istTragestuhlNotwendig;
   }

   @Override
   public boolean getIstNichtUmsetzbarAusRollstuhl() {
      return istNichtUmsetzbarAusRollstuhl;
   }

   @Override
   public boolean getIstLiegend() {
      return istLiegend;
   }

   @Override
   public String getMedizinischTechnischeAusstattungAndere() {
      return medizinischTechnischeAusstattungAndere;
   }

   @Override
   public boolean getIstMedizinischFachlicheBetreuungNotwendig() {
      return istMedizinischFachlicheBetreuungNotwendig;
   }

   @Override
   public String getMedizinischFachlicheBetreuungBeschreibung() {
      return medizinischFachlicheBetreuungBeschreibung;
   }

   @Override
   public Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> getStartort() {
      // Returns the live set, so a caller that modifies it changes this reader's state. The
      // diagnosis-reference getter below works differently.
      return startort;
   }

   @Override
   public Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> getZielOrt() {
      return zielOrt;
   }

   @Override
   public List<FhirReference2> getBegruendungDesBefoerderungsmittelDiagnoseRefs() {
      // Builds a new ArrayList on each call, so changes made by the caller do not reach the stored
      // list.
      return new ArrayList<>(begruendungDesBefoerderungsmittelDiagnoseRef);
   }

   @Override
   public List<String> getBegruendungDesBefoerderungsmittelFreitext() {
      return begruendungDesBefoerderungsmittelFreitext;
   }

   @Override
   public Boolean getIstKrankenhausVollOderTeilstationaer() {
      return istKrankenhausVollOderTeilstationaer;
   }

   @Override
   public Boolean getIstKrankenhausVorOderNachstationaer() {
      return istKrankenhausVorOderNachstationaer;
   }

   @Override
   public String getKrankenhausVorOderNachstationaerBehandlungsdaten() {
      return krankenhausVorOderNachstationaerBehandlungsdaten;
   }

   @Override
   public Boolean getIstAmbulanteOperationGemaess115B() {
      return istAmbulanteOperationGemaess115B;
   }

   @Override
   public Boolean getIstAmbulanteOperationVorOderNachbehandlung() {
      return istAmbulanteOperationVorOderNachbehandlung;
   }

   @Override
   public Boolean getAmbulanteBehandlungBeimVertragsarzt() {
      return ambulanteBehandlungBeimVertragsarzt;
   }

   @Override
   public Boolean getIstAmbulanteBehandlungImKrankenhaus() {
      return istAmbulanteBehandlungImKrankenhaus;
   }

   @Override
   public Boolean getIstAmbulanteBehandlungSonstige() {
      return istAmbulanteBehandlungSonstige;
   }

   @Override
   public String getAmbulanteBehandlungSonstigeText() {
      return ambulanteBehandlungSonstigeText;
   }

   @Override
   public String getAmbulanteOperationBehandlungsdaten() {
      return ambulanteOperationBehandlungsdaten;
   }

   @Override
   public Integer getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche() {
      return istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
   }

   @Override
   public Integer getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat() {
      return istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
   }

   @Override
   public String getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer() {
      return ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
   }

   @Override
   public Boolean getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen() {
      return istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
   }

   @Override
   public String getAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige() {
      return ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;
   }

   @Override
   public String getAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall() {
      return ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;
   }

   @Override
   public Boolean getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2() {
      return istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
   }

   @Override
   public FhirReference2 getBegegnungRef() {
      return begegnungRef;
   }

   @Override
   public Date getAusstellungsdatum() {
      return ausstellungsdatum;
   }

   @Override
   public FhirReference2 getPatientRef() {
      return patientRef;
   }

   // =========================================================================

   public void convertFromFhir() {
      // Being public, this can be called again. A second call re-reads everything: scalar fields
      // are overwritten and the sets absorb repeats, but both lists receive every entry a second
      // time. readOccurence clears ambulanteOperationBehandlungsdaten before readReasonCode may
      // set it again, so that order matters.
      readPatient();
      readOccurence();
      readPerformer();
      readAuthoredOn();
      readEncounter();
      readReasonCode();
   }

   private void readPatient() {
      // res is the resource field inherited from FhirReader. The subject Reference is converted
      // through FhirReference2.fromFhir.
      patientRef = FhirReference2.fromFhir(res.getSubject());
   }

   private void readOccurence() {
      ambulanteOperationBehandlungsdaten = null;
      // HAPI's getOccurrenceDateTimeType throws if occurrence holds a different choice type, such
      // as a Period.
      befoerderungsdatum = res.getOccurrenceDateTimeType().getValue();
   }

   private void readPerformer() {
      final List<Reference> performers = res.getPerformer();
      // The extensions of every performer are read into the same fields, but
      // befoerderungsmittelRef keeps only the last performer. With performers [A, B], the
      // reference is B, while the start and destination sets hold codes from both.
      for (final Reference performer : performers) {
         befoerderungsmittelRef = FhirReference2.fromFhir(performer);
         readPerformerExtensions(performer);
      }
   }

   private void readPerformerExtensions(final Reference performer) {
      for (final Extension ext : performer.getExtension()) {
         // Dispatch is on the full extension URL. An unrecognised URL aborts the whole conversion
         // with a RuntimeException instead of being skipped.
         switch (ext.getUrl()) {
            case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ort_Zusatzinformation":
               readLokalisationZusatzInformation(ext);
               break;
            case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_technische_Ausstattung":
               readMedizinischTechnischeAusstattung(ext);
               break;
            case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_fachliche_Betreuung":
               readMedizinischFachlicheBetreuung(ext);
               break;
            // Start and destination codes go into sets rather than single fields, so one resource
            // can name several origins or destinations.
            case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Start_Zielort":
               readStartZielort(ext);
               break;
            case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Performer_Begruednung":
               readBegruendung(ext);
               break;
            default:
               throw new RuntimeException("Unknown URL " + ext.getUrl());
         }
      }
   }

   private void readLokalisationZusatzInformation(final Extension ext) {
      for (final Extension extension : ext.getExtension()) {
         // Sub-extensions use short relative URLs. The wrapper is built before the URL is checked,
         // and each case picks its typed accessor: boolean for the direction flags, string for
         // waiting time and passenger count.
         final TypeWrapper wrapper = TypeWrapper.fromExtension(extension);
         switch (extension.getUrl()) {
            case "hinfahrt":
               istHinfahrt = wrapper.obtainBoolean();
               break;
            case "rueckfahrt":
               istRueckfahrt = wrapper.obtainBoolean();
               break;
            case "wartezeit":
               // Waiting time and passenger count are kept as text and are not parsed into
               // numbers.
               wartezeit = wrapper.obtainString();
               break;
            case "anzahl_Mitfahrer_bei_Gemeinschaftsfahrten":
               anzahlMitfahrer = wrapper.obtainString();
               break;
            default:
               throw new RuntimeException("Unknown URL " + extension.getUrl());
         }
      }
   }

   private void readMedizinischTechnischeAusstattung(final Extension ext) {
      for (final Extension extension : ext.getExtension()) {
         // A repeated sub-extension URL overwrites the earlier value, so the last occurrence wins
         // for each flag.
         final TypeWrapper wrapper = TypeWrapper.fromExtension(extension);
         switch (extension.getUrl()) {
            case "ausstattung_notwendig":
               istMedizinischTechnischeAusstattungNotwendig = wrapper.obtainBoolean();
               break;
            case "tragestuhl":
               istTragestuhlNotwendig = wrapper.obtainBoolean();
               break;
            case "nicht_umsetzbar_aus_Rollstuhl":
               istNichtUmsetzbarAusRollstuhl = wrapper.obtainBoolean();
               break;
            case "liegend":
               istLiegend = wrapper.obtainBoolean();
               break;
            case "andere":
               medizinischTechnischeAusstattungAndere = wrapper.obtainString();
               break;
            default:
               throw new RuntimeException("Unknown URL " + extension.getUrl());
         }
      }
   }

   private void readMedizinischFachlicheBetreuung(final Extension ext) {
      for (final Extension extension : ext.getExtension()) {
         final TypeWrapper wrapper = TypeWrapper.fromExtension(extension);
         // Both sub-extensions are optional. A missing betreuung_notwendig leaves the flag false.
         switch (extension.getUrl()) {
            case "betreuung_notwendig":
               istMedizinischFachlicheBetreuungNotwendig = wrapper.obtainBoolean();
               break;
            case "beschreibung_der_betreuung":
               medizinischFachlicheBetreuungBeschreibung = wrapper.obtainString();
               break;
            default:
               throw new RuntimeException("Unknown URL " + extension.getUrl());
         }
      }
   }

   private void readStartZielort(final Extension ext) {
      for (final Extension extension : ext.getExtension()) {
         // The value is cast directly, so a sub-extension whose value is not a CodeableConcept
         // fails with ClassCastException. The code is also resolved before the URL is checked, so
         // even an unknown URL first needs a valid concept.
         final CodeableConcept cc = (CodeableConcept) extension.getValue();
         final KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach code = KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach
               .fromCodeableConcept(cc);
         switch (extension.getUrl()) {
            case "startort_von":
               startort.add(code);
               break;
            case "zielort_nach":
               zielOrt.add(code);
               break;
            default:
               throw new RuntimeException("Unknown URL " + extension.getUrl());
         }
      }
   }

   private void readBegruendung(final Extension ext) {
      for (final Extension extension : ext.getExtension()) {
         final TypeWrapper wrapper = TypeWrapper.fromExtension(extension);
         switch (extension.getUrl()) {
            case "referenz":
               // Both kinds may repeat and are appended in document order, so one extension can
               // contribute several references and several texts.
               begruendungDesBefoerderungsmittelDiagnoseRef.add(wrapper.obtainFhirReference());
               break;
            case "freitext":
               begruendungDesBefoerderungsmittelFreitext.add(wrapper.obtainString());
               break;
            default:
               throw new RuntimeException("Unknown URL " + extension.getUrl());
         }
      }
   }

   private void readAuthoredOn() {
      // authoredOn is copied unchanged into ausstellungsdatum; it stays null when the resource has
      // none.
      ausstellungsdatum = res.getAuthoredOn();
   }

   private void readEncounter() {
      begegnungRef = FhirReference2.fromFhir(res.getEncounter());
   }

   private void readReasonCode() {
      // Each reason code is resolved to an enum constant and handled on its own, so several codes
      // can set several flags. For example, full-inpatient and contracted-doctor codes together
      // set both of those Booleans to TRUE.
      for (final CodeableConcept reasonCode : res.getReasonCode()) {
         final KBVCSAWKrankenbefoerderungHauptleistung code = KBVCSAWKrankenbefoerderungHauptleistung
               .fromCodeableConcept(reasonCode);
         switch (code) {
            case KRANKENHAUS_VOLL_ODER_TEILSTATIONAER:
               istKrankenhausVollOderTeilstationaer = Boolean.TRUE;
               break;
            case KRANKENHAUS_VOR_ODER_NACHSTATIONAER:
               istKrankenhausVorOderNachstationaer = Boolean.TRUE;
               // For this code the treatment data comes from the concept's text element, not from
               // a separate extension.
               krankenhausVorOderNachstationaerBehandlungsdaten = reasonCode.getText();
               break;
            case AMBULANTE_OPERATION_AMBULANTE_OPERATION_GEM_115_B_SGB_V:
               istAmbulanteOperationGemaess115B = Boolean.TRUE;
               ambulanteOperationBehandlungsdaten = reasonCode.getText();
               // The operation date is looked up on this same CodeableConcept. Without it,
               // operationsdatum keeps whatever value it had before.
               readOperationsdatum(reasonCode);
               break;
            case AMBULANTE_OPERATION_VOR_ODER_NACHBEHANDLUNG:
               istAmbulanteOperationVorOderNachbehandlung = Boolean.TRUE;
               ambulanteOperationBehandlungsdaten = reasonCode.getText();
               readOperationsdatum(reasonCode);
               break;
            case AMBULANTE_BEHANDLUNG_BEIM_VERTRAGSARZT:
               ambulanteBehandlungBeimVertragsarzt = Boolean.TRUE;
               // Only the three ambulatory-treatment codes read the additional-details extension;
               // on every other code that extension is not looked at.
               readZusatzinfos(reasonCode);
               break;
            case AMBULANTE_BEHANDLUNG_IM_KRANKENHAUS:
               istAmbulanteBehandlungImKrankenhaus = Boolean.TRUE;
               readZusatzinfos(reasonCode);
               break;
            case AMBULANTE_BEHANDLUNG_SONSTIGE:
               istAmbulanteBehandlungSonstige = Boolean.TRUE;
               ambulanteBehandlungSonstigeText = reasonCode.getText();
               readZusatzinfos(reasonCode);
               break;
            default:
               // Reached only for enum constants not listed above. Unknown codes abort the
               // conversion here, whereas readZusatzinfos skips unknown entries.
               throw new RuntimeException("Unknown Code " + code);
         }
      }
   }

   private void readZusatzinfos(final CodeableConcept reasonCode) {
      // getExtensionByUrl returns null when the extension is absent, which leaves every frequency,
      // duration and mobility field unset.
      Extension extension = reasonCode.getExtensionByUrl(
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ReasonCode_Zusatz");
      if (extension != null) {
         for (final Extension ext : extension.getExtension()) {
            final TypeWrapper wrapper = TypeWrapper.fromExtension(ext);
            switch (ext.getUrl()) {
               case "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche":
                  // The quantity is converted with intValue, which drops any fraction: a value of
                  // 2.5 per week is stored as 2.
                  istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche = wrapper.obtainQuantityValue().intValue();
                  break;
               case "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate":
                  istVoraussichtlicheBehandlungsfrequenzAnzahlMonat = wrapper.obtainQuantityValue().intValue();
                  break;
               case "ambulante_Behandlung_voraussichtliche_Behandlungsdauer":
                  ambulanteBehandlungVoraussichtlicheBehandlungsdauer = wrapper.obtainString();
                  break;
               case "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen":
                  istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen = wrapper
                        .obtainBoolean();
                  break;
               case "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige":
                  ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige = wrapper.obtainString();
                  break;
               case "ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall":
                  ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall = wrapper.obtainString();
                  break;
               case "ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2":
                  istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2 = wrapper.obtainBoolean();
                  break;
               // Unlike the performer readers, this one skips unknown sub-extension URLs without
               // raising an error.
               default:
               // ignored
            }
         }
      }
   }

   private void readOperationsdatum(final CodeableConcept reasonCode) {
      Extension ext = reasonCode.getExtensionByUrl(
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ambulante_Operation_Operationsdatum");
      if (ext != null) {
         // Writes only when the extension exists. With two operation codes, the date comes from
         // the later code that carries the extension.
         operationsdatum = TypeWrapper.fromExtension(ext).obtainDate();
      }

   }

   // =========================================================================

   @Override
   public String toString() {
      // Starts from FhirReader's own toString, then appends one "name: value," line per field,
      // ordered alphabetically by field name. The trailing comma and newline are also appended
      // after the last entry.
      final StringBuilder sb = new StringBuilder(super.toString());

      sb.append("ambulanteBehandlungBeimVertragsarzt: ").append(ambulanteBehandlungBeimVertragsarzt).append(",\n");
      sb.append("ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige: ")
            .append(ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige).append(",\n");
      sb.append("ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall: ")
            .append(ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall).append(",\n");
      sb.append("ambulanteBehandlungSonstigeText: ").append(ambulanteBehandlungSonstigeText).append(",\n");
      sb.append("ambulanteBehandlungVoraussichtlicheBehandlungsdauer: ")
            .append(ambulanteBehandlungVoraussichtlicheBehandlungsdauer).append(",\n");
      sb.append("ambulanteOperationBehandlungsdaten: ").append(ambulanteOperationBehandlungsdaten).append(",\n");
      sb.append("anzahlMitfahrer: ").append(anzahlMitfahrer).append(",\n");
      sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
      sb.append("befoerderungsdatum: ").append(befoerderungsdatum).append(",\n");
      // The three reference labels end in Id, but the value printed is the FhirReference2 object's
      // own string form.
      sb.append("befoerderungsmittelId: ").append(befoerderungsmittelRef).append(",\n");
      sb.append("begegnungId: ").append(begegnungRef).append(",\n");
      sb.append("begruendungDesBefoerderungsmittelDiagnoseRef: ").append(begruendungDesBefoerderungsmittelDiagnoseRef)
            .append(",\n");
      sb.append("begruendungDesBefoerderungsmittelFreitext: ").append(begruendungDesBefoerderungsmittelFreitext)
            .append(",\n");
      sb.append(
            "istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen: ")
            .append(istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen)
            .append(",\n");
      sb.append("istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2: ")
            .append(istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2).append(",\n");
      sb.append("istAmbulanteBehandlungImKrankenhaus: ").append(istAmbulanteBehandlungImKrankenhaus).append(",\n");
      sb.append("istAmbulanteBehandlungSonstige: ").append(istAmbulanteBehandlungSonstige).append(",\n");
      sb.append("istAmbulanteOperationGemaess115B: ").append(istAmbulanteOperationGemaess115B).append(",\n");
      sb.append("istAmbulanteOperationVorOderNachbehandlung: ").append(istAmbulanteOperationVorOderNachbehandlung)
            .append(",\n");
      sb.append("istHinfahrt: ").append(istHinfahrt).append(",\n");
      sb.append("istKrankenhausVollOderTeilstationaer: ").append(istKrankenhausVollOderTeilstationaer).append(",\n");
      sb.append("istKrankenhausVorOderNachstationaer: ").append(istKrankenhausVorOderNachstationaer).append(",\n");
      sb.append("istLiegend: ").append(istLiegend).append(",\n");
      sb.append("istMedizinischFachlicheBetreuungNotwendig: ").append(istMedizinischFachlicheBetreuungNotwendig)
            .append(",\n");
      sb.append("istMedizinischTechnischeAusstattungNotwendig: ").append(istMedizinischTechnischeAusstattungNotwendig)
            .append(",\n");
      sb.append("istNichtUmsetzbarAusRollstuhl: ").append(istNichtUmsetzbarAusRollstuhl).append(",\n");
      sb.append("istRueckfahrt: ").append(istRueckfahrt).append(",\n");
      sb.append("istTragestuhlNotwendig: ").append(istTragestuhlNotwendig).append(",\n");
      sb.append("istVoraussichtlicheBehandlungsfrequenzAnzahlMonat: ")
            .append(istVoraussichtlicheBehandlungsfrequenzAnzahlMonat).append(",\n");
      sb.append("istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche: ")
            .append(istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche).append(",\n");
      sb.append("krankenhausVorOderNachstationaerBehandlungsdaten: ")
            .append(krankenhausVorOderNachstationaerBehandlungsdaten).append(",\n");
      sb.append("medizinischFachlicheBetreuungBeschreibung: ").append(medizinischFachlicheBetreuungBeschreibung)
            .append(",\n");
      sb.append("medizinischTechnischeAusstattungAndere: ").append(medizinischTechnischeAusstattungAndere)
            .append(",\n");
      sb.append("operationsdatum: ").append(operationsdatum).append(",\n");
      sb.append("patientId: ").append(patientRef).append(",\n");
      // Sets print in HashSet iteration order, which need not match the order the codes appeared
      // in the resource.
      sb.append("startort: ").append(startort).append(",\n");
      sb.append("wartezeit: ").append(wartezeit).append(",\n");
      sb.append("zielOrt: ").append(zielOrt).append(",\n");

      return sb.toString();
   }
}
