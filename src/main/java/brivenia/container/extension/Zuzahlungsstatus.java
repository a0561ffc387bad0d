/*
 * Models a FHIR extension holding a boolean co-payment exemption flag and zero or more validity
 * end dates, and converts between that value and a HAPI Extension. Dates are kept as epoch
 * milliseconds and rebuilt as new Date objects on each read. from() reads the nested "status"
 * boolean and every "gueltigBis" date sub-extension. getExtension() writes them back in the same
 * order, so the two form a round trip. equals and hashCode compare the flag and the millisecond
 * list.
 */
package brivenia.container.extension;

import annotation.FhirUrl;

import fhir.base.FhirExtension;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;

import util.group.CollectionUtil;

@FhirUrl("http://fhir.de/StructureDefinition/gkv/zuzahlungsstatus")
public class Zuzahlungsstatus implements FhirExtension {

	public static final String URL = "http://fhir.de/StructureDefinition/gkv/zuzahlungsstatus";
	public static final String STATUS_URL = "status";
	public static final String GUELTIG_BIS_URL = "gueltigBis";

	private final boolean isVonZuzahlungspflichtBefreit;
	private final List<Long> befreitBis;

	private Zuzahlungsstatus(boolean isVonZuzahlungspflichtBefreit, List<Long> befreitBis) {
		this.isVonZuzahlungspflichtBefreit = isVonZuzahlungspflichtBefreit;
		// A null list becomes an empty one, so getExtension, equals and hashCode never meet a null
		// list.
		this.befreitBis = befreitBis != null ? befreitBis : Collections.emptyList();
	}

	public static Zuzahlungsstatus of(boolean isVonZuzahlungspflichtBefreit, List<Date> befreitBis) {
		// Each Date is reduced to its millisecond value, keeping list order; a null element in the
		// list would throw NullPointerException at getTime().
		final var dates = CollectionUtil.emptyIfNull(befreitBis).stream()
			.map(date -> date.getTime())
			.collect(Collectors.toList());
		return new Zuzahlungsstatus(isVonZuzahlungspflichtBefreit, dates);
	}
	
	public static Zuzahlungsstatus of(boolean isVonZuzahlungspflichtBefreit) {
		return new Zuzahlungsstatus(isVonZuzahlungspflichtBefreit, Collections.emptyList());
	}

	public static Zuzahlungsstatus from(Extension extension) {
		// Any extension with a different URL, or a null one, ends in the RuntimeException below,
		// which carries the offending URL.
		if (extension != null && extension.getUrl().equals(URL)) {
			final var status = extension.getExtensionByUrl(STATUS_URL);
			// The status sub-extension must be present, and its value must be a BooleanType; any
			// other value type fails the cast with ClassCastException.
			final var isVonZuzahlungspflichtBefreit = ((BooleanType) status.getValue()).booleanValue();
			// All gueltigBis sub-extensions are taken in document order; when there are none, the
			// list is empty.
			final var gueltigBis = extension.getExtensionsByUrl(GUELTIG_BIS_URL);
			final var befreitBis = gueltigBis.stream().map(ext -> ext.getValue()).map(type -> (DateType) type)
				.map(dateType -> dateType.getValue()).map(date -> date.getTime()).collect(Collectors.toList());
			return new Zuzahlungsstatus(isVonZuzahlungspflichtBefreit, befreitBis);
		} else {
			throw new RuntimeException("Extension is null or has wrong url: " + (extension != null ? extension.getUrl() : null));
		}
	}

	public boolean isVonZuzahlungspflichtBefreit() {
		return this.isVonZuzahlungspflichtBefreit;
	}
	
	public List<Date> getBefreitBis() {
		// New Date objects are built on every call, so changing a returned date cannot alter the
		// stored millisecond values.
		return this.befreitBis.stream()
			.map(time -> new Date(time))
			.collect(Collectors.toList());
	}

	@Override
	public Extension getExtension() {
		final var ext = new Extension(URL);
		ExtensionWrapper.forBoolean(STATUS_URL, this.isVonZuzahlungspflichtBefreit)
			.addTo(ext);
		
		// One gueltigBis sub-extension is written per stored date, in stored order, which is the
		// order from() reads them back.
		for (final var millis : this.befreitBis) {
			ExtensionWrapper.forDate(GUELTIG_BIS_URL, millis)
				.addTo(ext);
		}
		
		return ext;
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public String toString() {
		return "Zuzahlungsstatus [isVonZuzahlungspflichtBefreit=" + isVonZuzahlungspflichtBefreit + ", befreitBis="
			+ befreitBis + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(befreitBis, isVonZuzahlungspflichtBefreit);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final var other = (Zuzahlungsstatus) obj;
		return Objects.equals(befreitBis, other.befreitBis)
			&& isVonZuzahlungspflichtBefreit == other.isVonZuzahlungspflichtBefreit;
	}

}
