/*
 * Holds one contact entry (system, value, use, rank, period) and converts it to and from a FHIR
 * ContactPoint. Every factory goes through the private constructor, which requires a system and
 * replaces a null period with an empty Periode. toContactPoint writes all fields, but only when a
 * value is present, and cleans phone values through findWert. toSimpleContactPoint writes only the
 * system and the raw value.
 */
package container;

import brivenia.container.BriveniaContainer;
import brivenia.container.Periode;

import java.util.Objects;

import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointUse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.stringbuilder.TabStringBuilder;

/**
 * FHIR-Klasse ContactPoint. Darüber werden Telefon-, Fax- und E-Mail-Daten übermittelt.
 */
public final class KontaktDaten extends BriveniaContainer {
	
	private static final Logger LOG = LoggerFactory.getLogger(KontaktDaten.class);

	/**
	 * Required. The constructor throws NullPointerException for null, so from(ContactPoint) fails
	 * on a ContactPoint that has no system.
	 */
	private final ContactPointSystem contactPointSystem;
	private final String wert;
	private final ContactPointUse contactPointUse;
	private final Integer rank;
	/**
	 * Never null after construction, so toContactPoint, isEmpty and toString can call it without a
	 * check.
	 */
	private final Periode periode;
	
	private KontaktDaten(ContactPointSystem cps, String wert, ContactPointUse cpu, Integer rank, Periode periode) {
		this.contactPointSystem = Objects.requireNonNull(cps);
		this.wert = wert;
		this.contactPointUse = cpu;
		this.rank = rank;
		this.periode = periode != null ? periode : Periode.createEmpty();
	}
	
	/**
	 * Erstellt einen neuen Kontaktdaten-Container.
	 * @param contactPointSystem Pflichtfeld, darf nicht null sein
	 * @param wert nullable
	 */
	public static KontaktDaten of(ContactPointSystem contactPointSystem, String wert){
		// Use and rank stay null and the period becomes empty, so toContactPoint writes only
		// system and value.
		return new KontaktDaten(contactPointSystem, wert, null, null, null);
	}
	
	public static KontaktDaten of(ContactPointSystem contactPointSystem, String wert, ContactPointUse contactPointUse){
		return new KontaktDaten(contactPointSystem, wert, contactPointUse, null, null);
	}
	
	public static KontaktDaten of(ContactPointSystem contactPointSystem, String wert, ContactPointUse contactPointUse, Integer rank, Periode periode){
		return new KontaktDaten(contactPointSystem, wert, contactPointUse, rank, periode);
	}
	
	/**
	 * Wandelt einen {@link ContactPoint} in ein {@link KontaktDaten}-Objekt um. 
	 */
	public static KontaktDaten from(ContactPoint cp) {
		ContactPointSystem system = cp.getSystem();
		String value = cp.getValue();
		ContactPointUse use = cp.getUse();
		// getRank() yields an int, and 0 is read as "no rank". A ContactPoint with rank 0
		// therefore gets rank null here, and toContactPoint writes no rank back.
		Integer rank = cp.getRank() == 0 ? null : cp.getRank();
		Periode periode = Periode.from(cp.getPeriod());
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
	 * Wandelt den Container in einen {@link ContactPoint} um.
	 */
	public ContactPoint toContactPoint() {
		// Without a value the result is a blank ContactPoint: system, use, rank and period are
		// dropped even when they are set.
		var cp = new ContactPoint();
		if (!isNullOrEmpty(wert)) {
			// system
			cp.setSystem(contactPointSystem);
			
			// value: Nur die Ziffern einer Telefonnummer übernehmen, alle anderen Zeichen entfernen
			cp.setValue(findWert());
			
			// use: nullable
			cp.setUse(contactPointUse);
			
			// rank: nullable
			if (rank != null) cp.setRank(rank);
			
			// period: nullable
			cp.setPeriod(periode.toFhir());
		}
		
		return cp;
	}
	
	/**
	 * Returns the value unchanged unless it is a non-empty phone value. For phones every non-digit
	 * is removed, e.g. "+49 (30) 1234" becomes "49301234", with one warning logged per call when
	 * anything is removed.
	 */
	private String findWert() {
		// Kein Eintrag oder keine Telefonnummer: Wert unverändert übernehmen
		if (isNullOrEmpty(wert) || contactPointSystem != ContactPointSystem.PHONE) return wert;
		
		// Prüfen, ob Eingabe etwas anderes als Zahlen enthält
		if (!wert.matches("[0-9]*")) {
			// Das Datenmodell schreibt vor, dass ein Telefonwert ausschließlich aus Zahlen bestehen darf
			LOG.warn("Telefonnummern duerfen nur Zahlen enthalten. Alle Nicht-Zahlen werden entfernt");
		}
		
		// Wert als String, Rückgabe in Form "[0-9]"
		return wert.replaceAll("[^0-9]", "");
	}
	
	/**
	 * Unlike toContactPoint, this keeps phone values unchanged and never writes use, rank or
	 * period.
	 */
	public ContactPoint toSimpleContactPoint() {
		var cp = new ContactPoint();
		if (!isNullOrEmpty(wert)) {
			cp.setSystem(contactPointSystem);
			cp.setValue(wert);
		}
		
		return cp;
	}
	
	@Override
	public boolean isEmpty() {
		// The system is not checked because it is never null. An instance built with only a system
		// counts as empty if its other fields are unset.
		return NullOrEmptyUtil.areAllNull(wert, rank, contactPointUse) && periode.isEmpty();
	}
	
	@Override
	public String toString() {
		// Prints nothing when the value is empty, even if rank, use or period are set, so a
		// non-empty instance can still print as "".
		if (isNullOrEmpty(wert)) return "";
		
		var sb = new TabStringBuilder("Kontaktdaten");
		sb.add("System", contactPointSystem);
		sb.add("Wert", wert);
		sb.add("Verwendungszweck", contactPointUse);
		sb.add("Priorität", rank);
		sb.addWithoutBezeichnung(periode);
		
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same five fields as equals, so equal instances hash alike.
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
		// Enums compare by identity, which also covers two null uses.
		if (contactPointSystem != other.contactPointSystem)
			return false;
		if (contactPointUse != other.contactPointUse)
			return false;
		// The constructor never leaves periode null, so in practice this comes down to
		// Periode.equals.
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
