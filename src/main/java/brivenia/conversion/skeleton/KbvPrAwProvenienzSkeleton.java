/*
 * Stores the values of the KbvPrAwProvenienz interface: a ProvenanceActivityType, a Date, two
 * single FhirReference2 values, an ordered list of FhirReference2, a list of Unterschrift and an
 * id. Instances come from the copy constructor or from the nested Builder, and only build() fills
 * in a missing id. Both lists are handed along by reference at each step, so a builder, its built
 * instances and copies of them can share the same list objects.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.Unterschrift;
import brivenia.conversion.KbvPrAwProvenienz;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class KbvPrAwProvenienzSkeleton implements KbvPrAwProvenienz {

  private ProvenanceActivityType activity;
  private FhirReference2 erstelltVonRef;
  private String id;
  private FhirReference2 imAuftragVonRef;
  /**
   * Both constructors overwrite this empty list, so it holds exactly what the source getter or
   * builder gives, null included.
   */
  private List<FhirReference2> referenzen = new ArrayList<>();
  private List<Unterschrift> unterschriften = new ArrayList<>();
  private Date zeitstempel;

  /**
   * Stores the two lists returned by the source's getters without copying them. A null source id
   * stays null here.
   */
  public KbvPrAwProvenienzSkeleton(KbvPrAwProvenienz kbvPrAwProvenienz) {
    this.zeitstempel = kbvPrAwProvenienz.getZeitstempel();
    this.activity = kbvPrAwProvenienz.getActivity();
    this.erstelltVonRef = kbvPrAwProvenienz.getErstelltVonRef();
    this.imAuftragVonRef = kbvPrAwProvenienz.getImAuftragVonRef();
    this.referenzen = kbvPrAwProvenienz.getReferenzen();
    this.unterschriften = kbvPrAwProvenienz.getUnterschriften();
    this.id = kbvPrAwProvenienz.getId();
  }

  private KbvPrAwProvenienzSkeleton(Builder builder) {
    this.zeitstempel = builder.zeitstempel;
    this.activity = builder.activity;
    this.erstelltVonRef = builder.erstelltVonRef;
    this.imAuftragVonRef = builder.imAuftragVonRef;
    this.referenzen = builder.referenzen;
    this.unterschriften = builder.unterschriften;
    // A missing or null id becomes a random UUID string, so repeated build() calls without an id
    // each get a new one.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private ProvenanceActivityType activity;
    private FhirReference2 erstelltVonRef;
    private String id;
    private FhirReference2 imAuftragVonRef;
    /**
     * Starting empty lets addToReferenzen work with no prior referenzen call. Being lists, both
     * collections keep insertion order and duplicates.
     */
    private List<FhirReference2> referenzen = new ArrayList<>();
    private List<Unterschrift> unterschriften = new ArrayList<>();
    private Date zeitstempel;

    public Builder activity(ProvenanceActivityType activity) {
      this.activity = activity;
      return this;
    }

    public Builder erstelltVonRef(FhirReference2 erstelltVonRef) {
      this.erstelltVonRef = erstelltVonRef;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder imAuftragVonRef(FhirReference2 imAuftragVonRef) {
      this.imAuftragVonRef = imAuftragVonRef;
      return this;
    }

    /**
     * Replaces the list and drops earlier additions. Passing an unmodifiable list or null makes a
     * following addToReferenzen throw.
     */
    public Builder referenzen(List<FhirReference2> referenzen) {
      this.referenzen = referenzen;
      return this;
    }

    public Builder addToReferenzen(FhirReference2 referenzen) {
      this.referenzen.add(referenzen);
      return this;
    }

    public Builder unterschriften(List<Unterschrift> unterschriften) {
      this.unterschriften = unterschriften;
      return this;
    }

    /**
     * Appends to whatever list is current, which is the caller's own list if unterschriften(List)
     * was called before.
     */
    public Builder addToUnterschriften(Unterschrift unterschriften) {
      this.unterschriften.add(unterschriften);
      return this;
    }

    public Builder zeitstempel(Date zeitstempel) {
      this.zeitstempel = zeitstempel;
      return this;
    }

    /**
     * The new instance receives the builder's list objects, so adding to the builder after build()
     * also changes instances already built.
     */
    public KbvPrAwProvenienzSkeleton build() {
      return new KbvPrAwProvenienzSkeleton(this);
    }
  }

  @Override public ProvenanceActivityType getActivity() {
    return activity;
  }

  @Override public FhirReference2 getErstelltVonRef() {
    return erstelltVonRef;
  }

  @Override public String getId() {
    return id;
  }

  @Override public FhirReference2 getImAuftragVonRef() {
    return imAuftragVonRef;
  }

  @Override public List<FhirReference2> getReferenzen() {
    return referenzen;
  }

  @Override public List<Unterschrift> getUnterschriften() {
    return unterschriften;
  }

  @Override public Date getZeitstempel() {
    return zeitstempel;
  }

  /**
   * Fields print in assignment order, each followed by a comma and newline; lists print as
   * bracketed, comma-separated elements.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("zeitstempel: ").append(getZeitstempel()).append(",\n");
    sb.append("activity: ").append(getActivity()).append(",\n");
    sb.append("erstelltVonRef: ").append(getErstelltVonRef()).append(",\n");
    sb.append("imAuftragVonRef: ").append(getImAuftragVonRef()).append(",\n");
    sb.append("referenzen: ").append(getReferenzen()).append(",\n");
    sb.append("unterschriften: ").append(getUnterschriften()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
