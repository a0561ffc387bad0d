/*
 * Turns id strings or FhirReference2 objects into Reference lists, skipping null or empty ids and
 * null objects. It also resolves a relative reference string against a fullUrl to produce an
 * absolute one.
 */
package fhir.type.util;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Reference;

import util.NullOrEmptyUtil;

public class ReferenceUtils {

	private ReferenceUtils() {
	}

	public static List<Reference> referencesOfIds(Collection<String> ids) {
		return ids.stream()
			.filter(s -> !NullOrEmptyUtil.isNullOrEmpty(s))
			.map(id -> new Reference()
				.setReference(id))
			.collect(Collectors.toList());
	}

	public static List<Reference> referencesFor(Collection<FhirReference2> fhirReferences) {
		return fhirReferences.stream()
			.filter(fr -> fr != null)
			.map(FhirReference2::toReference)
			.collect(Collectors.toList());
	}

	/**
	 * A string is absolute if it starts with "urn:" or "http", which also covers https.
	 */
	public static boolean isAbsoluteReference(String referenceString) {
		if (referenceString.startsWith("urn:")) {
			return true;
		}
		if (referenceString.startsWith("http")) {
			return true;
		}
		return false;
	}

	public static String findAbsoluteReferenceString(String referenceString, String fullUrl) {
		BriveniaUtils.requireNonNullOrEmpty(fullUrl, "fullUrl may not be null");
		BriveniaUtils.requireNonNullOrEmpty(referenceString, "id may not be null");
		if (isAbsoluteReference(referenceString)) {
			return referenceString;
		}
		String[] parts = splitForSlash(fullUrl);
		StringBuilder sb = appendBase(parts);
		sb.append(referenceString);
		return sb.toString();
	}

	private static String[] splitForSlash(String fullUrl) {
		// if "_history" is there, delete to the end
		fullUrl = fullUrl.split("/_history/")[0];
		String[] parts = fullUrl.split("/");
		// Fewer than three pieces leaves nothing once the trailing type and id pair is dropped.
		// For example, "a/b" throws.
		if (parts.length < 3) {
			throw new BriveniaException(fullUrl + " hat nicht mindestens zwei '/'");
		}
		return parts;
	}

	private static StringBuilder appendBase(String[] parts) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length - 2; i++) {
			sb.append(parts[i]).append("/");
		}
		return sb;
	}

}
