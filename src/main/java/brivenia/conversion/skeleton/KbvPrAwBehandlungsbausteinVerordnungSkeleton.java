/*
 * Holds the values of a KbvPrAwBehandlungsbausteinVerordnung as plain fields: a FhirReference2
 * medikamentRef, a verordnung text, a KBVVSAWBehandlungsbausteinVerordnungTyp, a contributor
 * reference, a label and an id. An instance is made either by the public constructor, which reads
 * every getter of another implementation, or by the nested Builder, whose build() passes itself to
 * the private constructor. The fields have no cross-checks, and only the Builder path fills in an
 * id when none was given.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.KbvPrAwBehandlungsbausteinVerordnung;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwBehandlungsbausteinVerordnungSkeleton implements
    KbvPrAwBehandlungsbausteinVerordnung {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;
  private String id;
  private FhirReference2 medikamentRef;
  private String verordnung;
  /**
   * Holds a single enum value or null. Nothing here ties it to whether medikamentRef or verordnung
   * is filled.
   */
  private KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp;

  /**
   * Copies all six getter results by reference; the FhirReference2 is shared with the source, not
   * rebuilt. The id is taken as is, so a null id remains null on this path.
   */
  public KbvPrAwBehandlungsbausteinVerordnungSkeleton(
      KbvPrAwBehandlungsbausteinVerordnung kbvPrAwBehandlungsbausteinVerordnung) {
    this.medikamentRef = kbvPrAwBehandlungsbausteinVerordnung.getMedikamentRef();
    this.verordnung = kbvPrAwBehandlungsbausteinVerordnung.getVerordnung();
    this.verordnungstyp = kbvPrAwBehandlungsbausteinVerordnung.getVerordnungstyp();
    this.behandelnderRef = kbvPrAwBehandlungsbausteinVerordnung.getBehandelnderRef();
    this.bezeichnung = kbvPrAwBehandlungsbausteinVerordnung.getBezeichnung();
    this.id = kbvPrAwBehandlungsbausteinVerordnung.getId();
  }

  private KbvPrAwBehandlungsbausteinVerordnungSkeleton(Builder builder) {
    this.medikamentRef = builder.medikamentRef;
    this.verordnung = builder.verordnung;
    this.verordnungstyp = builder.verordnungstyp;
    this.behandelnderRef = builder.behandelnderRef;
    this.bezeichnung = builder.bezeichnung;
    // A null builder id yields a new random UUID string each time build() runs. For example, a
    // builder without id() built twice gives two ids that differ, while id("x") gives "x" both
    // times.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Setters overwrite earlier values and return this builder for chaining, in any order. Fields
   * left unset, including verordnungstyp, stay null in the built object; only the id gets a
   * default.
   */
  public static class Builder {

    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private String bezeichnung;
    private String id;
    private FhirReference2 medikamentRef;
    private String verordnung;
    private KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp;

    public KbvPrAwBehandlungsbausteinVerordnungSkeleton.Builder behandelnderRef(
        KbvExAwBehandlungsbausteinContributor behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    public KbvPrAwBehandlungsbausteinVerordnungSkeleton.Builder bezeichnung(
        String bezeichnung) {
      this.bezeichnung = bezeichnung;
      return this;
    }

    public KbvPrAwBehandlungsbausteinVerordnungSkeleton.Builder id(String id) {
      this.id = id;
      return this;
    }

    public KbvPrAwBehandlungsbausteinVerordnungSkeleton.Builder medikamentRef(
        FhirReference2 medikamentRef) {
      this.medikamentRef = medikamentRef;
      return this;
    }

    public KbvPrAwBehandlungsbausteinVerordnungSkeleton.Builder verordnung(String verordnung) {
      this.verordnung = verordnung;
      return this;
    }

    public KbvPrAwBehandlungsbausteinVerordnungSkeleton.Builder verordnungstyp(
        KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp) {
      this.verordnungstyp = verordnungstyp;
      return this;
    }

    public KbvPrAwBehandlungsbausteinVerordnungSkeleton build() {
      return new KbvPrAwBehandlungsbausteinVerordnungSkeleton(this);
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
  public FhirReference2 getMedikamentRef() {
    return medikamentRef;
  }

  @Override
  public String getVerordnung() {
    return verordnung;
  }

  @Override
  public KBVVSAWBehandlungsbausteinVerordnungTyp getVerordnungstyp() {
    return verordnungstyp;
  }

  /**
   * Prints medikamentRef, verordnung and verordnungstyp first, then behandelnderRef, bezeichnung
   * and id, one "name: value," line each including the last. Null fields appear as the text null,
   * and the enum prints through its toString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("medikamentRef: ").append(this.getMedikamentRef()).append(",\n");
    sb.append("verordnung: ").append(this.getVerordnung()).append(",\n");
    sb.append("verordnungstyp: ").append(this.getVerordnungstyp()).append(",\n");
    sb.append("behandelnderRef: ").append(this.getBehandelnderRef()).append(",\n");
    sb.append("bezeichnung: ").append(this.getBezeichnung()).append(",\n");
    sb.append("id: ").append(this.getId()).append(",\n");
    return sb.toString();
  }

}
