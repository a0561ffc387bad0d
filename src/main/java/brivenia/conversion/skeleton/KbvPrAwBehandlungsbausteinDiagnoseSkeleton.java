/*
 * Holds the values of a KbvPrAwBehandlungsbausteinDiagnose as plain fields: an ICD code, a set of
 * KBVVSSFHIRICDSEITENLOKALISATION values, a contributor reference, a label and an id. An instance
 * is made either by the public constructor, which reads every getter of another implementation, or
 * by the nested Builder, whose build() hands itself to the private constructor. Only the Builder
 * path fills in a missing id, and the getters just return the stored fields.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDiagnose;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwBehandlungsbausteinDiagnoseSkeleton implements KbvPrAwBehandlungsbausteinDiagnose {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;
  private String icdCode;
  private String id;
  /**
   * The empty-set initializer never survives construction, because both constructors overwrite
   * this field; it is null whenever the source getter or the builder field is null.
   */
  private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisationen = new HashSet<>();

  /**
   * Keeps whatever set reference the source getter returns, so no new set is made here. The id is
   * copied unchanged without the UUID fallback, so this path can leave the id null.
   */
  public KbvPrAwBehandlungsbausteinDiagnoseSkeleton(KbvPrAwBehandlungsbausteinDiagnose kbvPrAwBehandlungsbausteinDiagnose) {
    this.icdCode = kbvPrAwBehandlungsbausteinDiagnose.getIcdCode();
    this.seitenlokalisationen = kbvPrAwBehandlungsbausteinDiagnose.getSeitenlokalisationen();
    this.behandelnderRef = kbvPrAwBehandlungsbausteinDiagnose.getBehandelnderRef();
    this.bezeichnung = kbvPrAwBehandlungsbausteinDiagnose.getBezeichnung();
    this.id = kbvPrAwBehandlungsbausteinDiagnose.getId();
  }

  private KbvPrAwBehandlungsbausteinDiagnoseSkeleton(Builder builder) {
    this.icdCode = builder.icdCode;
    this.seitenlokalisationen = builder.seitenlokalisationen;
    this.behandelnderRef = builder.behandelnderRef;
    this.bezeichnung = builder.bezeichnung;
    // A null builder id becomes a fresh random UUID string. For example, building twice from one
    // builder without calling id() gives two objects with different ids.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private String bezeichnung;
    private String icdCode;
    private String id;
    private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisationen = new HashSet<>();

    public KbvPrAwBehandlungsbausteinDiagnoseSkeleton.Builder behandelnderRef(
        KbvExAwBehandlungsbausteinContributor behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    public KbvPrAwBehandlungsbausteinDiagnoseSkeleton.Builder bezeichnung(
        String bezeichnung) {
      this.bezeichnung = bezeichnung;
      return this;
    }

    public KbvPrAwBehandlungsbausteinDiagnoseSkeleton.Builder icdCode(String icdCode) {
      this.icdCode = icdCode;
      return this;
    }

    public KbvPrAwBehandlungsbausteinDiagnoseSkeleton.Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Stores the given reference instead of copying it, so later addToSeitenlokalisationen calls
     * write into the caller's set.
     */
    public KbvPrAwBehandlungsbausteinDiagnoseSkeleton.Builder seitenlokalisationen(
        Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisationen) {
      this.seitenlokalisationen = seitenlokalisationen;
      return this;
    }

    /**
     * Duplicates leave the HashSet unchanged. The current set must be non-null, so this throws
     * NullPointerException after seitenlokalisationen(null).
     */
    public KbvPrAwBehandlungsbausteinDiagnoseSkeleton.Builder addToSeitenlokalisationen(
        KBVVSSFHIRICDSEITENLOKALISATION seitenlokalisationen) {
      this.seitenlokalisationen.add(seitenlokalisationen);
      return this;
    }

    /**
     * The built object receives the builder's own set, so values added through this builder after
     * build() also show up in that object.
     */
    public KbvPrAwBehandlungsbausteinDiagnoseSkeleton build() {
      return new KbvPrAwBehandlungsbausteinDiagnoseSkeleton(this);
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
  public String getIcdCode() {
    return icdCode;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Set<KBVVSSFHIRICDSEITENLOKALISATION> getSeitenlokalisationen() {
    return seitenlokalisationen;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("icdCode: ").append(this.getIcdCode()).append(",\n");
    sb.append("seitenlokalisationen: ").append(this.getSeitenlokalisationen()).append(",\n");
    sb.append("behandelnderRef: ").append(this.getBehandelnderRef()).append(",\n");
    sb.append("bezeichnung: ").append(this.getBezeichnung()).append(",\n");
    sb.append("id: ").append(this.getId()).append(",\n");
    return sb.toString();
  }

}
