/*
 * Holds the hormone-use answers of KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung as a
 * plain in-memory object. It is filled either by copying the values of another instance or through
 * the nested Builder. The two paths differ in one rule: the copy constructor keeps the source id
 * even when it is null, while build() puts in a random UUID string when no id was set. Values are
 * stored without checks, so any field may be null, and the getters and toString return them
 * unchanged.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungSkeleton
    implements KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung {
  /**
   * The Date and FhirReference2 values are held as the same objects that were passed in, with no
   * cloning, so changes made to them elsewhere show up here.
   */
  private Date aufnahmezeitpunkt;
  private String id;
  private Boolean istSonstigeHormonanwendung;
  private FhirReference2 patientRef;
  private String warumGabEsDieSonstigeHormonanwendung;
  private String welcheSonstigeHormonanwendung;

  /**
   * Calls each of the six getters of the source once. A null argument throws a
   * NullPointerException at the first call, and the id is taken over as it is, null included.
   */
  public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungSkeleton(
      KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung
          kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung) {
    welcheSonstigeHormonanwendung =
        kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung.getWelcheSonstigeHormonanwendung();
    istSonstigeHormonanwendung =
        kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung.getIstSonstigeHormonanwendung();
    warumGabEsDieSonstigeHormonanwendung =
        kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung
            .getWarumGabEsDieSonstigeHormonanwendung();
    aufnahmezeitpunkt =
        kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung.getAufnahmezeitpunkt();
    patientRef = kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung.getPatientRef();
    id = kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung.getId();
  }

  /**
   * Reachable only through Builder.build(), so every instance made by the builder ends up with a
   * non-null id.
   */
  private KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungSkeleton(Builder builder) {
    welcheSonstigeHormonanwendung = builder.welcheSonstigeHormonanwendung;
    istSonstigeHormonanwendung = builder.istSonstigeHormonanwendung;
    warumGabEsDieSonstigeHormonanwendung = builder.warumGabEsDieSonstigeHormonanwendung;
    aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
    patientRef = builder.patientRef;
    // A new UUID is drawn on each build, so calling build() twice on a builder with no id gives
    // two objects with two different random 36-character ids.
    id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Boolean getIstSonstigeHormonanwendung() {
    return istSonstigeHormonanwendung;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String getWarumGabEsDieSonstigeHormonanwendung() {
    return warumGabEsDieSonstigeHormonanwendung;
  }

  @Override
  public String getWelcheSonstigeHormonanwendung() {
    return welcheSonstigeHormonanwendung;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("welcheSonstigeHormonanwendung: ")
        .append(getWelcheSonstigeHormonanwendung())
        .append(",\n");
    sb.append("istSonstigeHormonanwendung: ")
        .append(getIstSonstigeHormonanwendung())
        .append(",\n");
    sb.append("warumGabEsDieSonstigeHormonanwendung: ")
        .append(getWarumGabEsDieSonstigeHormonanwendung())
        .append(",\n");
    sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");
    return sb.toString();
  }

  /**
   * Collects the six values through chainable setters, where a later call overwrites an earlier
   * one. The builder stays usable after build(), because its fields are copied into each new
   * instance.
   */
  public static class Builder {
    private Date aufnahmezeitpunkt;
    private String id;
    private Boolean istSonstigeHormonanwendung;
    private FhirReference2 patientRef;
    private String warumGabEsDieSonstigeHormonanwendung;
    private String welcheSonstigeHormonanwendung;

    public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
      this.aufnahmezeitpunkt = aufnahmezeitpunkt;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder istSonstigeHormonanwendung(Boolean istSonstigeHormonanwendung) {
      this.istSonstigeHormonanwendung = istSonstigeHormonanwendung;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder warumGabEsDieSonstigeHormonanwendung(String warumGabEsDieSonstigeHormonanwendung) {
      this.warumGabEsDieSonstigeHormonanwendung = warumGabEsDieSonstigeHormonanwendung;
      return this;
    }

    public Builder welcheSonstigeHormonanwendung(String welcheSonstigeHormonanwendung) {
      this.welcheSonstigeHormonanwendung = welcheSonstigeHormonanwendung;
      return this;
    }

    public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungSkeleton build() {
      return new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungSkeleton(this);
    }
  }
}
