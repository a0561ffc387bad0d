/*
 * Holds one FHIR R4 Signature as an immutable value. A nested Builder checks the required parts,
 * fromFhir reads a Signature into that Builder, and toFhir writes the fields back into a new
 * Signature. The creation time is kept as epoch milliseconds and turned into a fresh Date by both
 * getErstelldatum and toFhir. Equality and hashing cover the data bytes, the time, both MIME types
 * and both references, and compare the codings field by field without regard to order.
 */
package brivenia.container;

import brivenia.BriveniaUtils;
import brivenia.stringbuilder.BriveniaStringBuilder;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Signature;

import util.NullOrEmptyUtil;

public final class Unterschrift {
	
	private final List<Coding> types;
	/**
	 * Epoch milliseconds rather than a Date, so no caller-held Date can change the value after
	 * construction.
	 */
	private final long erstelldatum;
	private final FhirReference2 unterschriebenVon;
	private final FhirReference2 unterschriebenImAuftragVon;
	private final String mimeTypeResource;
	private final String mimeTypeUnterschrift;
	private final byte[] data;
	
	
	/**
	 * Only reachable through Builder.build, so every instance has passed checkValidty; the two
	 * optional fields may still be null.
	 */
	private Unterschrift(Builder builder) {
		this.types = builder.types;
		this.erstelldatum = builder.erstelldatum;
		this.unterschriebenImAuftragVon = builder.unterschriebenImAuftragVon;
		this.unterschriebenVon = builder.unterschriebenVon;
		this.mimeTypeResource = builder.mimeTypeResource;
		this.mimeTypeUnterschrift = builder.mimeTypeUnterschrift;
		this.data = builder.data;
	}
	
	
	/**
	 * Type, when, who, sigFormat and data become the required Builder arguments, so a Signature
	 * lacking types, sigFormat or data fails in checkValidty. onBehalfOf and targetFormat are set
	 * afterwards as optional parts.
	 */
	public static Unterschrift fromFhir(Signature fhirSignature) {
		List<Coding> types = fhirSignature.getType();
		Date erstellDatum = new Date(fhirSignature.getWhen().getTime());
		FhirReference2 unterschriebenVon = FhirReference2.fromFhir(fhirSignature.getWho());
		String mimeTypeUnterschrift = fhirSignature.getSigFormat();
		byte[] data = fhirSignature.getData();
		Builder builder = new Builder(types, erstellDatum, unterschriebenVon, mimeTypeUnterschrift, data);
		builder.unterschriebenImAuftragVon(FhirReference2.fromFhir(fhirSignature.getOnBehalfOf()));
		builder.mimeTypeResource(fhirSignature.getTargetFormat());
		
		return builder.build();
	}
	
	
	/**
	 * Takes the five required parts in its constructor and the two optional ones through chained
	 * setters; build may be called at any point after construction.
	 */
	public static class Builder {
		
