package narrative;

import fhir.base.FhirInterface;
import fhir.base.FhirReference2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import util.UUIDUtils;

/**
 * Erzeugt eine XML-Darstellung des Narrative Text einer FHIR-Ressource.
 *
 */
public final class NarrativeToXhtmlConverter {
	
	private final HeaderFinder headerFinder;
	
	/**
	 * Standardkonstruktor dieses Converters.
	 * 
	 * @param headerFinder der {@code HeaderFinder}, der für die Erzeugung des
	 * Labels zuständig ist.
	 */
	public NarrativeToXhtmlConverter(HeaderFinder headerFinder) {
		this.headerFinder = Objects.requireNonNull(headerFinder, "headerFinder may not be null");
	}

	/**
	 * Erzeugt einen XHTML-Narrativ für einen {@link FhirInterface}, basierend
	 * auf der übergebenen Liste von {@link NarrativeElement}s.
	 * 
	 * @param converter der Converter, für den der Narrativ erzeugt werden soll.
	 * @param nes die Liste an {@link NarrativeElement}s, die in das XHTML
	 * geschrieben werden soll.
	 * @return der erzeugte XHTML-Narrativ.
	 */
	public String generateXhtml(FhirInterface converter, List<NarrativeElement> nes) {
		String header = headerFinder.findHeader(converter);
		String resourceRef = findReference(converter);
		// Sorts the passed list in place, so it must be modifiable and the caller sees the new
		// order. TableNarrativeCreator rejects an empty list.
		Collections.sort(nes);
		TableNarrativeCreator narrativeCreator =
				new TableNarrativeCreator(header, resourceRef, nes);
		return narrativeCreator.toString();
	}
	
	/**
	 * A UUID id yields an absolute reference, and any other id a relative reference built from the
	 * profile. The result becomes the anchor id that reference links point to.
	 */
	private String findReference(FhirInterface converter) {
		String id = converter.getId();
		if (UUIDUtils.isValidUUID(id)) {
			return FhirReference2.absoluteUsingUUID(id).getReferenceString();
		}
		return FhirReference2.relativeUsingProfile(converter.getProfile(), id).getReferenceString();
	}

}
