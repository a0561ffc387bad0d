/*
 * Holds the values of a KbvPrAwBehandlungsbausteinTextvorlage as plain fields: an AnlageAttachment
 * dokumentVorlage, a String interneVorlage, a contributor reference, a label and an id. An
 * instance is made either by the public constructor, which copies every getter of another
 * implementation, or by the nested Builder, whose build() hands itself to the private constructor.
 * Neither path checks whether dokumentVorlage, interneVorlage or both are set, and only the
 * Builder path supplies a missing id.
 */
package brivenia.conversion.skeleton;

import brivenia.container.anlage.AnlageAttachment;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.KbvPrAwBehandlungsbausteinTextvorlage;

import java.util.UUID;

public class KbvPrAwBehandlungsbausteinTextvorlageSkeleton implements
    KbvPrAwBehandlungsbausteinTextvorlage {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;
  private AnlageAttachment dokumentVorlage;
  private String id;
  private String interneVorlage;

  /**
   * The AnlageAttachment is stored by reference, so this object and the source point at the same
   * attachment. The id is copied unchanged and may therefore be null.
   */
  public KbvPrAwBehandlungsbausteinTextvorlageSkeleton(
      KbvPrAwBehandlungsbausteinTextvorlage kbvPrAwBehandlungsbausteinTextvorlage) {
    this.dokumentVorlage = kbvPrAwBehandlungsbausteinTextvorlage.getDokumentVorlage();
    this.interneVorlage = kbvPrAwBehandlungsbausteinTextvorlage.getInterneVorlage();
    this.behandelnderRef = kbvPrAwBehandlungsbausteinTextvorlage.getBehandelnderRef();
    this.bezeichnung = kbvPrAwBehandlungsbausteinTextvorlage.getBezeichnung();
    this.id = kbvPrAwBehandlungsbausteinTextvorlage.getId();
  }

  private KbvPrAwBehandlungsbausteinTextvorlageSkeleton(Builder builder) {
    this.dokumentVorlage = builder.dokumentVorlage;
    this.interneVorlage = builder.interneVorlage;
    this.behandelnderRef = builder.behandelnderRef;
    this.bezeichnung = builder.bezeichnung;
    // When no id was set, a random UUID string is generated during construction. Repeated build()
    // calls on such a builder therefore give objects with distinct ids, while an explicit id is
    // reused by every build.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Setters return the builder itself for chaining and simply overwrite earlier values. A field
   * never set reaches the built object as null, except the id.
   */
  public static class Builder {

    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private String bezeichnung;
    private AnlageAttachment dokumentVorlage;
    private String id;
    private String interneVorlage;

    public KbvPrAwBehandlungsbausteinTextvorlageSkeleton.Builder behandelnderRef(
        KbvExAwBehandlungsbausteinContributor behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    public KbvPrAwBehandlungsbausteinTextvorlageSkeleton.Builder bezeichnung(
        String bezeichnung) {
      this.bezeichnung = bezeichnung;
      return this;
    }

    public KbvPrAwBehandlungsbausteinTextvorlageSkeleton.Builder dokumentVorlage(
        AnlageAttachment dokumentVorlage) {
      this.dokumentVorlage = dokumentVorlage;
      return this;
    }

    public KbvPrAwBehandlungsbausteinTextvorlageSkeleton.Builder id(String id) {
      this.id = id;
      return this;
    }

    public KbvPrAwBehandlungsbausteinTextvorlageSkeleton.Builder interneVorlage(
        String interneVorlage) {
      this.interneVorlage = interneVorlage;
      return this;
    }

    public KbvPrAwBehandlungsbausteinTextvorlageSkeleton build() {
      return new KbvPrAwBehandlungsbausteinTextvorlageSkeleton(this);
    }

  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public String getBezeichnung() {
    return bezeichnung;
  }

  @Override
  public AnlageAttachment getDokumentVorlage() {
    return dokumentVorlage;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getInterneVorlage() {
    return interneVorlage;
  }

  /**
   * Lists dokumentVorlage and interneVorlage before the shared fields, one "name: value," line
   * each. The attachment is shown through its own toString, and a null prints as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("dokumentVorlage: ").append(this.getDokumentVorlage()).append(",\n");
    sb.append("interneVorlage: ").append(this.getInterneVorlage()).append(",\n");
    sb.append("behandelnderRef: ").append(this.getBehandelnderRef()).append(",\n");
    sb.append("bezeichnung: ").append(this.getBezeichnung()).append(",\n");
    sb.append("id: ").append(this.getId()).append(",\n");
    return sb.toString();
  }

}
