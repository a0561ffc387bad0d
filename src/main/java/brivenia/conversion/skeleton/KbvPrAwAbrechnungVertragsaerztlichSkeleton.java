/*
 * Holds one contract-doctor billing record as plain fields behind the
 * KbvPrAwAbrechnungVertragsaerztlich interface. The fields are filled either by copying every
 * getter of another implementation or through the nested Builder. The Builder collects values with
 * chained setters, and build() hands them to a private constructor that supplies a random id when
 * none was set. Every getter returns its field as stored, so the two list fields are the same
 * instances that were supplied. toString writes all twenty values as name: value lines.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;
import brivenia.conversion.KbvPrAwAbrechnungVertragsaerztlich;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class KbvPrAwAbrechnungVertragsaerztlichSkeleton implements KbvPrAwAbrechnungVertragsaerztlich {

  private FhirReference2 abrechnungVorlaeufigRef;
  private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;
  private FhirReference2 behandelnderFunktionRef;
  private String id;
  private boolean istAbgerechnet;
  /**
   * A Boolean wrapper, unlike the other three flags, so it can be null (unset); the primitive
   * flags cannot be null and default to false.
   */
  private Boolean istAnerkanntePsychotherapie4234;
  private boolean istSomatischeUrsache4236;
  private boolean istUnfallfolge4202;
  private Integer jahr;
  private String kennzifferSa3005;
  private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;
  private FhirReference2 krankenversicherungsverhaeltnisRef;
  /**
   * Both constructors assign this field, so the empty list from the initializer is replaced in
   * every instance; it ends up null if the source or builder supplies null.
   */
  private List<FhirReference2> leistungsgenehmigungRefs = new ArrayList<>();
  private FhirReference2 patientRef;
  private Integer quartal;
  private Date rechnungsdatum;
  private List<FhirReference2> ringversuchszertifikatRefs = new ArrayList<>();
  private String scheinId;
  private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;
  private FhirReference2 weiterbehandlungDurchRef;

  /**
   * Takes each value from the matching getter of the given object, and throws NullPointerException
   * on the first getter call if that object is null. The id is taken as returned, so a null id
   * stays null here, unlike the builder path. Lists are stored as returned and not copied here, so
   * if the source hands out its own list, later changes through either object show in both.
   */
  public KbvPrAwAbrechnungVertragsaerztlichSkeleton(
      KbvPrAwAbrechnungVertragsaerztlich kbvPrAwAbrechnungVertragsaerztlich) {
    behandelnderFunktionRef = kbvPrAwAbrechnungVertragsaerztlich.getBehandelnderFunktionRef();
    abrechnungsgebiet = kbvPrAwAbrechnungVertragsaerztlich.getAbrechnungsgebiet();
    istAnerkanntePsychotherapie4234 =
        kbvPrAwAbrechnungVertragsaerztlich.getIstAnerkanntePsychotherapie4234();
    istSomatischeUrsache4236 = kbvPrAwAbrechnungVertragsaerztlich.getIstSomatischeUrsache4236();
    istUnfallfolge4202 = kbvPrAwAbrechnungVertragsaerztlich.getIstUnfallfolge4202();
    jahr = kbvPrAwAbrechnungVertragsaerztlich.getJahr();
    kennzifferSa3005 = kbvPrAwAbrechnungVertragsaerztlich.getKennzifferSa3005();
    kostentraegerAbrechnung = kbvPrAwAbrechnungVertragsaerztlich.getKostentraegerAbrechnung();
    leistungsgenehmigungRefs = kbvPrAwAbrechnungVertragsaerztlich.getLeistungsgenehmigungRefs();
    quartal = kbvPrAwAbrechnungVertragsaerztlich.getQuartal();
    ringversuchszertifikatRefs = kbvPrAwAbrechnungVertragsaerztlich.getRingversuchszertifikatRefs();
    scheinId = kbvPrAwAbrechnungVertragsaerztlich.getScheinId();
    scheinuntergruppe = kbvPrAwAbrechnungVertragsaerztlich.getScheinuntergruppe();
    abrechnungVorlaeufigRef = kbvPrAwAbrechnungVertragsaerztlich.getAbrechnungVorlaeufigRef();
    istAbgerechnet = kbvPrAwAbrechnungVertragsaerztlich.getIstAbgerechnet();
    krankenversicherungsverhaeltnisRef =
        kbvPrAwAbrechnungVertragsaerztlich.getKrankenversicherungsverhaeltnisRef();
    rechnungsdatum = kbvPrAwAbrechnungVertragsaerztlich.getRechnungsdatum();
    weiterbehandlungDurchRef = kbvPrAwAbrechnungVertragsaerztlich.getWeiterbehandlungDurchRef();
    patientRef = kbvPrAwAbrechnungVertragsaerztlich.getPatientRef();
    id = kbvPrAwAbrechnungVertragsaerztlich.getId();
  }

  /**
   * Takes every builder field as it is; only the id gets a fallback.
   */
  private KbvPrAwAbrechnungVertragsaerztlichSkeleton(Builder builder) {
    behandelnderFunktionRef = builder.behandelnderFunktionRef;
    abrechnungsgebiet = builder.abrechnungsgebiet;
    istAnerkanntePsychotherapie4234 = builder.istAnerkanntePsychotherapie4234;
    istSomatischeUrsache4236 = builder.istSomatischeUrsache4236;
    istUnfallfolge4202 = builder.istUnfallfolge4202;
    jahr = builder.jahr;
    kennzifferSa3005 = builder.kennzifferSa3005;
    kostentraegerAbrechnung = builder.kostentraegerAbrechnung;
    leistungsgenehmigungRefs = builder.leistungsgenehmigungRefs;
    quartal = builder.quartal;
    ringversuchszertifikatRefs = builder.ringversuchszertifikatRefs;
    scheinId = builder.scheinId;
    scheinuntergruppe = builder.scheinuntergruppe;
    abrechnungVorlaeufigRef = builder.abrechnungVorlaeufigRef;
    istAbgerechnet = builder.istAbgerechnet;
    krankenversicherungsverhaeltnisRef = builder.krankenversicherungsverhaeltnisRef;
    rechnungsdatum = builder.rechnungsdatum;
    weiterbehandlungDurchRef = builder.weiterbehandlungDurchRef;
    patientRef = builder.patientRef;
    // With builder.id set to "a1" the id stays "a1"; with no id set, each call gets a fresh UUID
    // string, so two builds from the same builder get different ids.
    id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Each setter assigns one field and returns this, so calls chain; no value is checked. build()
   * may be called with nothing set, which gives null references, false primitive flags, empty
   * lists and a random id.
   */
  public static class Builder {

    private FhirReference2 abrechnungVorlaeufigRef;
    private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;
    private FhirReference2 behandelnderFunktionRef;
    private String id;
    private boolean istAbgerechnet;
    private Boolean istAnerkanntePsychotherapie4234;
    private boolean istSomatischeUrsache4236;
    private boolean istUnfallfolge4202;
    private Integer jahr;
    private String kennzifferSa3005;
    private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;
    private FhirReference2 krankenversicherungsverhaeltnisRef;
    /**
     * Starts empty so addToLeistungsgenehmigungRefs can append without an earlier setter call; the
     * built object receives this same list instance.
     */
    private List<FhirReference2> leistungsgenehmigungRefs = new ArrayList<>();
    private FhirReference2 patientRef;
    private Integer quartal;
    private Date rechnungsdatum;
    private List<FhirReference2> ringversuchszertifikatRefs = new ArrayList<>();
    private String scheinId;
    private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;
    private FhirReference2 weiterbehandlungDurchRef;

    public Builder abrechnungVorlaeufigRef(FhirReference2 abrechnungVorlaeufigRef) {
      this.abrechnungVorlaeufigRef = abrechnungVorlaeufigRef;
      return this;
    }

    public Builder abrechnungsgebiet(KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet) {
      this.abrechnungsgebiet = abrechnungsgebiet;
      return this;
    }

    public Builder behandelnderFunktionRef(FhirReference2 behandelnderFunktionRef) {
      this.behandelnderFunktionRef = behandelnderFunktionRef;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * A primitive, so leaving this call out yields false rather than an unset value.
     */
    public Builder istAbgerechnet(boolean istAbgerechnet) {
      this.istAbgerechnet = istAbgerechnet;
      return this;
    }

    public Builder istAnerkanntePsychotherapie4234(Boolean istAnerkanntePsychotherapie4234) {
      this.istAnerkanntePsychotherapie4234 = istAnerkanntePsychotherapie4234;
      return this;
    }

    public Builder istSomatischeUrsache4236(boolean istSomatischeUrsache4236) {
      this.istSomatischeUrsache4236 = istSomatischeUrsache4236;
      return this;
    }

    public Builder istUnfallfolge4202(boolean istUnfallfolge4202) {
      this.istUnfallfolge4202 = istUnfallfolge4202;
      return this;
    }

    public Builder jahr(Integer jahr) {
      this.jahr = jahr;
      return this;
    }

    public Builder kennzifferSa3005(String kennzifferSa3005) {
      this.kennzifferSa3005 = kennzifferSa3005;
      return this;
    }

    public Builder kostentraegerAbrechnung(
        KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung) {
      this.kostentraegerAbrechnung = kostentraegerAbrechnung;
      return this;
    }

    public Builder krankenversicherungsverhaeltnisRef(
        FhirReference2 krankenversicherungsverhaeltnisRef) {
      this.krankenversicherungsverhaeltnisRef = krankenversicherungsverhaeltnisRef;
      return this;
    }

    /**
     * Replaces the list, so entries added earlier through addToLeistungsgenehmigungRefs are
     * dropped, and later adds go into the supplied list. Passing null makes later adds throw
     * NullPointerException, and an unmodifiable list makes them throw
     * UnsupportedOperationException.
     */
    public Builder leistungsgenehmigungRefs(List<FhirReference2> leistungsgenehmigungRefs) {
      this.leistungsgenehmigungRefs = leistungsgenehmigungRefs;
      return this;
    }

    /**
     * Appends to whatever list is current at the time of the call; no duplicate check is made, so
     * adding the same reference twice stores it twice.
     */
    public Builder addToLeistungsgenehmigungRefs(FhirReference2 leistungsgenehmigungRefs) {
      this.leistungsgenehmigungRefs.add(leistungsgenehmigungRefs);
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder quartal(Integer quartal) {
      this.quartal = quartal;
      return this;
    }

    public Builder rechnungsdatum(Date rechnungsdatum) {
      this.rechnungsdatum = rechnungsdatum;
      return this;
    }

    /**
     * Same rules as leistungsgenehmigungRefs: earlier adds are dropped, and a null or unmodifiable
     * list makes later adds throw.
     */
    public Builder ringversuchszertifikatRefs(
        List<FhirReference2> ringversuchszertifikatRefs) {
      this.ringversuchszertifikatRefs = ringversuchszertifikatRefs;
      return this;
    }

    /**
     * Appends to the current list, which may be one passed in through the setter above.
     */
    public Builder addToRingversuchszertifikatRefs(
        FhirReference2 ringversuchszertifikatRefs) {
      this.ringversuchszertifikatRefs.add(ringversuchszertifikatRefs);
      return this;
    }

    public Builder scheinId(String scheinId) {
      this.scheinId = scheinId;
      return this;
    }

    public Builder scheinuntergruppe(KBVVSSFHIRKBVSCHEINART scheinuntergruppe) {
      this.scheinuntergruppe = scheinuntergruppe;
      return this;
    }

    public Builder weiterbehandlungDurchRef(FhirReference2 weiterbehandlungDurchRef) {
      this.weiterbehandlungDurchRef = weiterbehandlungDurchRef;
      return this;
    }

    /**
     * Each call creates a new object, but that object shares this builder's two lists. An add made
     * after build() therefore also appears in every object already built from this builder.
     */
    public KbvPrAwAbrechnungVertragsaerztlichSkeleton build() {
      return new KbvPrAwAbrechnungVertragsaerztlichSkeleton(this);
    }
  }

  @Override
  public FhirReference2 getAbrechnungVorlaeufigRef() {
    return abrechnungVorlaeufigRef;
  }

  @Override
  public KBVVSSFHIRKBVABRECHNUNGSGEBIET getAbrechnungsgebiet() {
    return abrechnungsgebiet;
  }

  @Override
  public FhirReference2 getBehandelnderFunktionRef() {
    return behandelnderFunktionRef;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean getIstAbgerechnet() {
    return istAbgerechnet;
  }

  /**
   * Can return null, unlike the three primitive flag getters.
   */
  @Override
  public Boolean getIstAnerkanntePsychotherapie4234() {
    return istAnerkanntePsychotherapie4234;
  }

  @Override
  public boolean getIstSomatischeUrsache4236() {
    return istSomatischeUrsache4236;
  }

  @Override
  public boolean getIstUnfallfolge4202() {
    return istUnfallfolge4202;
  }

  @Override
  public Integer getJahr() {
    return jahr;
  }

  @Override
  public String getKennzifferSa3005() {
    return kennzifferSa3005;
  }

  @Override
  public KBVVSAWKostentraegerAbrechnungsbereich getKostentraegerAbrechnung() {
    return kostentraegerAbrechnung;
  }

  @Override
  public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
    return krankenversicherungsverhaeltnisRef;
  }

  /**
   * Returns the stored list itself, so a caller that modifies it changes this object's state and
   * any builder or source that still holds the same list.
   */
  @Override
  public List<FhirReference2> getLeistungsgenehmigungRefs() {
    return leistungsgenehmigungRefs;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public Integer getQuartal() {
    return quartal;
  }

  @Override
  public Date getRechnungsdatum() {
    return rechnungsdatum;
  }

  @Override
  public List<FhirReference2> getRingversuchszertifikatRefs() {
    return ringversuchszertifikatRefs;
  }

  @Override
  public String getScheinId() {
    return scheinId;
  }

  @Override
  public KBVVSSFHIRKBVSCHEINART getScheinuntergruppe() {
    return scheinuntergruppe;
  }

  @Override
  public FhirReference2 getWeiterbehandlungDurchRef() {
    return weiterbehandlungDurchRef;
  }

  /**
   * Lines follow the constructors' assignment order, not the field declaration order. Null values
   * print as "null", lists use their own toString and the date uses Date.toString. Every line,
   * including the last, ends with ",\n".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("behandelnderFunktionRef: ").append(getBehandelnderFunktionRef()).append(",\n");
    sb.append("abrechnungsgebiet: ").append(getAbrechnungsgebiet()).append(",\n");
    sb.append("istAnerkanntePsychotherapie4234: ").append(getIstAnerkanntePsychotherapie4234())
        .append(",\n");
    sb.append("istSomatischeUrsache4236: ").append(getIstSomatischeUrsache4236()).append(",\n");
    sb.append("istUnfallfolge4202: ").append(getIstUnfallfolge4202()).append(",\n");
    sb.append("jahr: ").append(getJahr()).append(",\n");
    sb.append("kennzifferSa3005: ").append(getKennzifferSa3005()).append(",\n");
    sb.append("kostentraegerAbrechnung: ").append(getKostentraegerAbrechnung()).append(",\n");
    sb.append("leistungsgenehmigungRefs: ").append(getLeistungsgenehmigungRefs()).append(",\n");
    sb.append("quartal: ").append(getQuartal()).append(",\n");
    sb.append("ringversuchszertifikatRefs: ").append(getRingversuchszertifikatRefs()).append(",\n");
    sb.append("scheinId: ").append(getScheinId()).append(",\n");
    sb.append("scheinuntergruppe: ").append(getScheinuntergruppe()).append(",\n");
    sb.append("abrechnungVorlaeufigRef: ").append(getAbrechnungVorlaeufigRef()).append(",\n");
    sb.append("istAbgerechnet: ").append(getIstAbgerechnet()).append(",\n");
    sb.append("krankenversicherungsverhaeltnisRef: ").append(getKrankenversicherungsverhaeltnisRef()).append(",\n");
    sb.append("rechnungsdatum: ").append(getRechnungsdatum()).append(",\n");
    sb.append("weiterbehandlungDurchRef: ").append(getWeiterbehandlungDurchRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
