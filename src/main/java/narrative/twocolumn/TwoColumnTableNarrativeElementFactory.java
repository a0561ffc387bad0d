/*
 * Implements NarrativeElementFactory with the two-column table elements. Each method passes the
 * key and value straight to the matching element type, whose own checks later decide whether a row
 * is shown. The names returned by NarrativeElementFactory.findFactoryMethod match these method
 * names, so the two must be kept in step. None of these methods creates a UrlNarrativeElement.
 */
package narrative.twocolumn;

import fhir.base.FhirReference2;

import java.util.Collection;
import java.util.Date;

import narrative.NarrativeElement;
import narrative.NarrativeElementFactory;

public class TwoColumnTableNarrativeElementFactory implements NarrativeElementFactory {
	
	@Override
	public NarrativeElement fromString(String key, String value) {
		return TextNarrativeElement.of(key, value);
	}

	@Override
	public NarrativeElement fromDate(String key, Date value) {
		return DateNarrativeElement.of(key, value);
	}

	@Override
	public NarrativeElement fromBoolean(String key, Boolean value) {
		return BooleanNarrativeElement.of(key, value);
	}

	@Override
	public NarrativeElement fromCollection(String key, Collection<?> value) {
		return CollectionNarrativeElement.of(key, value);
	}

	@Override
	public NarrativeElement fromImageCollection(String key, Collection<byte[]> value) {
		return ImageCollectionNarrativeElement.of(key, value);
	}

	/**
	 * Uses fromBytes, so a null or empty array gives an element that adds no row.
	 */
	@Override
	public NarrativeElement fromImage(String key, byte[] value) {
		return ImageNarrativeElement.fromBytes(key, value);
	}

	/**
	 * Calls toString on a non-null value straight away. A null value leads to an element that adds
	 * no row.
	 */
	@Override
	public NarrativeElement usingToString(String key, Object value) {
		return ObjectNarrativeElement.of(key, value);
	}

	@Override
	public NarrativeElement fromReference(String key, FhirReference2 value) {
		return ReferenceNarrativeElement.of(key, value);
	}

	@Override
	public NarrativeElement fromReferenceCollection(String key, Collection<FhirReference2> value) {
		return ReferenceCollectionNarrativeElement.of(key, value);
	}

}
