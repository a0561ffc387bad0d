/*
 * Models an ICD-10-GM code whose system is fixed to SYSTEM and whose extra data travels as Coding
 * extensions: a primary code, manifestation codes, exclamation-mark codes, a diagnosis certainty
 * and a side. from parses those extensions from a Coding into a Builder, and toCoding writes them
 * back after the base system, version and code. The two code sets are copied at build time and
 * again in their getters, so neither a builder nor a getter caller shares storage with an
 * instance.
 */
package brivenia.container.diagnose;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.Icd10gm;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import fhir.type.wrapper.ExtensionWrapper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

public final class Icd10GmKodierung extends DiagnoseKodierungBasic {
  /**
   * DiagnoseKodierung.from also matches against this value to route Codings here, so changing it
   * changes which Codings are parsed as ICD-10-GM.
   */
  public static final String SYSTEM = Icd10gm.getSystemUrl();

  private final String primaerCode;
  private final Set<String> manifestationCodes;
  private final Set<String> ausrufezeichenCodes;
  private final KBVVSSFHIRICDDIAGNOSESICHERHEIT diagnoseSicherheit;
  private final KBVVSSFHIRICDSEITENLOKALISATION seitenlokalistation;

  private Icd10GmKodierung(Builder builder) {
    // The system is not taken from the builder: every instance gets SYSTEM, and the parent
    // constructor checks version and code for null once more.
    super(SYSTEM, builder.version, builder.code);

    this.primaerCode = builder.primaerCode;
    // Copying the builder's sets means later changes to a builder, or to a set a caller handed it,
    // do not reach this instance; it also turns Collections.emptySet() into a mutable HashSet.
    this.manifestationCodes = new HashSet<>(builder.manifestationCodes);
    this.ausrufezeichenCodes = new HashSet<>(builder.ausrufezeichenCodes);
    this.diagnoseSicherheit = builder.diagnoseSicherheit;
    this.seitenlokalistation = builder.seitenlokalistation;
  }

  public static Builder builder(String version, String code) {
    return new Builder(version, code);
  }

  /**
   * Only version, code and the recognised extensions are read, and the Coding's own system is
   * replaced by SYSTEM. Version and code go through the Builder constructor's requireNonNull
   * checks.
   */
  public static Icd10GmKodierung from(Coding coding) {
    final String version = coding.getVersion();
    final String code = coding.getCode();

    final Builder builder = new Builder(version, code);
    readExtensions(coding.getExtension(), builder);

    return builder.build();
  }

  /**
   * Extensions whose value is not a Coding are skipped. A repeated primary code, certainty or side
   * overwrites the earlier
   * one. Manifestation and exclamation codes accumulate, and duplicates collapse in the set.
   */
  private static void readExtensions(List<Extension> extList, Builder builder) {
    for (Extension ext : extList) {
      if (!(ext.getValue() instanceof Coding)) {
        continue;
      }
      final Coding coding = (Coding) ext.getValue();
      final String code = coding.getCode();
      // Switching on a null String throws NullPointerException, so an extension without a URL
      // stops the loop; URLs that match no case are ignored.
      switch (ext.getUrl()) {
        case "http://fhir.de/StructureDefinition/icd-10-gm-primaercode":
          builder.primaerCode = code;
          break;
        case "http://fhir.de/StructureDefinition/icd-10-gm-manifestationscode":
          // Adds to the builder's initial HashSet; from always passes a fresh builder, so this set
          // is never Collections.emptySet() here.
          builder.manifestationCodes.add(code);
          break;
        case "http://fhir.de/StructureDefinition/icd-10-gm-ausrufezeichen":
          builder.ausrufezeichenCodes.add(code);
          break;
        case "http://fhir.de/StructureDefinition/icd-10-gm-diagnosesicherheit":
          builder.diagnoseSicherheit = KBVVSSFHIRICDDIAGNOSESICHERHEIT.fromCode(code);
          break;
        case "http://fhir.de/StructureDefinition/seitenlokalisation":
          builder.seitenlokalistation = KBVVSSFHIRICDSEITENLOKALISATION.fromCode(code);
          break;
      }
    }
  }

  public String getPrimaerCode() {
    return primaerCode;
  }

  public Set<String> getManifestationCodes() {
    // Returns a copy, so callers can change the result without affecting this coding or its equals
    // and hashCode.
    return new HashSet<>(manifestationCodes);
  }

  public Set<String> getAusrufezeichenCodes() {
    return new HashSet<>(ausrufezeichenCodes);
  }

  public KBVVSSFHIRICDDIAGNOSESICHERHEIT getDiagnoseSicherheit() {
    return diagnoseSicherheit;
  }

  public KBVVSSFHIRICDSEITENLOKALISATION getSeitenlokalistation() {
    return seitenlokalistation;
  }

  @Override
  public Coding toCoding() {
    final Coding coding = super.toCoding();
    addExtensions(coding);
    return coding;
  }

  /**
   * Extensions are added in this order: primary code, manifestation codes, exclamation codes,
   * certainty, side.
   */
  private void addExtensions(Coding coding) {
    addPrimaerCode(coding);
    addManifestationCodes(coding);
    addAusrufezeichenCodes(coding);
    addDiagnoseSicherheit(coding);
    addSeitenlokalisation(coding);
  }

