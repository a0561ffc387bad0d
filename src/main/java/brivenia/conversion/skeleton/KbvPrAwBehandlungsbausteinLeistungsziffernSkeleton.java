/*
 * Holds the values of a KbvPrAwBehandlungsbausteinLeistungsziffern as plain fields: a
 * Gebuehrenordnungsposition, a contributor reference, a label and an id. An instance is made
 * either by the public constructor, which reads every getter of another implementation, or by the
 * nested Builder, whose build() passes itself to the private constructor. The getters only return
 * what was stored, and toString lists it.
 */
package brivenia.conversion.skeleton;

import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.KbvPrAwBehandlungsbausteinLeistungsziffern;

import java.util.UUID;

public class KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton implements
    KbvPrAwBehandlungsbausteinLeistungsziffern {

  private KbvExAwBehandlungsbausteinContributor behandelnderRef;
  private String bezeichnung;
  private Gebuehrenordnungsposition gebuehrenordnungsposition;
  private String id;

  /**
   * Copies the four getter results by reference, so the Gebuehrenordnungsposition object is shared
   * with the source rather than duplicated. The id is taken as it is, so this path can produce a
   * null id.
   */
  public KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton(
      KbvPrAwBehandlungsbausteinLeistungsziffern kbvPrAwBehandlungsbausteinLeistungsziffern) {
    this.gebuehrenordnungsposition = kbvPrAwBehandlungsbausteinLeistungsziffern.getGebuehrenordnungsposition();
    this.behandelnderRef = kbvPrAwBehandlungsbausteinLeistungsziffern.getBehandelnderRef();
    this.bezeichnung = kbvPrAwBehandlungsbausteinLeistungsziffern.getBezeichnung();
    this.id = kbvPrAwBehandlungsbausteinLeistungsziffern.getId();
  }

  private KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton(Builder builder) {
    this.gebuehrenordnungsposition = builder.gebuehrenordnungsposition;
    this.behandelnderRef = builder.behandelnderRef;
    this.bezeichnung = builder.bezeichnung;
    // Only the builder path defaults the id. A null builder id gives a new random UUID string on
    // every build(), so reusing one builder without id() yields objects with differing ids.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  /**
   * Each setter overwrites any earlier value and returns the same builder for chaining. Unset
   * fields stay null in the built object, except the id.
   */
  public static class Builder {

    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private String bezeichnung;
    private Gebuehrenordnungsposition gebuehrenordnungsposition;
    private String id;

    public KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton.Builder behandelnderRef(
        KbvExAwBehandlungsbausteinContributor behandelnderRef) {
      this.behandelnderRef = behandelnderRef;
      return this;
    }

    public KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton.Builder bezeichnung(
        String bezeichnung) {
      this.bezeichnung = bezeichnung;
      return this;
    }

    public KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton.Builder gebuehrenordnungsposition(
        Gebuehrenordnungsposition gebuehrenordnungsposition) {
      this.gebuehrenordnungsposition = gebuehrenordnungsposition;
      return this;
    }

    public KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton.Builder id(String id) {
      this.id = id;
      return this;
    }

    public KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton build() {
      return new KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton(this);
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
  public Gebuehrenordnungsposition getGebuehrenordnungsposition() {
    return gebuehrenordnungsposition;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Prints the Gebuehrenordnungsposition first and the id last, one "name: value," line each with
   * a trailing comma even on the final line; a null field prints as the text null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("gebuehrenordnungsposition: ").append(this.getGebuehrenordnungsposition()).append(",\n");
    sb.append("behandelnderRef: ").append(this.getBehandelnderRef()).append(",\n");
    sb.append("bezeichnung: ").append(this.getBezeichnung()).append(",\n");
    sb.append("id: ").append(this.getId()).append(",\n");
    return sb.toString();
  }

}
