/*
 * Holds a KbvPrAwBehandlungsbausteinDefinition's data in four fields: a contributor reference, a
 * name, a list of Behandlungsbaustein entries and an id. It is filled either by copying another
 * implementation or through the nested Builder. Values are stored as references in both cases, and
 * only the Builder path generates a random UUID when the id is null.
 */
package brivenia.conversion.skeleton;

import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class KbvPrAwBehandlungsbausteinDefinitionSkeleton
    implements KbvPrAwBehandlungsbausteinDefinition {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  /**
   * Starts empty, but both constructors overwrite it with whatever list they receive, which may be
   * null.
   */
  private List<Behandlungsbaustein> behandlungsbausteine = new ArrayList<>();
  private String bezeichnung;
  private String id;

  /**
   * A null argument throws NullPointerException; the list returned by the source is kept as the
   * same instance, and a null id is not replaced.
   */
  public KbvPrAwBehandlungsbausteinDefinitionSkeleton(
      KbvPrAwBehandlungsbausteinDefinition kbvPrAwBehandlungsbausteinDefinition) {
    this.behandelnderRef = kbvPrAwBehandlungsbausteinDefinition.getBehandelnderRef();
    this.bezeichnung = kbvPrAwBehandlungsbausteinDefinition.getBezeichnung();
    this.behandlungsbausteine = kbvPrAwBehandlungsbausteinDefinition.getBehandlungsbausteine();
    this.id = kbvPrAwBehandlungsbausteinDefinition.getId();
  }

  private KbvPrAwBehandlungsbausteinDefinitionSkeleton(Builder builder) {
    this.behandelnderRef = builder.behandelnderRef;
    this.bezeichnung = builder.bezeichnung;
    this.behandlungsbausteine = builder.behandlungsbausteine;
    // With no id set, each build produces a new random 36-character UUID string; a given id is
    // kept unchanged.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private List<Behandlungsbaustein> behandlungsbausteine = new ArrayList<>();
    private String bezeichnung;
    private String id;

    public Builder behandelnderRef(KbvExAwBehandlungsbausteinContributor behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    /**
     * Replaces the list, which drops earlier addToBehandlungsbausteine entries; later adds go into
     * this caller's list.
     */
    public Builder behandlungsbausteine(List<Behandlungsbaustein> behandlungsbausteine) {
      this.behandlungsbausteine = behandlungsbausteine;
      return this;
    }

    /**
     * Appends to the current list, keeping duplicates; it throws if a null or unmodifiable list
     * was set beforehand.
     */
    public Builder addToBehandlungsbausteine(Behandlungsbaustein behandlungsbausteine) {
      this.behandlungsbausteine.add(behandlungsbausteine);
      return this;
    }

    public Builder bezeichnung(String bezeichnung) {
      this.bezeichnung = bezeichnung;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Every instance built from this builder shares its list, so adds made after build show up in
     * those instances too.
     */
    public KbvPrAwBehandlungsbausteinDefinitionSkeleton build() {
      return new KbvPrAwBehandlungsbausteinDefinitionSkeleton(this);
    }
  }

  @Override
  public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public List<Behandlungsbaustein> getBehandlungsbausteine() {
    return behandlungsbausteine;
  }

  @Override
  public String getBezeichnung() {
    return bezeichnung;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Writes one "name: value," line per field, with a trailing comma after id. Null appears as
   * null, and values are read through the getters.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("behandelnderRef: ").append(getBehandelnderRef()).append(",\n");
    sb.append("bezeichnung: ").append(getBezeichnung()).append(",\n");
    sb.append("behandlungsbausteine: ").append(getBehandlungsbausteine()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
