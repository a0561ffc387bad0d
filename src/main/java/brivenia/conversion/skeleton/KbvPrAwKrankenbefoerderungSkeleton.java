/*
 * Holds one set of values for the KbvPrAwKrankenbefoerderung interface as plain fields and returns
 * them unchanged through the overriding getters. An instance comes either from the public
 * constructor, which reads every getter of another implementation, or from the nested Builder. The
 * Builder's fluent setters fill duplicate fields, and build() hands those fields to the private
 * constructor. Only the Builder path makes up a value: a missing id becomes a random UUID string.
 * Lists and sets are passed by reference on both paths, so a builder, the instances it built and a
 * source instance can share the same collection objects. toString renders every field as one
 * labelled entry.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;
import brivenia.conversion.KbvPrAwKrankenbefoerderung;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Skeleton-Klasse für das KBV-Profil KBV_PR_BRIVENIA_Krankenbefoerderung. Implementiert das Interface
 * {@link KbvPrAwKrankenbefoerderung}.
 */
@SuppressWarnings("java:S6539")
public class KbvPrAwKrankenbefoerderungSkeleton implements KbvPrAwKrankenbefoerderung {

  // Attribute als private-Member
  private Date operationsdatum;
  /**
   * Boolean wrapper, unlike the primitive flags further down, so it can be null when no value was
   * given. Both constructors pass null through, so callers must tell null apart from false.
   */
  private Boolean ambulanteBehandlungBeimVertragsarzt;
  private String ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;
  private String ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;
  private String ambulanteBehandlungSonstigeText;
  private String ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
  private String ambulanteOperationBehandlungsdaten;
  /**
   * Kept as a String. Nothing in this class parses it or checks it as a number, so any text or
   * null reaches getAnzahlMitfahrer and toString as given.
   */
  private String anzahlMitfahrer;
  private Date befoerderungsdatum;
  /**
   * Reference object held exactly as supplied, with no check that it is present. It is null when
   * the source getter returns null or the builder setter is never called. The same holds for
   * begegnungRef and patientRef further down.
   */
  private FhirReference2 befoerderungsmittelRef;
  /**
   * Both constructors always assign this field, so the empty list created here is replaced in
   * every case. Afterwards it is either the list the source getter returned or the builder's own
   * list, and it is null if the source returned null.
   */
  private List<FhirReference2> begruendungDesBefoerderungsmittelDiagnoseRefs =
      new ArrayList<>();
  /**
   * Same rules as the diagnosis reference list above. A constructor always replaces it, so it may
   * be null or a list shared with the builder or source instance.
   */
  private List<String> begruendungDesBefoerderungsmittelFreitext =
      new ArrayList<>();
  /**
   * On the builder path this is never null, because the private constructor fills in a random UUID
   * string. On the copy-constructor path it stays null when the source returns null.
   */
  private String id;
  private Boolean istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
  private Boolean istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
  private Boolean istAmbulanteBehandlungImKrankenhaus;
  private Boolean istAmbulanteBehandlungSonstige;
  private Boolean istAmbulanteOperationGemaess115B;
  private Boolean istAmbulanteOperationVorOderNachbehandlung;
  /**
   * Primitive, so it has no unset state. A builder that never calls istHinfahrt yields false,
   * whereas the Boolean flags around it stay null when not set.
   */
  private boolean istHinfahrt;
  private Boolean istKrankenhausVollOderTeilstationaer;
  private Boolean istKrankenhausVorOderNachstationaer;
  /**
   * This flag and the four primitive flags after it follow the same rule as istHinfahrt: false
   * unless explicitly set to true.
   */
  private boolean istLiegend;
  private boolean istMedizinischFachlicheBetreuungNotwendig;
  private boolean istMedizinischTechnischeAusstattungNotwendig;
  private boolean istNichtUmsetzbarAusRollstuhl;
  private boolean istRueckfahrt;
  private boolean istTragestuhlNotwendig;
  /**
   * Integer wrapper, so null stands for a value that was never given. Nothing checks the range, so
   * zero or negative numbers pass through to the getter and toString unchanged.
   */
  private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
  private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
  private String krankenhausVorOderNachstationaerBehandlungsdaten;
  private String medizinischFachlicheBetreuungBeschreibung;
  private String medizinischTechnischeAusstattungAndere;
  /**
   * Like the lists, a constructor always replaces this set. When it is the builder's default
   * HashSet, adding an equal element twice keeps one copy, and iteration order, which toString
   * shows, is not defined.
   */
  private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> startort =
      new HashSet<>();
  private String wartezeit;
  /**
   * Same rules as startort: a constructor replaces it, it may be shared with the builder or
   * source, and its order is undefined when it is a HashSet.
   */
  private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> zielOrt =
      new HashSet<>();
  private FhirReference2 begegnungRef;
  /**
   * Holds the Date object itself, not a copy, and java.util.Date is mutable. A caller that later
   * changes the Date it passed in also changes what getAusstellungsdatum returns. The same applies
   * to operationsdatum and befoerderungsdatum.
   */
  private Date ausstellungsdatum;
  private FhirReference2 patientRef;

