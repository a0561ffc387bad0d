/*
 * Shows one FHIR reference as a link into the same narrative. A row is added only when the
 * reference has a non-empty reference string.
 */
package narrative.twocolumn;

import brivenia.container.idprofile.BriveniaId;

import fhir.base.FhirReference2;

import java.util.Objects;

import org.jdom2.Element;

final class ReferenceNarrativeElement extends TwoColumnTableNarrativeElement {

	/**
	 * May be null; shouldAdd then skips the row.
	 */
	private final FhirReference2 ref;

	protected ReferenceNarrativeElement(String key, FhirReference2 ref) {
		super(key);
		this.ref = ref;
	}

	public static ReferenceNarrativeElement of(String key, FhirReference2 ref) {
		return new ReferenceNarrativeElement(key, ref);
	}

	/**
	 * Runs only after shouldAdd, so ref and its reference string are non-null here. The href goes
	 * through BriveniaId.stripHistory, while the link text keeps the full reference string.
	 */
	@Override
	void fillSecondColumn(Element tdElement) {
		Element refElement = new Element("a");
		refElement.setAttribute("href", "#" + BriveniaId.stripHistory(ref.getReferenceString()));
		refElement.setText(ref.getReferenceString());
		tdElement.addContent(refElement);
	}

	@Override
	boolean shouldAdd() {
		// Unlike the collection variant, a string made only of spaces passes this check and gets a
		// row.
		return ref != null && ref.getReferenceString() != null && !ref.getReferenceString().isEmpty();
	}

	@Override
	public String toString() {
		return super.toString() + ", ref=" + ref;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Objects.hash(ref);
		return result;
	}

	/**
	 * Equality needs the same class and key, and references that FhirReference2.equals considers
	 * equal. hashCode uses the same fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ReferenceNarrativeElement other = (ReferenceNarrativeElement) obj;
		return Objects.equals(ref, other.ref);
	}

}
