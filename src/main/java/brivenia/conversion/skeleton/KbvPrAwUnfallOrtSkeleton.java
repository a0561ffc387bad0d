/*
 * Holds an address, a place name and an id behind the KbvPrAwUnfallOrt interface, filled from
 * another implementation's getters or through the nested Builder. Only the builder path generates
 * an id when none was set, and toString renders all three fields.
 */
package brivenia.conversion.skeleton;

import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.KbvPrAwUnfallOrt;

import java.util.UUID;

public class KbvPrAwUnfallOrtSkeleton implements KbvPrAwUnfallOrt {

  private BriveniaAdresse adresse;

  private String id;

  private String nameDesOrtes;

  /**
   * Keeps each getter's result as returned. A null id stays null here, unlike on the builder path.
   */
  public KbvPrAwUnfallOrtSkeleton(KbvPrAwUnfallOrt kbvPrAwUnfallOrt) {
    adresse = kbvPrAwUnfallOrt.getAdresse();

    nameDesOrtes = kbvPrAwUnfallOrt.getNameDesOrtes();

    id = kbvPrAwUnfallOrt.getId();

  }

  private KbvPrAwUnfallOrtSkeleton(Builder builder) {
    adresse = builder.adresse;
    nameDesOrtes = builder.nameDesOrtes;
    // A null id becomes a random 36-character UUID string, so each build() without id(...) gives a
    // new one.
    id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
  }


  public static class Builder {

    private BriveniaAdresse adresse;

    private String id;

    private String nameDesOrtes;

    public Builder adresse(BriveniaAdresse adresse) {
      this.adresse = adresse;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder nameDesOrtes(String nameDesOrtes) {
      this.nameDesOrtes = nameDesOrtes;
      return this;
    }

    public KbvPrAwUnfallOrtSkeleton build() {
      return new KbvPrAwUnfallOrtSkeleton(this);
    }
  }

  @Override
  public BriveniaAdresse getAdresse() {
    return adresse;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getNameDesOrtes() {
    return nameDesOrtes;
  }

  /**
   * Prints "name: value" per line, each ending in a comma and newline, with nulls as null.
   */
  @Override
  public String toString() {
    
    final StringBuilder sb = new StringBuilder();

    sb.append("adresse: ").append(this.getAdresse()).append(",\n");

    sb.append("nameDesOrtes: ").append(this.getNameDesOrtes()).append(",\n");

    sb.append("id: ").append(this.getId()).append(",\n");
  
    return sb.toString();
  }
}
