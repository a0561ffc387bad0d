/*
 * Holds four values of a KbvPrAwBehandelnderFunktion in private fields and returns them through
 * the interface getters, with no setters. Values come either from the public constructor, which
 * reads another implementation's getters, or from the nested Builder's chained setters followed by
 * build(). Only the builder path replaces a missing id with a random UUID, and toString lists all
 * four fields.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwBehandelnderFunktion;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwBehandelnderFunktionSkeleton implements KbvPrAwBehandelnderFunktion {
  private String         asvTeamnummer;
  private FhirReference2 behandelnderRef;
  private String         id;
  private FhirReference2 organisationRef;

  /**
   * Copies each getter result as returned, without checks. A null id on the source stays null,
   * since no fallback id is generated on this path.
   */
  public KbvPrAwBehandelnderFunktionSkeleton(KbvPrAwBehandelnderFunktion item) {
    this.behandelnderRef = item.getBehandelnderRef();
    this.asvTeamnummer   = item.getAsvTeamnummer();
    this.organisationRef = item.getOrganisationRef();
    this.id              = item.getId();
  }

  private KbvPrAwBehandelnderFunktionSkeleton(Builder builder) {
    this.behandelnderRef = builder.behandelnderRef;
    this.asvTeamnummer   = builder.asvTeamnummer;
    this.organisationRef = builder.organisationRef;
    // A null id becomes a new random UUID string on each build, so two builds without an id
    // differ, while a set id is kept as given.
    this.id              = builder.id == null ? UUID.randomUUID().toString() : builder.id;
  }

  @Override
  public String getAsvTeamnummer() {
    return asvTeamnummer;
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
  public FhirReference2 getOrganisationRef() {
    return organisationRef;
  }

  public static class Builder {
    private String         asvTeamnummer;
    private FhirReference2 behandelnderRef;
    private String         id;
    private FhirReference2 organisationRef;

    public Builder asvTeamnummer(String asvTeamnummer) {
      this.asvTeamnummer = asvTeamnummer;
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

    public Builder organisationRef(FhirReference2 organisationRef) {
      this.organisationRef = organisationRef;
      return this;
    }

    public KbvPrAwBehandelnderFunktionSkeleton build() {
      return new KbvPrAwBehandelnderFunktionSkeleton(this);
    }
  }

  @Override
  public String toString() {
    // Prints one "name: value," line per field in constructor order, with a trailing comma on the
    // last line. Null values print as null.
    final StringBuilder sb = new StringBuilder();
    sb.append("behandelnderRef: ").append(getBehandelnderRef()).append(",\n");
    sb.append("asvTeamnummer: ").append(getAsvTeamnummer()).append(",\n");
    sb.append("organisationRef: ").append(getOrganisationRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }
}
