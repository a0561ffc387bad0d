/*
 * Holds the values of a KbvPrAwBehandlungsbausteinOmimCode as plain fields: omimGCode, its
 * omimGCodeBezeichner, a contributor reference, a label and an id. An instance is made either by
 * the public constructor, which copies every getter of another implementation, or by the nested
 * Builder, whose build() hands itself to the private constructor. No value is checked on either
 * path, and only the Builder path fills in an absent id.
 */
package brivenia.conversion.skeleton;

import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.KbvPrAwBehandlungsbausteinOmimCode;

import java.util.UUID;

public class KbvPrAwBehandlungsbausteinOmimCodeSkeleton implements
    KbvPrAwBehandlungsbausteinOmimCode {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;
  private String id;
  private String omimGCode;
  private String omimGCodeBezeichner;

  /**
   * Takes all five getter results as they are. The id is not defaulted here, so a source with a
   * null id yields a copy with a null id.
   */
  public KbvPrAwBehandlungsbausteinOmimCodeSkeleton(
      KbvPrAwBehandlungsbausteinOmimCode kbvPrAwBehandlungsbausteinOmimCode) {
    this.omimGCode = kbvPrAwBehandlungsbausteinOmimCode.getOmimGCode();
    this.omimGCodeBezeichner = kbvPrAwBehandlungsbausteinOmimCode.getOmimGCodeBezeichner();
    this.behandelnderRef = kbvPrAwBehandlungsbausteinOmimCode.getBehandelnderRef();
    this.bezeichnung = kbvPrAwBehandlungsbausteinOmimCode.getBezeichnung();
    this.id = kbvPrAwBehandlungsbausteinOmimCode.getId();
  }

  private KbvPrAwBehandlungsbausteinOmimCodeSkeleton(Builder builder) {
    this.omimGCode = builder.omimGCode;
    this.omimGCodeBezeichner = builder.omimGCodeBezeichner;
    this.behandelnderRef = builder.behandelnderRef;
    this.bezeichnung = builder.bezeichnung;
    // A null builder id is replaced by a random UUID string. An id set through id() is kept
    // exactly, so two builds from that builder share one id.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Setters may be called in any order and any number of times; the last value wins. Nothing is
   * validated, so omimGCode and omimGCodeBezeichner can be null or disagree.
   */
  public static class Builder {

    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private String bezeichnung;
    private String id;
    private String omimGCode;
    private String omimGCodeBezeichner;

    public KbvPrAwBehandlungsbausteinOmimCodeSkeleton.Builder behandelnderRef(
        KbvExAwBehandlungsbausteinContributor behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    public KbvPrAwBehandlungsbausteinOmimCodeSkeleton.Builder bezeichnung(
        String bezeichnung) {
      this.bezeichnung = bezeichnung;
      return this;
    }

    public KbvPrAwBehandlungsbausteinOmimCodeSkeleton.Builder id(String id) {
      this.id = id;
      return this;
    }

    public KbvPrAwBehandlungsbausteinOmimCodeSkeleton.Builder omimGCode(String omimGCode) {
      this.omimGCode = omimGCode;
      return this;
    }

    public KbvPrAwBehandlungsbausteinOmimCodeSkeleton.Builder omimGCodeBezeichner(
        String omimGCodeBezeichner) {
      this.omimGCodeBezeichner = omimGCodeBezeichner;
      return this;
    }

    public KbvPrAwBehandlungsbausteinOmimCodeSkeleton build() {
      return new KbvPrAwBehandlungsbausteinOmimCodeSkeleton(this);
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
  public String getId() {
    return id;
  }

  @Override
  public String getOmimGCode() {
    return omimGCode;
  }

  @Override
  public String getOmimGCodeBezeichner() {
    return omimGCodeBezeichner;
  }

  /**
   * Writes the two omimGCode fields first, then behandelnderRef, bezeichnung and id, each on its
   * own line ending in a comma; null values appear as the text null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("omimGCode: ").append(this.getOmimGCode()).append(",\n");
    sb.append("omimGCodeBezeichner: ").append(this.getOmimGCodeBezeichner()).append(",\n");
    sb.append("behandelnderRef: ").append(this.getBehandelnderRef()).append(",\n");
    sb.append("bezeichnung: ").append(this.getBezeichnung()).append(",\n");
    sb.append("id: ").append(this.getId()).append(",\n");
    return sb.toString();
  }

}