  private void addPrimaerCode(Coding coding) {
    // An absent or empty primary code adds no extension; the nested Coding reuses this coding's
    // version with the literal icd-10-gm system.
    if (isNullOrEmpty(primaerCode)) {
      return;
    }
    final Coding primarcodeCoding = new Coding()
        .setSystem("http://fhir.de/CodeSystem/dimdi/icd-10-gm")
        .setVersion(getVersion())
        .setCode(primaerCode);
    ExtensionWrapper.from("http://fhir.de/StructureDefinition/icd-10-gm-primaercode", primarcodeCoding)
        .addTo(coding);
  }

  private void addManifestationCodes(Coding coding) {
    // Each set entry becomes its own extension, and entries that isNullOrEmpty rejects are
    // skipped. HashSet iteration order is unspecified, so the order of these extensions can vary
    // between runs.
    for (String code : manifestationCodes) {
      if (isNullOrEmpty(code)) {
        continue;
      }
      final Coding coding2 = new Coding()
          .setSystem("http://fhir.de/CodeSystem/dimdi/icd-10-gm")
          .setVersion(getVersion())
          .setCode(code);
      ExtensionWrapper.from("http://fhir.de/StructureDefinition/icd-10-gm-manifestationscode", coding2)
          .addTo(coding);
    }
  }

  private void addAusrufezeichenCodes(Coding coding) {
    for (String code : ausrufezeichenCodes) {
      if (isNullOrEmpty(code)) {
        continue;
      }
      final Coding coding2 = new Coding()
          .setSystem("http://fhir.de/CodeSystem/dimdi/icd-10-gm")
          .setVersion(getVersion())
          .setCode(code);
      ExtensionWrapper.from("http://fhir.de/StructureDefinition/icd-10-gm-ausrufezeichen", coding2)
          .addTo(coding);
    }
  }

  private void addDiagnoseSicherheit(Coding coding) {
    // Called even when diagnoseSicherheit is null; what gets added in that case is up to
    // ExtensionWrapper.forCoding.
    ExtensionWrapper.forCoding("http://fhir.de/StructureDefinition/icd-10-gm-diagnosesicherheit",
        diagnoseSicherheit).addTo(coding);
  }

  private void addSeitenlokalisation(Coding coding) {
    ExtensionWrapper.forCoding("http://fhir.de/StructureDefinition/seitenlokalisation", seitenlokalistation)
        .addTo(coding);
  }

  public static final class Builder {
    private String version;
    private String code;

    private String primaerCode;
    /**
     * These start as empty HashSets so readExtensions can add to them; the with methods replace
     * them with the caller's set or Collections.emptySet().
     */
    private Set<String> manifestationCodes = new HashSet<>();
    private Set<String> ausrufezeichenCodes = new HashSet<>();
    private KBVVSSFHIRICDDIAGNOSESICHERHEIT diagnoseSicherheit;
    private KBVVSSFHIRICDSEITENLOKALISATION seitenlokalistation;

    private Builder(String version, String code) {
      this.version = BriveniaUtils.requireNonNull(version, "version may not be null");
      this.code = BriveniaUtils.requireNonNull(code, "code may not be null");
    }

    public Builder withPrimaerCode(String primaerCode) {
      this.primaerCode = primaerCode;
      return this;
    }

    public Builder withManifestationCodes(Set<String> manifestationCodes) {
      // Keeps the caller's set by reference until build copies it, so changing that set before
      // build changes the result.
      this.manifestationCodes = manifestationCodes != null ? manifestationCodes : Collections.emptySet();
      return this;
    }

    public Builder withAusrufezeichenCodes(Set<String> ausrufezeichenCodes) {
      this.ausrufezeichenCodes = ausrufezeichenCodes != null ? ausrufezeichenCodes : Collections.emptySet();
      return this;
    }

    public Builder withDiagnoseSicherheit(KBVVSSFHIRICDDIAGNOSESICHERHEIT diagnoseSicherheit) {
      this.diagnoseSicherheit = diagnoseSicherheit;
      return this;
    }

    public Builder withSeitenlokalistation(KBVVSSFHIRICDSEITENLOKALISATION seitenlokalistation) {
      this.seitenlokalistation = seitenlokalistation;
      return this;
    }

    public Icd10GmKodierung build() {
      return new Icd10GmKodierung(this);
    }
  }

  @Override
  public String toString() {
    return "Icd10GmKodierung [primaerCode=" + primaerCode + ", manifestationCodes=" + manifestationCodes
        + ", ausrufezeichenCodes=" + ausrufezeichenCodes + ", diagnoseSicherheit=" + diagnoseSicherheit
        + ", seitenlokalistation=" + seitenlokalistation + "]";
  }

  @Override
  public int hashCode() {
    // Mixes the parent's hash of code, system and version with the five ICD-specific fields, the
    // same fields equals compares.
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + Objects.hash(ausrufezeichenCodes, diagnoseSicherheit, manifestationCodes, primaerCode,
        seitenlokalistation);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // super.equals already rejects null and other classes and compares system, version and code,
    // leaving only the ICD-specific fields below.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    final Icd10GmKodierung other = (Icd10GmKodierung) obj;
    return Objects.equals(ausrufezeichenCodes, other.ausrufezeichenCodes)
        && diagnoseSicherheit == other.diagnoseSicherheit
        && Objects.equals(manifestationCodes, other.manifestationCodes) && Objects.equals(primaerCode, other.primaerCode)
        && seitenlokalistation == other.seitenlokalistation;
  }
}
