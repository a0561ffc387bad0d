/*
 * Holds one contact entry as an immutable value of system, value, use, rank and period, and
 * converts it to and from the FHIR R4 ContactPoint. The factories of, ofAll and from all go
 * through the private constructor. It requires a system, reduces phone values to digits and
 * replaces a null period with an empty one. The two conversion methods write fields only when the
 * value is non-empty, and the static mappers apply them to whole collections in either direction.
 */
package brivenia.container;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointUse;

import util.NullOrEmptyUtil;
import util.stringbuilder.TabStringBuilder;

public final class KontaktDaten extends BriveniaContainer {

	private final ContactPointSystem contactPointSystem;
	private final String wert;
	private final ContactPointUse contactPointUse;
	private final Integer rank;
	private final Periode periode;
	
	private KontaktDaten(ContactPointSystem contactPointSystem, String wert, ContactPointUse contactPointUse, Integer rank,
			Periode periode) {
		// Must stay before the wert assignment, because findWert reads contactPointSystem; a null
		// system throws NullPointerException here.
		this.contactPointSystem = Objects.requireNonNull(contactPointSystem);
		this.wert = findWert(wert);
		this.contactPointUse = contactPointUse;
		this.rank = rank;
		// The period is never null after this, which lets toContactPoint call periode.toFhir()
		// without a check.
		this.periode = periode != null ? periode : Periode.createEmpty();
	}

	// Telefonnummern werden auf ihre Ziffern reduziert
	private String findWert(String wert) {
		// Only PHONE values are changed: for example "+49 (30) 123-45" becomes "493012345". Email
		// or fax values and null or empty input are returned unchanged.
		if(!isNullOrEmpty(wert) && contactPointSystem == ContactPointSystem.PHONE) {
			return wert.replaceAll("[^0-9]", "");
		}
		return wert;
	}
	
	
	/**
	 * creates a new {@link KontaktDaten} container
	 */
	public static KontaktDaten of(ContactPointSystem contactPointSystem, String wert) { 
		return new KontaktDaten(contactPointSystem, wert, null, null, null);
	}
	
	public static KontaktDaten of(ContactPointSystem contactPointSystem, String wert, ContactPointUse contactPointUse) { 
		return new KontaktDaten(contactPointSystem, wert, contactPointUse, null, null);
	}
	
	public static KontaktDaten ofAll(ContactPointSystem contactPointSystem, String wert, ContactPointUse contactPointUse, Integer rank,
			Periode periode) { 
		return new KontaktDaten(contactPointSystem, wert, contactPointUse, rank, periode);
	}
	

	/**
	 * A ContactPoint without a system fails in the constructor. A rank of 0 is treated as unset
	 * and stored as null, and the value goes through the same phone normalization as with the
	 * factories.
	 */
	public static KontaktDaten from(ContactPoint cp) {
		ContactPointSystem system = cp.getSystem();
		String value = cp.getValue();
		ContactPointUse use = cp.getUse();
		Integer rank = cp.getRank() == 0 ? null : cp.getRank();
		Periode periode = Periode.fromFhir(cp.getPeriod());
		return new KontaktDaten(system, value, use, rank, periode);
	}
	
	public ContactPointSystem getContactPointSystem() {
		return contactPointSystem;
	}

	public String getWert() {
		return wert;
	}

	public ContactPointUse getContactPointUse() {
		return contactPointUse;
	}

	public Integer getRank() {
		return rank;
	}

	public Periode getPeriode() {
		return periode;
	}

	/**
	 * With an empty value the result is a blank ContactPoint, so system, use, rank and period are
	 * dropped even if set. A null rank is left unset rather than written.
	 */
	public ContactPoint toContactPoint() {
		ContactPoint cp = new ContactPoint();
		if(!isNullOrEmpty(wert)) {
			cp.setSystem(contactPointSystem);
			cp.setValue(wert);
			cp.setUse(contactPointUse);
			if(rank != null) {
				cp.setRank(rank);
			}
			cp.setPeriod(periode.toFhir());
		}
		
		return cp;
	}
	
	/**
	 * Follows the same empty-value rule as toContactPoint, but copies only system and value.
	 */
	public ContactPoint toSimpleContactPoint() {
		ContactPoint cp = new ContactPoint();
		if(!isNullOrEmpty(wert)) {
			cp.setSystem(contactPointSystem);
			cp.setValue(wert);
		}
		
		return cp;
	}
		

	@Override
	public String toString() {
		// Without a value the text is empty, whatever the other fields hold.
		if(!isNullOrEmpty(wert)) {
			TabStringBuilder sb = new TabStringBuilder("Kontaktdaten");
			sb.add("System", contactPointSystem);
			sb.add("Wert", wert);
			sb.add("Verwendungszweck", contactPointUse);
			sb.add("Priorität", rank);
			sb.add(periode);
			
			return sb.toString();
		} else {
			return "";
		}
	}

	@Override
	public boolean isEmpty() {
		// The system is not part of this check, so an entry with only a system and no other data
		// counts as empty.
		return NullOrEmptyUtil.allNullOrEmpty(wert, periode, rank, contactPointUse);
	}
	
	/**
	 * Null elements are skipped, and a null collection gives an immutable empty list.
	 */
	public static List<ContactPoint> mapToContactPoints(Collection<KontaktDaten> collection) {
		if(collection != null) {
			return collection.stream()
					.filter(kd -> kd != null)
					.map(KontaktDaten::toContactPoint)
					.collect(Collectors.toList());
		} else {
			return Collections.emptyList();
		}
	}
	
	public static List<ContactPoint> mapToSimpleContactPoints(Collection<KontaktDaten> collection) {
		if(collection != null) {
			return collection.stream()
					.filter(kd -> kd != null)
					.map(KontaktDaten::toSimpleContactPoint)
					.collect(Collectors.toList());
		} else {
			return Collections.emptyList();
		}
	}
	
	/**
	 * Results go into a Set, so entries that become equal after normalization collapse into one,
	 * such as the same phone number written with and without spaces.
	 */
	public static Set<KontaktDaten> mapContactPointsToKontaktDaten(Collection<ContactPoint> collection) {
		if(collection != null) {
			return collection.stream()
					.map(KontaktDaten::from)
					.collect(Collectors.toSet());
		} else {
			return Collections.emptySet();
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((contactPointSystem == null) ? 0 : contactPointSystem.hashCode());
		result = prime * result + ((contactPointUse == null) ? 0 : contactPointUse.hashCode());
		result = prime * result + ((periode == null) ? 0 : periode.hashCode());
		result = prime * result + ((rank == null) ? 0 : rank.hashCode());
		result = prime * result + ((wert == null) ? 0 : wert.hashCode());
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
		KontaktDaten other = (KontaktDaten) obj;
		// The two enum fields are compared by identity and the other fields by equals, matching
		// the fields hashed above.
		if (contactPointSystem != other.contactPointSystem)
			return false;
		if (contactPointUse != other.contactPointUse)
			return false;
		if (periode == null) {
			if (other.periode != null)
				return false;
		} else if (!periode.equals(other.periode))
			return false;
		if (rank == null) {
			if (other.rank != null)
				return false;
		} else if (!rank.equals(other.rank))
			return false;
		if (wert == null) {
			if (other.wert != null)
				return false;
		} else if (!wert.equals(other.wert))
			return false;
		return true;
	}
	
}
