/*
 * Describes a drug ingredient as a code from a chosen system plus a strength given as numerator
 * and denominator, each with its own unit, and maps the code system to its URI.
 */
package brivenia.container.medikament;

public class MedikamentWirkstoff {

  private MedikamentWirkstoffSystem system;
  private String value;
  private Double zaehler;
  private String einheitZaehler;
  private Double nenner;
  private String einheitNenner;

  public MedikamentWirkstoff(MedikamentWirkstoffSystem system, String value, Double zaehler, String einheitZaehler,
      Double nenner, String einheitNenner) {
    this.system = system;
    this.value = value;
    this.zaehler = zaehler;
    this.einheitZaehler = einheitZaehler;
    this.nenner = nenner;
    this.einheitNenner = einheitNenner;
  }

  public MedikamentWirkstoffSystem getSystem() {
    return this.system;
  }

  public String getValue() {
    return this.value;
  }

  public Double getZaehler() {
    return this.zaehler;
  }

  public Double getNenner() {
    return this.nenner;
  }

  public String getEinheitZaehler() {
    return this.einheitZaehler;
  }

  public String getEinheitNenner() {
    return this.einheitNenner;
  }

  /**
   * Only ATC and EDQM map to a URI; FREE or a null system returns null, so callers must handle a
   * missing system.
   */
  public String getCodeSystem() {
    if (this.system == MedikamentWirkstoffSystem.ATC) {
      return "http://www.whocc.no/atc";
    } else if (this.system == MedikamentWirkstoffSystem.EDQM) {
      return "urn:oid:0.4.0.127.0.16.1.1.2.1";
    } else {
      return null;
    }
  }

  /**
   * Fixed for every instance, whatever units the numerator and denominator carry.
   */
  public String getUnitSystem() {
    return "http://unitsofmeasure.org";
  }
  
  public static enum MedikamentWirkstoffSystem {
    ATC, EDQM, FREE;
  }
}
