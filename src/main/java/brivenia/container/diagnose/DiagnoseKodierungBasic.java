/*
 * Stores a final system, version and code triple; it is the plain implementation of
 * DiagnoseKodierung and the base class of Icd10GmKodierung.
 */
package brivenia.container.diagnose;

import brivenia.BriveniaUtils;
import brivenia.container.BriveniaContainer;

import java.util.Objects;

public class DiagnoseKodierungBasic extends BriveniaContainer implements DiagnoseKodierung {
  private final String system;
  private final String version;
  private final String code;

  /**
   * Each value goes through BriveniaUtils.requireNonNull with its own message before it is
   * assigned.
   */
  protected DiagnoseKodierungBasic(String system, String version, String code) {
    this.system = BriveniaUtils.requireNonNull(system, "System is null");
    this.version = BriveniaUtils.requireNonNull(version, "Version is null");
    this.code = BriveniaUtils.requireNonNull(code, "Code is null");
  }

  @Override
  public String getSystem() {
    return system;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public boolean isEmpty() {
    // Returns false unconditionally, so a coding counts as content even when its strings are
    // empty.
    return false;
  }

  @Override
  public String toString() {
    return "DiagnoseKodierungImpl [system=" + system + ", version=" + version + ", code=" + code + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, system, version);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Matching on getClass rather than instanceof means a basic coding never equals an
    // Icd10GmKodierung with the same system, version and code.
    if (getClass() != obj.getClass())
      return false;
    final DiagnoseKodierungBasic other = (DiagnoseKodierungBasic) obj;
    return Objects.equals(code, other.code) && Objects.equals(system, other.system)
        && Objects.equals(version, other.version);
  }
}
