package narrative.twocolumn;

import fhir.base.FhirReference2;

import java.util.Collection;

import org.jdom2.Element;

final class ReferenceCollectionNarrativeElement extends TwoColumnTableNarrativeElement {

	private final Collection<FhirReference2> references;

	protected ReferenceCollectionNarrativeElement(String key, Collection<FhirReference2> references) {
		super(key);
		this.references = references;
	}

	public static ReferenceCollectionNarrativeElement of(String key, Collection<FhirReference2> references) {
		return new ReferenceCollectionNarrativeElement(key, references);
	}

	@Override
	void fillSecondColumn(Element tdElement) {
		for (FhirReference2 ref : references) {
			addSingleElement(tdElement, ref);
		}
	}

	/**
	 * Null and empty references and blank reference strings are skipped. Every other reference
	 * becomes a link to "#" plus its reference string, placed right after the previous link.
	 */
	private void addSingleElement(Element tdElement, FhirReference2 ref) {
		if (ref == null || ref.getReferenceString() == null || ref.getReferenceString().trim().isEmpty()) {
			return;
		}
		Element refElement = new Element("a");
		refElement.setAttribute("href", "#" + ref.getReferenceString());
		refElement.setText(ref.getReferenceString());
		tdElement.addContent(refElement);
	}

	@Override
	boolean shouldAdd() {
		// A non-empty collection shows a row even if every entry is skipped, which leaves the cell
		// empty.
		return references != null && !references.isEmpty();
	}

}