  /**
   * Konstruktor erzeugt eine Instanz der KbvPrAwKrankenbefoerderungSkeleton-Klasse und setzt alle
   * Attribute mit den Werten, die in der instance übergeben wurden.
   *
   * @param instance
   */
  public KbvPrAwKrankenbefoerderungSkeleton(final KbvPrAwKrankenbefoerderung instance) {
    // Reads each getter of the source once and stores the result as is, with no validation or
    // defaulting. instance must not be null, or this first call throws a NullPointerException. The
    // source may be another KbvPrAwKrankenbefoerderungSkeleton, which is one way to copy an
    // instance's field values.
    this.operationsdatum = instance.getOperationsdatum();
    this.ambulanteBehandlungBeimVertragsarzt = instance.getAmbulanteBehandlungBeimVertragsarzt();
    this.ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige = instance
        .getAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige();
    this.ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall = instance
        .getAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall();
    this.ambulanteBehandlungSonstigeText = instance.getAmbulanteBehandlungSonstigeText();
    this.ambulanteBehandlungVoraussichtlicheBehandlungsdauer =
        instance.getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer();
    this.ambulanteOperationBehandlungsdaten =
        instance.getAmbulanteOperationBehandlungsdaten();
    // Strings are immutable, so sharing the reference with the source has no side effects. This is
    // unlike the collection and Date fields.
    this.anzahlMitfahrer = instance.getAnzahlMitfahrer();
    this.befoerderungsdatum = instance.getBefoerderungsdatum();
    this.befoerderungsmittelRef = instance.getBefoerderungsmittelRef();

    // Stores the list object the source returns instead of building a new one. When the source is
    // a skeleton, whose getter hands out its internal list, both instances then change together
    // whenever one of them is modified.
    this.begruendungDesBefoerderungsmittelDiagnoseRefs =
        instance.getBegruendungDesBefoerderungsmittelDiagnoseRefs();

    this.begruendungDesBefoerderungsmittelFreitext = instance.getBegruendungDesBefoerderungsmittelFreitext();

    this.istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen =
        instance.getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen();
    this.istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2 =
        instance.getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2();
    this.istAmbulanteBehandlungImKrankenhaus = instance.getIstAmbulanteBehandlungImKrankenhaus();
    this.istAmbulanteBehandlungSonstige = instance.getIstAmbulanteBehandlungSonstige();
    this.istAmbulanteOperationGemaess115B = instance.getIstAmbulanteOperationGemaess115B();
    this.istAmbulanteOperationVorOderNachbehandlung = instance.getIstAmbulanteOperationVorOderNachbehandlung();
    // The primitive flags are copied as true or false. The Boolean fields above carry null over as
    // null.
    this.istHinfahrt = instance.getIstHinfahrt();
    this.istKrankenhausVollOderTeilstationaer = instance.getIstKrankenhausVollOderTeilstationaer();
    this.istKrankenhausVorOderNachstationaer = instance.getIstKrankenhausVorOderNachstationaer();
    this.istLiegend = instance.getIstLiegend();
    this.istMedizinischFachlicheBetreuungNotwendig = instance.getIstMedizinischFachlicheBetreuungNotwendig();
    this.istMedizinischTechnischeAusstattungNotwendig =
        instance.getIstMedizinischTechnischeAusstattungNotwendig();
    this.istNichtUmsetzbarAusRollstuhl = instance.getIstNichtUmsetzbarAusRollstuhl();
    this.istRueckfahrt = instance.getIstRueckfahrt();
    this.istTragestuhlNotwendig = instance.getIstTragestuhlNotwendig();
    this.istVoraussichtlicheBehandlungsfrequenzAnzahlMonat =
        instance.getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat();
    this.istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche =
        instance.getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche();
    this.krankenhausVorOderNachstationaerBehandlungsdaten =
        instance.getKrankenhausVorOderNachstationaerBehandlungsdaten();
    this.medizinischFachlicheBetreuungBeschreibung = instance.getMedizinischFachlicheBetreuungBeschreibung();
    this.medizinischTechnischeAusstattungAndere = instance.getMedizinischTechnischeAusstattungAndere();
    // Sets are taken over the same way as the lists, with no null check. A source returning null
    // leaves startort null, and getStartort then returns null.
    this.startort = instance.getStartort();
    this.wartezeit = instance.getWartezeit();
    this.zielOrt = instance.getZielOrt();
    // Reference objects are stored as returned. No check is made that they are present or point at
    // anything.
    this.begegnungRef = instance.getBegegnungRef();
    this.ausstellungsdatum = instance.getAusstellungsdatum();
    this.patientRef = instance.getPatientRef();
    // Unlike the builder path, no UUID is generated here, so a source id of null remains null in
    // the copy.
    this.id = instance.getId();
  }

