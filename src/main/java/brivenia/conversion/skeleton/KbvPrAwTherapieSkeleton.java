/*
 * Holds six values of the KbvPrAwTherapie interface, filled either from another implementation's
 * getters or through the nested Builder. Every field is set once in a constructor and exposed only
 * by getters. An id is generated only on the builder path, and toString renders all fields for
 * logging.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwTherapie;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwTherapieSkeleton implements KbvPrAwTherapie {

  private FhirReference2 begegnungRef;

  private String id;

  private boolean istAbgeschlossen;

  private boolean istDauertherapie;

  private FhirReference2 patientRef;

  private String therapiebeschreibung;

  /**
   * Takes each value from the given instance's getters and keeps it as returned. A null id stays
   * null here, because only the builder path fills it in. A null argument throws
   * NullPointerException at the first getter call.
   */
  public KbvPrAwTherapieSkeleton(KbvPrAwTherapie kbvPrAwTherapie) {
    begegnungRef = kbvPrAwTherapie.getBegegnungRef();

    istAbgeschlossen = kbvPrAwTherapie.getIstAbgeschlossen();

    istDauertherapie = kbvPrAwTherapie.getIstDauertherapie();

    therapiebeschreibung = kbvPrAwTherapie.getTherapiebeschreibung();

    patientRef = kbvPrAwTherapie.getPatientRef();

    id = kbvPrAwTherapie.getId();

  }

  private KbvPrAwTherapieSkeleton(Builder builder) {
    begegnungRef = builder.begegnungRef;
    istAbgeschlossen = builder.istAbgeschlossen;
    istDauertherapie = builder.istDauertherapie;
    therapiebeschreibung = builder.therapiebeschreibung;
    patientRef = builder.patientRef;
    // A missing id becomes a random UUID string. So each build() without id(...) yields a
    // different 36-character id, while a set id is kept unchanged.
    id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
  }


  /**
   * Each chained setter returns this. Booleans left unset stay false and references stay null. One
   * builder can be built repeatedly, and each result gets a fresh id unless id(...) was called.
   */
  public static class Builder {

    private FhirReference2 begegnungRef;

    private String id;

    private boolean istAbgeschlossen;

    private boolean istDauertherapie;

    private FhirReference2 patientRef;

    private String therapiebeschreibung;

    public Builder begegnungRef(FhirReference2 begegnungRef) {
      this.begegnungRef = begegnungRef;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder istAbgeschlossen(boolean istAbgeschlossen) {
      this.istAbgeschlossen = istAbgeschlossen;
      return this;
    }

    public Builder istDauertherapie(boolean istDauertherapie) {
      this.istDauertherapie = istDauertherapie;
      return this;
    }

    public Builder patientRef(FhirReference2 patientRef) {
      this.patientRef = patientRef;
      return this;
    }

    public Builder therapiebeschreibung(String therapiebeschreibung) {
      this.therapiebeschreibung = therapiebeschreibung;
      return this;
    }

    public KbvPrAwTherapieSkeleton build() {
      return new KbvPrAwTherapieSkeleton(this);
    }
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean getIstAbgeschlossen() {
    return istAbgeschlossen;
  }

  @Override
  public boolean getIstDauertherapie() {
    return istDauertherapie;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String getTherapiebeschreibung() {
    return therapiebeschreibung;
  }

  /**
   * Prints one "name: value" pair per line, each ending in a comma and newline, the last one too.
   * A null prints as null.
   */
  @Override
  public String toString() {
    
    final StringBuilder sb = new StringBuilder();

    sb.append("begegnungRef: ").append(this.getBegegnungRef()).append(",\n");

    sb.append("istAbgeschlossen: ").append(this.getIstAbgeschlossen()).append(",\n");

    sb.append("istDauertherapie: ").append(this.getIstDauertherapie()).append(",\n");

    sb.append("therapiebeschreibung: ").append(this.getTherapiebeschreibung()).append(",\n");

    sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");

    sb.append("id: ").append(this.getId()).append(",\n");
  
    return sb.toString();
  }
}
