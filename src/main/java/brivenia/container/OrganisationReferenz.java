/*
 * Holds an organisation reference and converts it to and from a FHIR R4 Reference. The reference
 * has three parts: a FHIR reference string, which may be left out, an IKNR and a display text.
 * from reads the identifier value and display of a Reference. toReference writes the three parts
 * back, building the identifier with IdentifierUtils.institutionskennzeichen, and equals and
 * hashCode cover all three.
 */
package brivenia.container;

import brivenia.BriveniaUtils;

import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;

public final class OrganisationReferenz extends BriveniaContainer {

  private final FhirReference2 fhirReference;
  private final String iknr;

  private final String info;

  private OrganisationReferenz(final FhirReference2 fhirReference, final String iknr,
      final String info) {
    this.fhirReference = fhirReference;
    // IKNR and info both go through requireNonNull with a message, while the FHIR reference itself
    // is passed on unchecked.
    this.iknr = BriveniaUtils.requireNonNull(iknr, "IKNR fehlt");
    this.info = BriveniaUtils.requireNonNull(info, "INfo fehlt");
  }

  public static OrganisationReferenz of(final FhirReference2 referenceString, final String iknr,
      final String info) {
    return new OrganisationReferenz(referenceString, iknr, info);
  }

  public static OrganisationReferenz of(final String iknr, final String info) {
    // With no reference string given, the wrapped FhirReference2 is built from null, and
    // getReferenceString and toReference use whatever that yields.
    return new OrganisationReferenz(FhirReference2.of(null), iknr, info);
  }

  public static OrganisationReferenz from(final Reference reference) {
    final FhirReference2 fhirReference = FhirReference2.fromFhir(reference);
    // A Reference without identifier value or display gives null here, which then meets the null
    // checks in the constructor.
    final String iknr = reference.getIdentifier().getValue();
    final String info = reference.getDisplay();
    return new OrganisationReferenz(fhirReference, iknr, info);
  }

  public String getReferenceString() {
    return fhirReference.getReferenceString();
  }

  public String getIknr() {
    return iknr;
  }

  public String getInfo() {
    return info;
  }

  public Reference toReference() {
    final Reference ref = new Reference(fhirReference.getReferenceString());
    // The identifier is rebuilt from the IKNR alone, so from followed by toReference keeps only
    // its value, not any other identifier fields of the source.
    ref.setIdentifier(IdentifierUtils.institutionskennzeichen(iknr));
    ref.setDisplay(info);
    return ref;
  }

  @Override
  public boolean isEmpty() {
    // Always reports non-empty, as every instance carries an IKNR and info.
    return false;
  }

  @Override
  public String toString() {
    return "OrganisationReferenz [referenceString=" + fhirReference + ", iknr=" + iknr + ", info="
        + info + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(iknr, info, fhirReference);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    OrganisationReferenz other = (OrganisationReferenz) obj;
    return Objects.equals(iknr, other.iknr) && Objects.equals(info, other.info)
        && Objects.equals(fhirReference, other.fhirReference);
  }


}
