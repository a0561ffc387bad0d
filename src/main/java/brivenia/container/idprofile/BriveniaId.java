/*
 * Wraps a non-null string id and offers factories that prefix it with a profile kind, append a
 * "/_history/" version, or take it from a resource. Static helpers do the string work.
 * generateIdFromProfile adds "prefix_" unless the id already starts with the prefix. stripHistory
 * cuts at "/_history/". extractResourceId keeps the part after a fixed marker in ids that start
 * with "http". Equality and hashing use only the string.
 */
package brivenia.container.idprofile;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaProfileWrapper;

import java.util.Objects;

import org.hl7.fhir.r4.model.Resource;

public class BriveniaId {

	private final String id;

	private BriveniaId(String id) {
		this.id = Objects.requireNonNull(id, "Id may not be null");
	}

	/**
	 * Bitte nur mit Ids das Objekt erstellen, die bereits korrekt sind
	 */
	public static BriveniaId of(String id) {
		return new BriveniaId(id);
	}
	
	public static BriveniaId from(BriveniaProfile profile, String id) {
		return new BriveniaId(generateIdFromProfile(profile, id));
	}
	
	public static BriveniaId fromResource(Resource res) {		
		return new BriveniaId(extractResourceId(res));
	}
	
	public static BriveniaId usingHistory(BriveniaProfile profile, String id, String history) {
		// The history is appended after prefixing, e.g. id "abc" with history "2" gives
		// "<prefix>_abc/_history/2".
		return new BriveniaId(generateIdFromProfile(profile, id) + "/_history/" + history);
	}
	
	public static BriveniaId enforceHistory(String id) {
		// This test looks for "/_history" without a trailing slash; "a" becomes "a/_history/1",
		// while "a/_history/3" is kept unchanged.
		if (id.contains("/_history")) {
			return new BriveniaId(id);
		} else {
			return new BriveniaId(id + "/_history/1");
		}
	}

    /**
	 * Bitte gut pruefen, ob diese ID umbedingt benoetigt wird
     */
	public String getId() {
		return this.id;
	}
	
	public BriveniaId addHistory() {
		return enforceHistory(this.toString());
	}
	
	public boolean equalsId(String string) {
		return this.id.equals(string);
	}

	@Override
	public String toString() {
		return this.id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BriveniaId other = (BriveniaId) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
	public static String extractResourceId(org.hl7.fhir.r4.model.Resource resource) {
		final String id = resource.getId();
		if (id.startsWith("http")) {
			// Keeps the text after the first occurrence of the marker; if the marker is absent,
			// index 1 throws ArrayIndexOutOfBoundsException.
			return id.split("/red_1233/")[1];
		} else {
			return id;
		}
	}
	
	public static String stripHistory(String id) {
		String idTmp = id;
		if (id.contains("/_history/")) {
			// Keeps everything before the version, e.g. "X/_history/4" gives "X"; ids without a
			// version are returned as given.
			idTmp = id.split("/_history/")[0];
		}
		return idTmp;
	}
	
	public static String generateIdFromProfile(BriveniaProfile profile, String id) {
		final var prefix = BriveniaProfileWrapper.of(profile).findKindCamelCase();

		// Prefix der Profilart voranstellen, falls noch nicht vorhanden
		if (!id.startsWith(prefix)) {
			return prefix + "_" + id;
		} else {
			return id;
		}
	}

}