  /**
   * Reached only through Builder.build(). Copies each builder field into the matching field and
   * validates nothing. A build with no setters called gives null references, wrappers and dates,
   * false primitive flags, the builder's empty collections and a generated id.
   */
  private KbvPrAwKrankenbefoerderungSkeleton(final Builder builder) {
    this.operationsdatum = builder.operationsdatum;
    this.ambulanteBehandlungBeimVertragsarzt = builder.ambulanteBehandlungBeimVertragsarzt;
    this.ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige =
        builder.ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;
    this.ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall =
        builder.ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;
    this.ambulanteBehandlungSonstigeText = builder.ambulanteBehandlungSonstigeText;
    this.ambulanteBehandlungVoraussichtlicheBehandlungsdauer =
        builder.ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
    this.ambulanteOperationBehandlungsdaten =
        builder.ambulanteOperationBehandlungsdaten;
    this.anzahlMitfahrer = builder.anzahlMitfahrer;
    this.befoerderungsdatum = builder.befoerderungsdatum;
    this.befoerderungsmittelRef = builder.befoerderungsmittelRef;
    // The builder's list objects are stored directly, so the new instance and the builder share
    // them. addTo calls on the builder after build() therefore also change this instance. Calling
    // build() twice yields two instances backed by the same lists.
    this.begruendungDesBefoerderungsmittelDiagnoseRefs = builder.begruendungDesBefoerderungsmittelDiagnoseRefs;
    this.begruendungDesBefoerderungsmittelFreitext = builder.begruendungDesBefoerderungsmittelFreitext;
    this.istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen =
        builder.istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
    this.istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2 =
        builder.istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
    this.istAmbulanteBehandlungImKrankenhaus = builder.istAmbulanteBehandlungImKrankenhaus;
    this.istAmbulanteBehandlungSonstige = builder.istAmbulanteBehandlungSonstige;
    this.istAmbulanteOperationGemaess115B = builder.istAmbulanteOperationGemaess115B;
    this.istAmbulanteOperationVorOderNachbehandlung = builder.istAmbulanteOperationVorOderNachbehandlung;
    // Builder primitives arrive as false when never set, so this instance cannot tell an explicit
    // false from a missing value for these flags.
    this.istHinfahrt = builder.istHinfahrt;
    this.istKrankenhausVollOderTeilstationaer = builder.istKrankenhausVollOderTeilstationaer;
    this.istKrankenhausVorOderNachstationaer = builder.istKrankenhausVorOderNachstationaer;
    this.istLiegend = builder.istLiegend;
    this.istMedizinischFachlicheBetreuungNotwendig = builder.istMedizinischFachlicheBetreuungNotwendig;
    this.istMedizinischTechnischeAusstattungNotwendig =
        builder.istMedizinischTechnischeAusstattungNotwendig;
    this.istNichtUmsetzbarAusRollstuhl = builder.istNichtUmsetzbarAusRollstuhl;
    this.istRueckfahrt = builder.istRueckfahrt;
    this.istTragestuhlNotwendig = builder.istTragestuhlNotwendig;
    this.istVoraussichtlicheBehandlungsfrequenzAnzahlMonat =
        builder.istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
    this.istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche =
        builder.istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
    this.krankenhausVorOderNachstationaerBehandlungsdaten =
        builder.krankenhausVorOderNachstationaerBehandlungsdaten;
    this.medizinischFachlicheBetreuungBeschreibung = builder.medizinischFachlicheBetreuungBeschreibung;
    this.medizinischTechnischeAusstattungAndere = builder.medizinischTechnischeAusstattungAndere;
    // The builder's sets are shared in the same way as its lists. A later addToStartort or
    // addToZielOrt on the builder shows up in every instance already built from it.
    this.startort = builder.startort;
    this.wartezeit = builder.wartezeit;
    this.zielOrt = builder.zielOrt;
    this.begegnungRef = builder.begegnungRef;
    this.ausstellungsdatum = builder.ausstellungsdatum;
    this.patientRef = builder.patientRef;
    // This is the only place a default value is created. A null builder id becomes a fresh random
    // UUID string of 36 characters, so two builds without id() get different ids. Only null
    // triggers this: an empty-string id is kept as it is.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }


  /**
   * Helper-Klasse (Builder pattern), um die Instanz der KbvPrAwKrankenbefoerderungSkeleton-Klasse
   * aufzubauen.
   *
   * <p>
   * Gemäß Builder-Pattern sind alle Attribute der Skeleton-Klasse im Builder dupliziert.
   */
  public static class Builder {

    /**
     * These builder fields mirror the outer fields with the same starting values. References,
     * Dates, Strings, Boolean and Integer fields start as null, and primitive flags start as
     * false.
     */
    private Date operationsdatum;
    private Boolean ambulanteBehandlungBeimVertragsarzt;
    private String ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;
    private String ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;
    private String ambulanteBehandlungSonstigeText;
    private String ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
    private String ambulanteOperationBehandlungsdaten;
    private String anzahlMitfahrer;
    private Date befoerderungsdatum;
    private FhirReference2 befoerderungsmittelRef;
    /**
     * Created for each builder so that addTo calls have a list to append to before any setter
     * runs. A later call of the list setter replaces this object, and the elements added before
     * are lost.
     */
    private List<FhirReference2> begruendungDesBefoerderungsmittelDiagnoseRefs =
        new ArrayList<>();
    private List<String> begruendungDesBefoerderungsmittelFreitext =
        new ArrayList<>();
    /**
     * Stays null unless id() is called, which leads the private constructor to generate a UUID
     * when build() runs.
     */
    private String id;
    private Boolean istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
    private Boolean istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
    private Boolean istAmbulanteBehandlungImKrankenhaus;
    private Boolean istAmbulanteBehandlungSonstige;
    private Boolean istAmbulanteOperationGemaess115B;
    private Boolean istAmbulanteOperationVorOderNachbehandlung;
    private boolean istHinfahrt;
    private Boolean istKrankenhausVollOderTeilstationaer;
    private Boolean istKrankenhausVorOderNachstationaer;
    private boolean istLiegend;
    private boolean istMedizinischFachlicheBetreuungNotwendig;
    private boolean istMedizinischTechnischeAusstattungNotwendig;
    private boolean istNichtUmsetzbarAusRollstuhl;
    private boolean istRueckfahrt;
    private boolean istTragestuhlNotwendig;
    /**
     * Null until the matching setter runs. build() passes null through without substituting a
     * value.
     */
    private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
    private Integer istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
    private String krankenhausVorOderNachstationaerBehandlungsdaten;
    private String medizinischFachlicheBetreuungBeschreibung;
    private String medizinischTechnischeAusstattungAndere;
    /**
     * HashSet that addToStartort appends to. An element equal to one already present is not added
     * a second time.
     */
    private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> startort =
        new HashSet<>();
    private String wartezeit;
    private Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> zielOrt =
        new HashSet<>();
    private FhirReference2 begegnungRef;
    private Date ausstellungsdatum;
    private FhirReference2 patientRef;

    /**
     * Setzt das Attribut ambulanteBehandlungBeimVertragsarzt im Builder.
     *
     * @param ambulanteBehandlungBeimVertragsarzt
     * @return Builder
     */
    public Builder ambulanteBehandlungBeimVertragsarzt(
        final Boolean ambulanteBehandlungBeimVertragsarzt) {
      // Every setter in this builder stores its argument without checks and returns this, so calls
      // can be chained. A later call for the same attribute overwrites the earlier value.
      this.ambulanteBehandlungBeimVertragsarzt = ambulanteBehandlungBeimVertragsarzt;
      return this;
    }


    /**
     * Setzt das Attribut ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige im Builder.
     *
     * @param ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige
     * @return Builder
     */
    public Builder ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige(
        final String ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige) {
      this.ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige =
          ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige;
      return this;
    }

    /**
     * Setzt das Attribut ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall im
     * Builder.
     *
     * @param ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall
     * @return Builder
     */
    public Builder ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall(
        final String ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall) {
      this.ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall =
          ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall;
      return this;
    }

    /**
     * Setzt das Attribut ambulanteBehandlungSonstigeText im Builder.
     *
     * @param ambulanteBehandlungSonstigeText
     * @return Builder
     */
    public Builder ambulanteBehandlungSonstigeText(
        final String ambulanteBehandlungSonstigeText) {
      this.ambulanteBehandlungSonstigeText = ambulanteBehandlungSonstigeText;
      return this;
    }

    /**
     * Setzt das Attribut ambulanteBehandlungVoraussichtlicheBehandlungsdauer im
     * Builder.
     *
     * @param ambulanteBehandlungVoraussichtlicheBehandlungsdauer
     * @return Builder
     */
    public Builder ambulanteBehandlungVoraussichtlicheBehandlungsdauer(
        final String ambulanteBehandlungVoraussichtlicheBehandlungsdauer) {
      this.ambulanteBehandlungVoraussichtlicheBehandlungsdauer =
          ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
      return this;
    }


    /**
     * Setzt das Attribut ambulanteOperationBehandlungsdaten im Builder.
     *
     * @param ambulanteOperationBehandlungsdaten
     * @return Builder
     */
    public Builder ambulanteOperationBehandlungsdaten(
        final String ambulanteOperationBehandlungsdaten) {
      this.ambulanteOperationBehandlungsdaten =
          ambulanteOperationBehandlungsdaten;
      return this;
    }


    /**
     * Setzt das Attribut anzahlMitfahrer im Builder.
     *
     * @param anzahlMitfahrer
     * @return Builder
     */
    public Builder anzahlMitfahrer(
        final String anzahlMitfahrer) {
      // Stored as text without parsing. For example "2" and "zwei" are both accepted.
      this.anzahlMitfahrer =
          anzahlMitfahrer;
      return this;
    }

    /**
     * Setzt das Attribut ausstellungsdatum im Builder.
     *
     * @param ausstellungsdatum
     * @return Builder
     */

    public Builder ausstellungsdatum(final Date ausstellungsdatum) {
      // The Date reference is kept, so changes to that Date object before or after build() are
      // visible in the built instance.
      this.ausstellungsdatum = ausstellungsdatum;
      return this;
    }

    /**
     * Setzt das Attribut befoerderungsdatum im Builder.
     *
     * @param befoerderungsdatum
     * @return Builder
     */
    public Builder befoerderungsdatum(final Date befoerderungsdatum) {
      this.befoerderungsdatum = befoerderungsdatum;
      return this;
    }


    /**
     * Setzt das Attribut befoerderungsmittelRef im Builder.
     *
     * @param befoerderungsmittelRef
     * @return Builder
     */
    public Builder befoerderungsmittelRef(
        final FhirReference2 befoerderungsmittelRef) {
      this.befoerderungsmittelRef = befoerderungsmittelRef;
      return this;
    }

    /**
     * Setzt das Attribut begruendungDesBefoerderungsmittelDiagnoseRefs im Builder.
     *
     * @param begruendungDesBefoerderungsmittelDiagnoseRefs
     * @return Builder
     */
    public Builder begruendungDesBefoerderungsmittelDiagnoseRefs(
        final List<FhirReference2> begruendungDesBefoerderungsmittelDiagnoseRefs) {
      // Replaces the whole list, including elements
      // addToBegruendungDesBefoerderungsmittelDiagnoseRefs already put into the default list. The
      // given list itself becomes the builder's list, so later addTo calls write into the caller's
      // object. If null was passed, those later calls throw a NullPointerException; an
      // unmodifiable list makes them throw UnsupportedOperationException.
      this.begruendungDesBefoerderungsmittelDiagnoseRefs =
          begruendungDesBefoerderungsmittelDiagnoseRefs;
      return this;
    }

    /**
     * Fügt der Liste begruendungDesBefoerderungsmittelDiagnoseRefs im Builder ein Element hinzu.
     *
     * @param begruendungDesBefoerderungsmittelDiagnoseRefs
     * @return Builder
     */
    public Builder addToBegruendungDesBefoerderungsmittelDiagnoseRefs(
        final FhirReference2 begruendungDesBefoerderungsmittelDiagnoseRefs) {
      // Appends to whatever list is current, either the default one or the one last passed to the
      // setter, and order follows call order. Example: addTo(a) then addTo(b) gives [a, b].
      // addTo(a), then the setter with [c], then addTo(d) gives [c, d].
      this.begruendungDesBefoerderungsmittelDiagnoseRefs.
          add(begruendungDesBefoerderungsmittelDiagnoseRefs);
      return this;
    }

    /**
     * Setzt das Attribut begruendungDesBefoerderungsmittelFreitext im Builder.
     *
     * @param begruendungDesBefoerderungsmittelFreitext
     * @return Builder
     */
    public Builder begruendungDesBefoerderungsmittelFreitext(
        final List<String> begruendungDesBefoerderungsmittelFreitext) {
      // Same replacement rules as the diagnosis reference setter. Texts added earlier are dropped,
      // and the passed list is used directly.
      this.begruendungDesBefoerderungsmittelFreitext =
          begruendungDesBefoerderungsmittelFreitext;
      return this;
    }

    /**
     * Fügt der Liste begruendungDesBefoerderungsmittelFreitext im Builder ein Element hinzu.
     *
     * @param begruendungDesBefoerderungsmittelFreitext
     * @return Builder
     */
    public Builder addToBegruendungDesBefoerderungsmittelFreitext(
        final String begruendungDesBefoerderungsmittelFreitext) {
      // Appends in call order to the current text list. With the default ArrayList, duplicates and
      // null entries are kept, so adding "x" twice gives ["x", "x"].
      this.begruendungDesBefoerderungsmittelFreitext.
          add(begruendungDesBefoerderungsmittelFreitext);
      return this;
    }




    /**
     * Setzt das Attribut id im Builder.
     *
     * @param id
     * @return Builder
     */
    public Builder id(final String id) {
      // Any non-null value, even an empty string, is used unchanged. Only null, including an
      // explicit id(null), lets the private constructor generate a UUID.
      this.id = id;
      return this;
    }


    /**
     * Setzt das Attribut
     * istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen
     * im Builder.
     *
     * @param istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen
     * @return Builder
     */
    public Builder istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen(
        final Boolean istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen) {
      // Accepts null, which puts the flag back into its unset state. This is unlike the primitive
      // flag setters such as istHinfahrt.
      this.istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen =
          istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
      return this;
    }


    /**
     * Setzt das Attribut istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2 im
     * Builder.
     *
     * @param istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2
     * @return Builder
     */
    public Builder istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2(
        final Boolean istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2) {
      this.istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2 =
          istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
      return this;
    }

    /**
     * Setzt das Attribut istAmbulanteBehandlungImKrankenhaus im
     * Builder.
     *
     * @param istAmbulanteBehandlungImKrankenhaus
     * @return Builder
     */
    public Builder istAmbulanteBehandlungImKrankenhaus(
        final Boolean istAmbulanteBehandlungImKrankenhaus) {
      this.istAmbulanteBehandlungImKrankenhaus =
          istAmbulanteBehandlungImKrankenhaus;
      return this;
    }

    /**
     * Setzt das Attribut istAmbulanteBehandlungSonstige im
     * Builder.
     *
     * @param istAmbulanteBehandlungSonstige
     * @return Builder
     */
    public Builder istAmbulanteBehandlungSonstige(
        final Boolean istAmbulanteBehandlungSonstige) {
      this.istAmbulanteBehandlungSonstige = istAmbulanteBehandlungSonstige;
      return this;
    }

    /**
     * Setzt das Attribut istAmbulanteOperationGemaess115B im Builder.
     *
     * @param istAmbulanteOperationGemaess115B
     * @return Builder
     */
    public Builder istAmbulanteOperationGemaess115B(
        final Boolean istAmbulanteOperationGemaess115B) {
      // Takes true, false or null. A value set earlier can be cleared by passing null.
      this.istAmbulanteOperationGemaess115B =
          istAmbulanteOperationGemaess115B;
      return this;
    }

    /**
     * Setzt das Attribut istAmbulanteOperationVorOderNachbehandlung
     * im Builder.
     *
     * @param istAmbulanteOperationVorOderNachbehandlung
     * @return Builder
     */
    public Builder istAmbulanteOperationVorOderNachbehandlung(
        final Boolean istAmbulanteOperationVorOderNachbehandlung) {
      this.istAmbulanteOperationVorOderNachbehandlung =
          istAmbulanteOperationVorOderNachbehandlung;
      return this;
    }

    /**
     * Setzt das Attribut istHinfahrt im Builder.
     *
     * @param istHinfahrt
     * @return Builder
     */
    public Builder istHinfahrt(final boolean istHinfahrt) {
      // Takes a primitive, so the flag cannot be reset to an unset state. The only values are true
      // and false, and false is the default.
      this.istHinfahrt = istHinfahrt;
      return this;
    }


    /**
     * Setzt das Attribut istKrankenhausVollOderTeilstationaer im Builder.
     *
     * @param istKrankenhausVollOderTeilstationaer
     * @return Builder
     */
    public Builder istKrankenhausVollOderTeilstationaer(
        final Boolean istKrankenhausVollOderTeilstationaer) {
      this.istKrankenhausVollOderTeilstationaer =
          istKrankenhausVollOderTeilstationaer;
      return this;
    }

    /**
     * Setzt das Attribut istKrankenhausVorOderNachstationaer im Builder.
     *
     * @param istKrankenhausVorOderNachstationaer
     * @return Builder
     */
    public Builder istKrankenhausVorOderNachstationaer(
        final Boolean istKrankenhausVorOderNachstationaer) {
      this.istKrankenhausVorOderNachstationaer =
          istKrankenhausVorOderNachstationaer;
      return this;
    }

    /**
     * Setzt das Attribut istLiegend im Builder.
     *
     * @param istLiegend
     * @return Builder
     */
    public Builder istLiegend(final boolean istLiegend) {
      this.istLiegend = istLiegend;
      return this;
    }


    /**
     * Setzt das Attribut istMedizinischFachlicheBetreuungNotwendig
     * im Builder.
     *
     * @param istMedizinischFachlicheBetreuungNotwendig
     * @return Builder
     */
    public Builder istMedizinischFachlicheBetreuungNotwendig(
        final boolean istMedizinischFachlicheBetreuungNotwendig) {
      this.istMedizinischFachlicheBetreuungNotwendig =
          istMedizinischFachlicheBetreuungNotwendig;
      return this;
    }


    /**
     * Setzt das Attribut istMedizinischTechnischeAusstattungNotwendig
     * im Builder.
     *
     * @param istMedizinischTechnischeAusstattungNotwendig
     * @return Builder
     */
    public Builder istMedizinischTechnischeAusstattungNotwendig(
        final boolean istMedizinischTechnischeAusstattungNotwendig) {
      this.istMedizinischTechnischeAusstattungNotwendig =
          istMedizinischTechnischeAusstattungNotwendig;
      return this;
    }

    /**
     * Setzt das Attribut istNichtUmsetzbarAusRollstuhl
     * im Builder.
     *
     * @param istNichtUmsetzbarAusRollstuhl
     * @return Builder
     */
    public Builder istNichtUmsetzbarAusRollstuhl(
        final boolean istNichtUmsetzbarAusRollstuhl) {
      this.istNichtUmsetzbarAusRollstuhl =
          istNichtUmsetzbarAusRollstuhl;
      return this;
    }

    /**
     * Setzt das Attribut istRueckfahrt
     * im Builder.
     *
     * @param istRueckfahrt
     * @return Builder
     */
    public Builder istRueckfahrt(final boolean istRueckfahrt) {
      this.istRueckfahrt =
          istRueckfahrt;
      return this;
    }


    /**
     * Setzt das Attribut istTragestuhlNotwendig
     * im Builder.
     *
     * @param istTragestuhlNotwendig
     * @return Builder
     */
    public Builder istTragestuhlNotwendig(
        final boolean istTragestuhlNotwendig) {
      this.istTragestuhlNotwendig =
          istTragestuhlNotwendig;
      return this;
    }

    /**
     * Setzt das Attribut istVoraussichtlicheBehandlungsfrequenzAnzahlMonat
     * im Builder.
     *
     * @param istVoraussichtlicheBehandlungsfrequenzAnzahlMonat
     * @return Builder
     */
    public Builder istVoraussichtlicheBehandlungsfrequenzAnzahlMonat(
        final Integer istVoraussichtlicheBehandlungsfrequenzAnzahlMonat) {
      // Takes an Integer, so null is accepted. An int argument is autoboxed, and no range check is
      // made.
      this.istVoraussichtlicheBehandlungsfrequenzAnzahlMonat =
          istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
      return this;
    }


    /**
     * Setzt das Attribut istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche
     * im Builder.
     *
     * @param istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche
     * @return Builder
     */
    public Builder istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(
        final Integer istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche) {
      this.istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche =
          istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
      return this;
    }


    /**
     * Setzt das Attribut krankenhausVorOderNachstationaerBehandlungsdaten
     * im Builder.
     *
     * @param krankenhausVorOderNachstationaerBehandlungsdaten
     * @return Builder
     */
    public Builder krankenhausVorOderNachstationaerBehandlungsdaten(
        final String krankenhausVorOderNachstationaerBehandlungsdaten) {
      this.krankenhausVorOderNachstationaerBehandlungsdaten =
          krankenhausVorOderNachstationaerBehandlungsdaten;
      return this;
    }


    /**
     * Setzt das Attribut medizinischFachlicheBetreuungBeschreibung
     * im Builder.
     *
     * @param medizinischFachlicheBetreuungBeschreibung
     * @return Builder
     */
    public Builder medizinischFachlicheBetreuungBeschreibung(
        final String medizinischFachlicheBetreuungBeschreibung) {
      this.medizinischFachlicheBetreuungBeschreibung =
          medizinischFachlicheBetreuungBeschreibung;
      return this;
    }

    /**
     * Setzt das Attribut medizinischTechnischeAusstattungAndere
     * im Builder.
     *
     * @param medizinischTechnischeAusstattungAndere
     * @return Builder
     */
    public Builder medizinischTechnischeAusstattungAndere(
        final String medizinischTechnischeAusstattungAndere) {
      this.medizinischTechnischeAusstattungAndere =
          medizinischTechnischeAusstattungAndere;
      return this;
    }

    /**
     * Setzt das Attribut operationsdatum im Builder.
     *
     * @param operationsdatum
     * @return Builder
     */
    public Builder operationsdatum(
        final Date operationsdatum) {
      this.operationsdatum = operationsdatum;
      return this;
    }

    /**
     * Setzt das Attribut patientRef im Builder.
     *
     * @param patientRef
     * @return Builder
     */

    public Builder patientRef(final FhirReference2 patientRef) {
      // No presence check is made here or in build(), so an instance without patientRef can be
      // built.
      this.patientRef = patientRef;
      return this;
    }


    /**
     * Setzt das Attribut startort im Builder.
     *
     * @param startort
     * @return Builder
     */

    public Builder startort(
        final Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> startort) {
      // Replaces the set and discards elements that addToStartort added before. The passed set is
      // used directly: it must be modifiable if addToStartort follows, and after a null argument
      // that later call throws a NullPointerException.
      this.startort = startort;
      return this;
    }

    /**
     * Fügt der Menge startort im Builder ein Element hinzu.
     *
     * @param startort
     * @return Builder
     */

    public Builder addToStartort(
        final KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach startort) {
      // Adds to the current set. With the default HashSet, adding the same value twice leaves one
      // element, so two calls of addToStartort(x) give a set of size 1.
      this.startort.add(startort);
      return this;
    }

    /**
     * Setzt das Attribut wartezeit im Builder.
     *
     * @param wartezeit
     * @return Builder
     */
    public Builder wartezeit(final String wartezeit) {
      // Stored as plain text. No format is checked.
      this.wartezeit = wartezeit;
      return this;
    }

    /**
     * Setzt das Attribut zielOrt im Builder.
     *
     * @param zielOrt
     * @return Builder
     */

    public Builder zielOrt(final Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> zielOrt) {
      // Same replacement rules as startort. The passed set becomes the builder's set, and targets
      // added before are lost.
      this.zielOrt = zielOrt;
      return this;
    }

    /**
     * Fügt der Menge zielOrt im Builder ein Element hinzu.
     *
     * @param zielOrt
     * @return Builder
     */

    public Builder addToZielOrt(final KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach zielOrt) {
      // Adds to the current target set, with the same duplicate handling as addToStartort.
      this.zielOrt.add(zielOrt);
      return this;
    }

    /**
     * Setzt das Attribut begegnungRef im Builder.
     *
     * @param begegnungRef
     * @return Builder
     */
    public Builder begegnungRef(final FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }


    /**
     * Baut die KbvPrAwKrankenbefoerderungSkeleton-Instanz aus den Attributen im Builder-Pattern.
     *
     * @return KbvPrAwKrankenbefoerderungSkeleton
     */
    public KbvPrAwKrankenbefoerderungSkeleton build() {
      // Can be called more than once. Each call creates a new instance, but all of them share this
      // builder's collection objects. When id() was never set, each one gets its own random id.
      return new KbvPrAwKrankenbefoerderungSkeleton(this);
    }

  }

  /**
   * Every getter below returns its field directly. Null stays null for wrapper and reference
   * fields, and no default value is substituted.
   */
  @Override
  public Boolean getAmbulanteBehandlungBeimVertragsarzt() {
    return ambulanteBehandlungBeimVertragsarzt;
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
  public String getAmbulanteBehandlungSonstigeText() {
    return ambulanteBehandlungSonstigeText;
  }

  @Override
  public String getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer() {
    return ambulanteBehandlungVoraussichtlicheBehandlungsdauer;
  }

  @Override
  public String getAmbulanteOperationBehandlungsdaten() {
    return ambulanteOperationBehandlungsdaten;
  }

  @Override
  public String getAnzahlMitfahrer() {
    return anzahlMitfahrer;
  }

  @Override
  public Date getAusstellungsdatum() {
    return ausstellungsdatum;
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
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public List<FhirReference2> getBegruendungDesBefoerderungsmittelDiagnoseRefs() {
    // Returns the live list, not a copy. Changes made by callers land in this instance and in any
    // builder or source instance sharing the list.
    return begruendungDesBefoerderungsmittelDiagnoseRefs;
  }

  @Override
  public List<String> getBegruendungDesBefoerderungsmittelFreitext() {
    return begruendungDesBefoerderungsmittelFreitext;
  }

  @Override
  public String getId() {
    // Null is possible only for instances made by the copy constructor from a source without an
    // id. Instances made by the builder always have one.
    return id;
  }

  @Override
  public Boolean getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen() {
    return istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen;
  }

  @Override
  public Boolean getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2() {
    return istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2;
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
  public Boolean getIstAmbulanteOperationGemaess115B() {
    return istAmbulanteOperationGemaess115B;
  }

  @Override
  public Boolean getIstAmbulanteOperationVorOderNachbehandlung() {
    return istAmbulanteOperationVorOderNachbehandlung;
  }

  @Override
  public boolean getIstHinfahrt() {
    // Primitive return, so the result is false both when set to false and when never set on the
    // builder.
    return istHinfahrt;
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
  public boolean getIstLiegend() {
    return istLiegend;
  }

  @Override
  public boolean getIstMedizinischFachlicheBetreuungNotwendig() {
    return istMedizinischFachlicheBetreuungNotwendig;
  }

  @Override
  public boolean getIstMedizinischTechnischeAusstattungNotwendig() {
    return istMedizinischTechnischeAusstattungNotwendig;
  }

  @Override
  public boolean getIstNichtUmsetzbarAusRollstuhl() {
    return istNichtUmsetzbarAusRollstuhl;
  }

  @Override
  public boolean getIstRueckfahrt() {
    return istRueckfahrt;
  }

  @Override
  public boolean getIstTragestuhlNotwendig() {
    return istTragestuhlNotwendig;
  }

  @Override
  public Integer getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat() {
    return istVoraussichtlicheBehandlungsfrequenzAnzahlMonat;
  }

  @Override
  public Integer getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche() {
    return istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche;
  }

  @Override
  public String getKrankenhausVorOderNachstationaerBehandlungsdaten() {
    return krankenhausVorOderNachstationaerBehandlungsdaten;
  }

  @Override
  public String getMedizinischFachlicheBetreuungBeschreibung() {
    return medizinischFachlicheBetreuungBeschreibung;
  }

  @Override
  public String getMedizinischTechnischeAusstattungAndere() {
    return medizinischTechnischeAusstattungAndere;
  }

  @Override
  public Date getOperationsdatum() {
    return operationsdatum;
  }


  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> getStartort() {
    // Returns the set itself, so callers that add or remove elements change the stored start
    // places directly.
    return startort;
  }

  @Override
  public String getWartezeit() {
    return wartezeit;
  }

  @Override
  public Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> getZielOrt() {
    return zielOrt;
  }

  @Override
  public String toString() {
    // Builds one "name: value," entry per field through the getters, so an overriding getter in a
    // subclass would show here. Null prints as the word null, and Dates use Date.toString.
    final StringBuilder sb = new StringBuilder();
    // The order is fixed: operationsdatum first, then the remaining fields mostly in alphabetical
    // order, and finally begegnungRef, ausstellungsdatum, patientRef and id. It does not follow
    // the field declaration order.
    sb.append("operationsdatum: ").append(getOperationsdatum()).append(",\n");
    sb.append("ambulanteBehandlungBeimVertragsarzt: ").append(getAmbulanteBehandlungBeimVertragsarzt())
        .append(",\n");
    sb.append("ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige: ")
        .append(getAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige())
        .append(",\n");
    sb.append("ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall: ")
        .append(getAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall())
        .append(",\n");
    sb.append("ambulanteBehandlungSonstigeText: ")
        .append(getAmbulanteBehandlungSonstigeText()).append(",\n");
    sb.append("ambulanteBehandlungVoraussichtlicheBehandlungsdauer: ")
        .append(getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer())
        .append(",\n");
    sb.append("ambulanteOperationBehandlungsdaten: ").append(getAmbulanteOperationBehandlungsdaten())
        .append(",\n");
    sb.append("anzahlMitfahrer: ").append(getAnzahlMitfahrer())
        .append(",\n");
    sb.append("befoerderungsdatum: ").append(getBefoerderungsdatum()).append(",\n");
    sb.append("befoerderungsmittelRef: ").append(getBefoerderungsmittelRef())
        .append(",\n");
    // Lists print through their own toString, for example [x, y] for two elements or [] when
    // empty.
    sb.append("begruendungDesBefoerderungsmittelDiagnoseRefs: ").append(getBegruendungDesBefoerderungsmittelDiagnoseRefs())
        .append(",\n");
    sb.append("begruendungDesBefoerderungsmittelFreitext: ").append(getBegruendungDesBefoerderungsmittelFreitext())
        .append(",\n");
    sb.append("istAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen: ").
        append(getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen())
        .append(",\n");
    sb.append("istAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2: ")
        .append(getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2())
        .append(",\n");
    sb.append("istAmbulanteBehandlungImKrankenhaus: ").append(getIstAmbulanteBehandlungImKrankenhaus()).append(",\n");
    sb.append("istAmbulanteBehandlungSonstige: ").append(getIstAmbulanteBehandlungSonstige())
        .append(",\n");
    sb.append("istAmbulanteOperationGemaess115B: ")
        .append(getIstAmbulanteOperationGemaess115B()).append(",\n");
    sb.append("istAmbulanteOperationVorOderNachbehandlung: ")
        .append(getIstAmbulanteOperationVorOderNachbehandlung())
        .append(",\n");
    // Primitive flags print as true or false and never as null, while the Boolean flags around
    // them can print null.
    sb.append("istHinfahrt: ").append(getIstHinfahrt()).append(",\n");
    sb.append("istKrankenhausVollOderTeilstationaer: ")
        .append(getIstKrankenhausVollOderTeilstationaer()).append(",\n");
    sb.append("istKrankenhausVorOderNachstationaer: ").append(getIstKrankenhausVorOderNachstationaer())
        .append(",\n");
    sb.append("istLiegend: ").append(getIstLiegend()).append(",\n");
    sb.append("istMedizinischFachlicheBetreuungNotwendig: ")
        .append(getIstMedizinischFachlicheBetreuungNotwendig())
        .append(",\n");
    sb.append("istMedizinischTechnischeAusstattungNotwendig: ")
        .append(getIstMedizinischTechnischeAusstattungNotwendig())
        .append(",\n");
    sb.append("istNichtUmsetzbarAusRollstuhl: ").append(getIstNichtUmsetzbarAusRollstuhl()).append(",\n");
    sb.append("istRueckfahrt: ").append(getIstRueckfahrt()).append(",\n");
    sb.append("istTragestuhlNotwendig: ").append(getIstTragestuhlNotwendig())
        .append(",\n");
    sb.append("istVoraussichtlicheBehandlungsfrequenzAnzahlMonat: ")
        .append(getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat())
        .append(",\n");
    sb.append("istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche: ")
        .append(getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche())
        .append(",\n");
    sb.append("krankenhausVorOderNachstationaerBehandlungsdaten: ")
        .append(getKrankenhausVorOderNachstationaerBehandlungsdaten())
        .append(",\n");
    sb.append("medizinischFachlicheBetreuungBeschreibung: ").append(getMedizinischFachlicheBetreuungBeschreibung())
        .append(",\n");
    sb.append("medizinischTechnischeAusstattungAndere: ")
        .append(getMedizinischTechnischeAusstattungAndere()).append(",\n");
    // Set contents appear in the set's own iteration order, which a HashSet does not define. Code
    // comparing toString output should not rely on the element order here.
    sb.append("startort: ").append(getStartort())
        .append(",\n");
    sb.append("wartezeit: ").append(getWartezeit()).append(",\n");
    sb.append("zielOrt: ").append(getZielOrt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef())
        .append(",\n");
    sb.append("ausstellungsdatum: ").append(getAusstellungsdatum())
        .append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    // The id entry also ends with a comma and a newline, so a non-empty result always ends with
    // ",\n" and every field gets the same entry format.
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }



}
