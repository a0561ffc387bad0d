/*
 * Holds the data of a KbvPrAwBegegnung in private fields and returns it through the interface
 * getters, with no setters. A copy constructor fills the fields from any other KbvPrAwBegegnung.
 * The nested Builder instead gathers values through chained setters, including a set that can be
 * grown one item at a time, and build() hands the builder to a private constructor. That private
 * constructor is the only place where a missing id is replaced by a random UUID. The set of
 * special encounter information is passed along by reference on both paths, so several holders can
 * see the same set instance. toString renders every field on its own line.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.extension.KbvExAwBegegnungSpezielleBegegnungsinformationen;
import brivenia.conversion.KbvPrAwBegegnung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwBegegnungSkeleton implements KbvPrAwBegegnung {
  private Date                                              beginn;
  private FhirReference2                                      behandelnderFunktionRef;
  private String                                              behandelnderLanr;
  private FhirReference2                                      betriebsstaetteRef;
  private Date                                                ende;
  private String                                              id;
  private FhirReference2                                      patientRef;
  /**
   * Starts as an empty HashSet, but both constructors assign this field again. The copy
   * constructor uses whatever set the source returns, and the builder constructor uses the
   * builder's set.
   */
  private Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> spezielleBegegnungsinformationen = new HashSet<>();
  private FhirReference2                                      uebergeordneteBegegnungRef;
  private FhirReference2                                      ueberweisungRef;
  private KBVVSAWVermittlungsart                              vermittlungsart;

  /**
   * Takes every value from the source getters without checks or defaults, so a null id stays null.
   * The set is the same instance the source returns, not a new one, so later changes to it through
   * either object show in both.
   */
  public KbvPrAwBegegnungSkeleton(KbvPrAwBegegnung item) {
    this.ende                            = item.getEnde();
    this.behandelnderFunktionRef         = item.getBehandelnderFunktionRef();
    this.betriebsstaetteRef              = item.getBetriebsstaetteRef();
    this.beginn                          = item.getBeginn();
    this.behandelnderLanr                = item.getBehandelnderLanr();
    this.spezielleBegegnungsinformationen= item.getSpezielleBegegnungsinformationen();
    this.uebergeordneteBegegnungRef      = item.getUebergeordneteBegegnungRef();
    this.ueberweisungRef                 = item.getUeberweisungRef();
    this.vermittlungsart                 = item.getVermittlungsart();
    this.patientRef                      = item.getPatientRef();
    this.id                              = item.getId();
  }

  private KbvPrAwBegegnungSkeleton(Builder builder) {
    this.ende                            = builder.ende;
    this.behandelnderFunktionRef         = builder.behandelnderFunktionRef;
    this.betriebsstaetteRef              = builder.betriebsstaetteRef;
    this.beginn                          = builder.beginn;
    this.behandelnderLanr                = builder.behandelnderLanr;
    // The new object takes over the builder's own set instance. Items added through the same
    // builder after build() also appear in this object's set, and every object built from that
    // builder shares the set.
    this.spezielleBegegnungsinformationen= builder.spezielleBegegnungsinformationen;
    this.uebergeordneteBegegnungRef      = builder.uebergeordneteBegegnungRef;
    this.ueberweisungRef                 = builder.ueberweisungRef;
    this.vermittlungsart                 = builder.vermittlungsart;
    this.patientRef                      = builder.patientRef;
    // A null id is replaced by a fresh random UUID string on each construction. For example, two
    // build() calls without id(...) give two different ids, while a set id is kept as given.
    this.id                              = builder.id == null ? UUID.randomUUID().toString() : builder.id;
  }

  @Override
  public Date getBeginn() {
    return beginn;
  }

  @Override
  public FhirReference2 getBehandelnderFunktionRef() {
    return behandelnderFunktionRef;
  }

  @Override
  public String getBehandelnderLanr() {
    return behandelnderLanr;
  }

  @Override
  public FhirReference2 getBetriebsstaetteRef() {
    return betriebsstaetteRef;
  }

  @Override
  public Date getEnde() {
    return ende;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Returns the stored set itself, so a caller that adds to or removes from it changes this
   * object's contents.
   */
  @Override
  public Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> getSpezielleBegegnungsinformationen() {
    return spezielleBegegnungsinformationen;
  }

  @Override
  public FhirReference2 getUebergeordneteBegegnungRef() {
    return uebergeordneteBegegnungRef;
  }

  @Override
  public FhirReference2 getUeberweisungRef() {
    return ueberweisungRef;
  }

  @Override
  public KBVVSAWVermittlungsart getVermittlungsart() {
    return vermittlungsart;
  }

  /**
   * Collects values for KbvPrAwBegegnungSkeleton instances. Each setter stores its argument
   * unchecked and returns this builder for chaining, and unset reference fields stay null.
   */
  public static class Builder {
    private Date                                              beginn;
    private FhirReference2                                    behandelnderFunktionRef;
    private String                                            behandelnderLanr;
    private FhirReference2                                    betriebsstaetteRef;
    private Date                                              ende;
    private String                                            id;
    private FhirReference2                                    patientRef;
    /**
     * Starts as an empty set, so addToSpezielleBegegnungsinformationen works without a prior call
     * to spezielleBegegnungsinformationen(...).
     */
    private Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> spezielleBegegnungsinformationen = new HashSet<>();
    private FhirReference2                                    uebergeordneteBegegnungRef;
    private FhirReference2                                    ueberweisungRef;
    private KBVVSAWVermittlungsart                            vermittlungsart;

    public Builder beginn(Date beginn) {
      this.beginn = beginn;
      return this;
    }

    public Builder behandelnderFunktionRef(FhirReference2 behandelnderFunktionRef) {
      this.behandelnderFunktionRef = behandelnderFunktionRef;
      return this;
    }

    public Builder behandelnderLanr(String behandelnderLanr) {
      this.behandelnderLanr = behandelnderLanr;
      return this;
    }

    public Builder betriebsstaetteRef(FhirReference2 betriebsstaetteRef) {
      this.betriebsstaetteRef = betriebsstaetteRef;
      return this;
    }

    public Builder ende(Date ende) {
      this.ende = ende;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    /**
     * Replaces the builder's set with the given one, and earlier additions are dropped with the
     * old set. Passing null makes a later addToSpezielleBegegnungsinformationen call throw
     * NullPointerException.
     */
    public Builder spezielleBegegnungsinformationen(
        Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> spezielleBegegnungsinformationen) {
      this.spezielleBegegnungsinformationen = spezielleBegegnungsinformationen;
      return this;
    }

    /**
     * Adds one item to whichever set the builder currently holds. Because HashSet removes
     * duplicates using the element's equals and hashCode, adding the same instance twice leaves
     * one entry.
     */
    public Builder addToSpezielleBegegnungsinformationen(KbvExAwBegegnungSpezielleBegegnungsinformationen item) {
      this.spezielleBegegnungsinformationen.add(item);
      return this;
    }

    public Builder uebergeordneteBegegnungRef(FhirReference2 uebergeordneteBegegnungRef) {
      this.uebergeordneteBegegnungRef = uebergeordneteBegegnungRef;
      return this;
    }

    public Builder ueberweisungRef(FhirReference2 ueberweisungRef) {
      this.ueberweisungRef = ueberweisungRef;
      return this;
    }

    public Builder vermittlungsart(KBVVSAWVermittlungsart vermittlungsart) {
      this.vermittlungsart = vermittlungsart;
      return this;
    }

    /**
     * Each call creates a new object from the builder's current values, but the set is shared
     * rather than duplicated.
     */
    public KbvPrAwBegegnungSkeleton build() {
      return new KbvPrAwBegegnungSkeleton(this);
    }
  }

  @Override
  public String toString() {
    // Writes one "name: value," line per field in constructor order, with a trailing comma on the
    // last line as well. The set prints through its own toString, so its items appear in HashSet
    // iteration order.
    final StringBuilder sb = new StringBuilder();
    sb.append("ende: ").append(getEnde()).append(",\n");
    sb.append("behandelnderFunktionRef: ").append(getBehandelnderFunktionRef()).append(",\n");
    sb.append("betriebsstaetteRef: ").append(getBetriebsstaetteRef()).append(",\n");
    sb.append("beginn: ").append(getBeginn()).append(",\n");
    sb.append("behandelnderLanr: ").append(getBehandelnderLanr()).append(",\n");
    sb.append("spezielleBegegnungsinformationen: ").append(getSpezielleBegegnungsinformationen()).append(",\n");
    sb.append("uebergeordneteBegegnungRef: ").append(getUebergeordneteBegegnungRef()).append(",\n");
    sb.append("ueberweisungRef: ").append(getUeberweisungRef()).append(",\n");
    sb.append("vermittlungsart: ").append(getVermittlungsart()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
