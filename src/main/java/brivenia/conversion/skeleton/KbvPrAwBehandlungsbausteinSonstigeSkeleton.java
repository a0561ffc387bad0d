/*
 * Holds the values of a KbvPrAwBehandlungsbausteinSonstige as plain fields:
 * bezeichnerOderKategory, inhalt, a contributor reference, a label and an id. An instance is made
 * either by the public constructor, which reads every getter of another implementation, or by the
 * nested Builder, which collects chained setter values until build() passes them to the private
 * constructor. Only the Builder path supplies an id when none was given.
 */
package brivenia.conversion.skeleton;

import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.KbvPrAwBehandlungsbausteinSonstige;

import java.util.UUID;

public class KbvPrAwBehandlungsbausteinSonstigeSkeleton implements
    KbvPrAwBehandlungsbausteinSonstige {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnerOderKategory;
  private String bezeichnung;
  private String id;
  private String inhalt;

  /**
   * Reads each getter once and stores the result by reference, with no null checks. A null source
   * id stays null, unlike the builder path.
   */
  public KbvPrAwBehandlungsbausteinSonstigeSkeleton(
      KbvPrAwBehandlungsbausteinSonstige kbvPrAwBehandlungsbausteinSonstige) {
    this.bezeichnerOderKategory = kbvPrAwBehandlungsbausteinSonstige.getBezeichnerOderKategory();
    this.inhalt = kbvPrAwBehandlungsbausteinSonstige.getInhalt();
    this.behandelnderRef = kbvPrAwBehandlungsbausteinSonstige.getBehandelnderRef();
    this.bezeichnung = kbvPrAwBehandlungsbausteinSonstige.getBezeichnung();
    this.id = kbvPrAwBehandlungsbausteinSonstige.getId();
  }

  private KbvPrAwBehandlungsbausteinSonstigeSkeleton(Builder builder) {
    this.bezeichnerOderKategory = builder.bezeichnerOderKategory;
    this.inhalt = builder.inhalt;
    this.behandelnderRef = builder.behandelnderRef;
    this.bezeichnung = builder.bezeichnung;
    // The UUID fallback runs inside the constructor, so each build() with a null id draws its own
    // value. For example, three builds from an unchanged builder give three different ids.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Each setter overwrites the earlier value and returns the same builder, so calls chain. Unset
   * fields reach the built object as null, except the id.
   */
  public static class Builder {

    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private String bezeichnerOderKategory;
    private String bezeichnung;
    private String id;
    private String inhalt;

    public KbvPrAwBehandlungsbausteinSonstigeSkeleton.Builder behandelnderRef(
        KbvExAwBehandlungsbausteinContributor behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    public KbvPrAwBehandlungsbausteinSonstigeSkeleton.Builder bezeichnerOderKategory(
        String bezeichnerOderKategory) {
      this.bezeichnerOderKategory = bezeichnerOderKategory;
      return this;
    }

    public KbvPrAwBehandlungsbausteinSonstigeSkeleton.Builder bezeichnung(
        String bezeichnung) {
      this.bezeichnung = bezeichnung;
      return this;
    }

    public KbvPrAwBehandlungsbausteinSonstigeSkeleton.Builder id(String id) {
      this.id = id;
      return this;
    }

    public KbvPrAwBehandlungsbausteinSonstigeSkeleton.Builder inhalt(String inhalt) {
      this.inhalt = inhalt;
      return this;
    }

    public KbvPrAwBehandlungsbausteinSonstigeSkeleton build() {
      return new KbvPrAwBehandlungsbausteinSonstigeSkeleton(this);
    }

  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public String getBezeichnerOderKategory() {
    return bezeichnerOderKategory;
  }

  @Override
  public String getBezeichnung() {
    return bezeichnung;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getInhalt() {
    return inhalt;
  }

  /**
   * Begins with bezeichnerOderKategory and inhalt, then the three shared fields. Every line ends
   * in ",\n", including the last, and nulls print as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("bezeichnerOderKategory: ").append(this.getBezeichnerOderKategory()).append(",\n");
    sb.append("inhalt: ").append(this.getInhalt()).append(",\n");
    sb.append("behandelnderRef: ").append(this.getBehandelnderRef()).append(",\n");
    sb.append("bezeichnung: ").append(this.getBezeichnung()).append(",\n");
    sb.append("id: ").append(this.getId()).append(",\n");
    return sb.toString();
  }

}
