package brivenia.container.krebsfrueherkennung;

import brivenia.container.BriveniaContainer;

import fhir.base.FhirReference2;

import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;

/**
 * Reference from a zytologischer Befund 2020 (DiagnosticReport.result) to one of its result
 * Observations. A type of its own, so the results of the two zytologischer-Befund profiles cannot be
 * mixed.
 */
public final class ZytologischerBefund2020ErgebnisRef extends BriveniaContainer {

  private final FhirReference2 reference;

  /**
   * A null reference becomes an empty one.
   */
  private ZytologischerBefund2020ErgebnisRef(final FhirReference2 reference) {
    this.reference = reference == null ? FhirReference2.empty() : reference;
  }

  public static ZytologischerBefund2020ErgebnisRef of(final FhirReference2 reference) {
    return new ZytologischerBefund2020ErgebnisRef(reference);
  }

  /**
   * Keeps only the reference string of the FHIR reference.
   */
  public static ZytologischerBefund2020ErgebnisRef from(final Reference reference) {
    return new ZytologischerBefund2020ErgebnisRef(FhirReference2.fromFhir(reference));
  }

  public Reference toReference() {
    return reference.toFhir();
  }

  @Override
  public boolean isEmpty() {
    return isNullOrEmpty(reference);
  }

  @Override
  public String toString() {
    return "ZytologischerBefund2020ErgebnisRef [reference=" + reference + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(reference);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    return Objects.equals(reference, ((ZytologischerBefund2020ErgebnisRef) obj).reference);
  }
}
