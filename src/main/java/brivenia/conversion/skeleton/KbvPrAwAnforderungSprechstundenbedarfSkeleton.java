/*
 * Holds the seven values of a KbvPrAwAnforderungSprechstundenbedarf in plain private fields and
 * returns them through the interface getters; there are no setters. An instance is made in one of
 * two ways. The public constructor reads every getter of another implementation. The nested
 * Builder collects values through fluent setters until build() passes the builder itself to the
 * private constructor. The two paths differ only in how they treat a missing id, and toString
 * renders all fields as a multi-line text.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.conversion.KbvPrAwAnforderungSprechstundenbedarf;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwAnforderungSprechstundenbedarfSkeleton implements KbvPrAwAnforderungSprechstundenbedarf {
  private Date                   anforderungsdatum;
  private KBVVSAWArzneimittelart arzneimittelart;
  private String                 behandelnderName;
  private FhirReference2         behandelnderRef;
  private String                 id;
  private String                 medikamentAlsText;
  private FhirReference2         medikamentReferenz;

  /**
   * Takes each value exactly as the source's getter returns it, and objects are held by reference.
   * A null id on the source therefore stays null here, because only the builder path generates a
   * fallback id.
   */
  public KbvPrAwAnforderungSprechstundenbedarfSkeleton(KbvPrAwAnforderungSprechstundenbedarf item) {
    this.behandelnderRef   = item.getBehandelnderRef();
    this.anforderungsdatum = item.getAnforderungsdatum();
    this.arzneimittelart   = item.getArzneimittelart();
    this.behandelnderName  = item.getBehandelnderName();
    this.medikamentAlsText = item.getMedikamentAlsText();
    this.medikamentReferenz= item.getMedikamentReferenz();
    this.id                = item.getId();
  }

  private KbvPrAwAnforderungSprechstundenbedarfSkeleton(Builder builder) {
    this.behandelnderRef   = builder.behandelnderRef;
    this.anforderungsdatum = builder.anforderungsdatum;
    this.arzneimittelart   = builder.arzneimittelart;
    this.behandelnderName  = builder.behandelnderName;
    this.medikamentAlsText = builder.medikamentAlsText;
    this.medikamentReferenz= builder.medikamentReferenz;
    // A null builder id is replaced by a fresh random UUID string when the object is constructed.
    // For example, two build() calls on the same builder with no id set give two objects with
    // different ids, while an id set explicitly is kept as given.
    this.id                = builder.id == null ? UUID.randomUUID().toString() : builder.id;
  }

  @Override
  public Date getAnforderungsdatum() {
    return anforderungsdatum;
  }

  @Override
  public KBVVSAWArzneimittelart getArzneimittelart() {
    return arzneimittelart;
  }

  @Override
  public String getBehandelnderName() {
    return behandelnderName;
  }

  @Override
  public FhirReference2 getBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getMedikamentAlsText() {
    return medikamentAlsText;
  }

  @Override
  public FhirReference2 getMedikamentReferenz() {
    return medikamentReferenz;
  }

  /**
   * Every setter stores its argument without checks and returns the same builder, so calls can be
   * chained. Fields that are never set stay null, and calling a setter twice keeps the last value.
   */
  public static class Builder {
    private Date                   anforderungsdatum;
    private KBVVSAWArzneimittelart arzneimittelart;
    private String                 behandelnderName;
    private FhirReference2         behandelnderRef;
    private String                 id;
    private String                 medikamentAlsText;
    private FhirReference2         medikamentReferenz;

    public Builder anforderungsdatum(Date anforderungsdatum) {
      this.anforderungsdatum = anforderungsdatum;
      return this;
    }

    public Builder arzneimittelart(KBVVSAWArzneimittelart arzneimittelart) {
      this.arzneimittelart = arzneimittelart;
      return this;
    }

    public Builder behandelnderName(String behandelnderName) {
      this.behandelnderName = behandelnderName;
      return this;
    }

    public Builder behandelnderRef(FhirReference2 behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder medikamentAlsText(String medikamentAlsText) {
      this.medikamentAlsText = medikamentAlsText;
      return this;
    }

    public Builder medikamentReferenz(FhirReference2 medikamentReferenz) {
      this.medikamentReferenz = medikamentReferenz;
      return this;
    }

    /**
     * May be called repeatedly; each call creates a new object from the builder's values at that
     * moment.
     */
    public KbvPrAwAnforderungSprechstundenbedarfSkeleton build() {
      return new KbvPrAwAnforderungSprechstundenbedarfSkeleton(this);
    }
  }

  @Override
  public String toString() {
    // Emits one "name: value," line per field in constructor order, not declaration order, with a
    // comma even after the last line. StringBuilder.append prints null values as the text null.
    final StringBuilder sb = new StringBuilder();
    sb.append("behandelnderRef: ").append(getBehandelnderRef()).append(",\n");
    sb.append("anforderungsdatum: ").append(getAnforderungsdatum()).append(",\n");
    sb.append("arzneimittelart: ").append(getArzneimittelart()).append(",\n");
    sb.append("behandelnderName: ").append(getBehandelnderName()).append(",\n");
    sb.append("medikamentAlsText: ").append(getMedikamentAlsText()).append(",\n");
    sb.append("medikamentReferenz: ").append(getMedikamentReferenz()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
