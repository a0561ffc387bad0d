package brivenia.container.krebsfrueherkennung;

import brivenia.container.BriveniaContainer;

import fhir.base.FhirReference2;

import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;

/**
 * Reference from a zytologischer Befund (DiagnosticReport.result) to one of its result
 * Observations. A type of its own, so the results of the two zytologischer-Befund profiles cannot be
 * mixed.
 */
public final class ZytologischerBefundErgebnisRef extends BriveniaContainer {

  private final FhirReference2 reference;

  /**
   * A null reference becomes an empty one.
   */
  private ZytologischerBefundErgebnisRef(final FhirReference2 reference) {
    this.reference = reference == null ? FhirReference2.empty() : reference;
  }

  public static ZytologischerBefundErgebnisRef of(final FhirReference2 reference) {
    return new ZytologischerBefundErgebnisRef(reference);
  }

  /**
   * Keeps only the reference string of the FHIR reference.
   */
  public static ZytologischerBefundErgebnisRef from(final Reference reference) {
    return new ZytologischerBefundErgebnisRef(FhirReference2.fromFhir(reference));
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
    return "ZytologischerBefundErgebnisRef [reference=" + reference + "]";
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
    return Objects.equals(reference, ((ZytologischerBefundErgebnisRef) obj).reference);
  }
}
