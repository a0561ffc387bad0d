/*
 * Defines a diagnosis code as a system, version and code triple, which toCoding turns into a FHIR
 * Coding, plus static factories for each supported system. from reverses toCoding by dispatching
 * on the Coding's system. ICD-10-GM and SNOMED CT get their own types, and every other system,
 * Alpha-ID and Orphanet included, becomes a DiagnoseKodierungBasic.
 */
package brivenia.container.diagnose;

import brivenia.container.snomed.SnomedCtCode;

import org.hl7.fhir.r4.model.Coding;

public interface DiagnoseKodierung {
  static final String ALPHA_ID_SYSTEM = "http://fhir.de/CodeSystem/dimdi/alpha-id";
  static final String ORPHANET_SYSTEM = "http://www.orpha.net";

  String getSystem();

  String getVersion();

  String getCode();

  default Coding toCoding() {
    final Coding coding = new Coding();
    coding.setSystem(getSystem()).setVersion(getVersion()).setCode(getCode());
    return coding;
  };

  public static Icd10GmKodierung.Builder forIcd(String version, String code) {
    return Icd10GmKodierung.builder(version, code);
  }

  public static DiagnoseKodierung forAlphaId(String version, String code) {
    return new DiagnoseKodierungBasic(ALPHA_ID_SYSTEM, version, code);
  }

  public static SnomedCtCode forSnomedCtCode(String version, String code, String anzeigename) {
    return SnomedCtCode.of(version, code, anzeigename);
  }

  public static DiagnoseKodierung forOrphanet(String version, String code) {
    return new DiagnoseKodierungBasic(ORPHANET_SYSTEM, version, code);
  }

  public static DiagnoseKodierung from(Coding coding) {
    final String system = coding.getSystem();
    // Calling equals on the constants keeps a null system out of both branches. Such a Coding
    // reaches DiagnoseKodierungBasic, whose constructor passes system, version and code through
    // BriveniaUtils.requireNonNull.
    if (Icd10GmKodierung.SYSTEM.equals(system)) {
      return Icd10GmKodierung.from(coding);
    } else if ("http://snomed.info/sct".equals(system)) {
      return SnomedCtCode.from(coding);
    }

    final String version = coding.getVersion();
    final String code = coding.getCode();

    return new DiagnoseKodierungBasic(system, version, code);
  }
}