		private List<Coding> types;
		private long erstelldatum;
		private FhirReference2 unterschriebenImAuftragVon;
		private FhirReference2 unterschriebenVon;
		private String mimeTypeResource;
		private String mimeTypeUnterschrift;
		private byte[] data;
		
		
		public Builder(Collection<Coding> types, Date erstellDatum,
				FhirReference2 werHatUnterschrieben, String mimeTypeUnterschrift,
				byte[] data) {
			checkValidty(types, erstellDatum, werHatUnterschrieben, mimeTypeUnterschrift, data);
			
			// Copies the collection into a new list, so later changes to the caller's collection
			// do not reach the built object.
			this.types = new ArrayList<>(types);
			this.erstelldatum = erstellDatum.getTime();
			this.unterschriebenVon = werHatUnterschrieben;
			this.mimeTypeUnterschrift = mimeTypeUnterschrift;
			this.data = data;
		}
		
		
		public Builder mimeTypeResource(String mimeTypeResource) {
			this.mimeTypeResource = mimeTypeResource;
			
			return this;
		}
		
		
		public Builder unterschriebenImAuftragVon(FhirReference2 unterschriebenImAuftragVon) {
			this.unterschriebenImAuftragVon = unterschriebenImAuftragVon;
			
			return this;
		}
		
		
		public Unterschrift build() {
			return new Unterschrift(this);
		}
		
		
		/**
		 * Checks run in parameter order, so the first failing part decides the exception. data is
		 * only checked for null, so an empty byte array passes.
		 */
		private void checkValidty(Collection<Coding> types, Date erstellDatum,
				FhirReference2 werHatUnterschrieben,
				String mimeTypeUnterschrift, byte[] data) {
			BriveniaUtils.requireNonNullOrEmpty(types, "codings may not be null or empty");
			Objects.requireNonNull(erstellDatum, "erstellDatum may not be null");
			Objects.requireNonNull(werHatUnterschrieben, "werHatUnterschrieben may not be null");
			NullOrEmptyUtil.requireNonNullOrEmpty(mimeTypeUnterschrift, "mimeTypeUnterschrift may not be null or empty");
			Objects.requireNonNull(data, "data may not be null");
		}
	}
	
	
	/**
	 * Returns a copy of each Coding in a new list, so callers cannot change the stored codings
	 * through the result.
	 */
	public List<Coding> getTypes() {
		return types.stream()
				.map(type -> type.copy())
		    .collect(Collectors.toList());
	}
	
	
	public FhirReference2 getUnterschriebenVon() {
		return unterschriebenVon;
	}
	
	
	public byte[] getData() {
		return data;
	}
	
	
	/**
	 * Built anew from the stored milliseconds on each call, so changing the returned Date does not
	 * affect this object.
	 */
	public Date getErstelldatum() {
		return new Date(erstelldatum);
	}
	
	
	public String getMimeTypeResource() {
		return mimeTypeResource;
	}
	
	
	public String getMimeTypeUnterschrift() {
		return mimeTypeUnterschrift;
	}
	
	
	public FhirReference2 getUnterschriebenImAuftragVon() {
		return unterschriebenImAuftragVon;
	}
	
	
	/**
	 * The inverse of fromFhir. who is always written because the Builder requires a signer.
	 */
	public Signature toFhir() {
		Signature fhirSignature = new Signature();
		fhirSignature.setType(types);
		fhirSignature.setWhen(new Date(erstelldatum));
		fhirSignature.setWho(unterschriebenVon.toReference());
		// onBehalfOf is optional, so it is only set when present and otherwise left as the new
		// Signature has it.
		if (unterschriebenImAuftragVon != null) {
			fhirSignature.setOnBehalfOf(unterschriebenImAuftragVon.toReference());
		}
		fhirSignature.setTargetFormat(mimeTypeResource);
		fhirSignature.setSigFormat(mimeTypeUnterschrift);
		fhirSignature.setData(data);
		
		return fhirSignature;
	}
	
	
	@Override
	public String toString() {
		BriveniaStringBuilder sb = new BriveniaStringBuilder("Unterschrift");
		sb.add("Types", types);
		sb.add("Erstelldatum", erstelldatum);
		sb.add("Wer Hat Unterschrieben", unterschriebenVon);
		sb.add("Unterschrieben Im Auftrag Von", unterschriebenImAuftragVon);
		sb.add("Mime Type Resource", mimeTypeResource);
		sb.add("Mime Type Unterschrift", mimeTypeUnterschrift);
		sb.add("Data", data);
		
		return sb.toString();
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(data);
		// The codings are hashed by the same fields equals compares, independent of order.
		result = prime * result + Objects.hash(erstelldatum, mimeTypeResource, mimeTypeUnterschrift,
				types.stream()
						.map(c -> Arrays.asList(c.getSystem(), c.getCode(), c.getDisplay(), c.getVersion()))
						.collect(Collectors.toSet()),
				unterschriebenImAuftragVon, unterschriebenVon);
		
		return result;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (obj == null) {
			return false;
		}
		
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		Unterschrift other = (Unterschrift) obj;
		// The plain fields and byte contents are compared before the codings, which need nested
		// loops; && stops at the first difference.
		boolean areEqual = Arrays.equals(data, other.data) &&
				erstelldatum == other.erstelldatum &&
				Objects.equals(mimeTypeResource, other.mimeTypeResource) &&
				Objects.equals(mimeTypeUnterschrift, other.mimeTypeUnterschrift) &&
				areCodingCollectionsEqual(types, other.types) &&
				Objects.equals(unterschriebenImAuftragVon, other.unterschriebenImAuftragVon) &&
				Objects.equals(unterschriebenVon, other.unterschriebenVon);
		
		return areEqual;
	}
	
	
	// Coding has no value-based equals, so the codings are compared field by field
	private boolean areCodingCollectionsEqual(Collection<Coding> codings1, Collection<Coding> codings2) {
		// The same list instance is equal to itself without scanning it.
		if (codings1 == codings2) {
			return true;
		}
		
		// Different sizes can never match, and the loops below rely on this check having passed.
		if (codings1.size() != codings2.size()) {
			return false;
		}
		
		// Each coding of either collection must have a field-wise equal coding somewhere in the
		// other. Order does not matter.
		for (Coding coding1 : codings1) {
			if (!isEqualCodingInCollection(coding1, codings2)) {
				return false;
			}
		}
		for (Coding coding2 : codings2) {
			if (!isEqualCodingInCollection(coding2, codings1)) {
				return false;
			}
		}
		
		return true;
	}
	
	
	private boolean isEqualCodingInCollection(Coding coding, Collection<Coding> codings) {
		for (Coding coding2 : codings) {
			if (areCodingsEqual(coding, coding2)) {
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Two codings match only when all four strings match. For example, the same system and code
	 * with a different display makes them unequal.
	 */
	private boolean areCodingsEqual(Coding coding1, Coding coding2) {
		if (!isElementEqual(coding1, coding2, c -> c.getSystem())) {
			return false;
		}
		if (!isElementEqual(coding1, coding2, c -> c.getCode())) {
			return false;
		}
		if (!isElementEqual(coding1, coding2, c -> c.getDisplay())) {
			return false;
		}
		if (!isElementEqual(coding1, coding2, c -> c.getVersion())) {
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Extracts one string field from each coding and compares the two values, treating two nulls
	 * as equal.
	 */
	private boolean isElementEqual(Coding coding1, Coding coding2, Function<Coding, String> function) {
		if (coding1 == coding2) {
			return true;
		}
		// Reference comparison catches the case where both values are null, as well as the same
		// String instance.
		if (function.apply(coding1) == function.apply(coding2)) {
			return true;
		}
		// Otherwise equal content counts. A null first value with a non-null second value falls
		// through to false.
		if ((function.apply(coding1) != null) && (function.apply(coding1).equals(function.apply(coding2)))) {
			return true;
		}
		
		return false;
	}
}
