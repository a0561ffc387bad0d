/*
 * An immutable family name made of an optional namenszusatz, vorsatzwort and nachname plus the
 * complete name. It is built from the parts, from a complete string, from another IFamilienname,
 * or from a FHIR StringType whose extensions carry the parts. toFamilyElement turns it back into
 * such a StringType. The private constructor is the single entry point and applies the nachname
 * fallback for every factory.
 */
package brivenia.container.personenname;

import org.hl7.fhir.r4.model.StringType;

import util.NullOrEmptyUtil;
import util.StringUtil;
import fhir.type.util.ExtensionUtils;

/**
 * <p>
 * Hilfsklasse um mit den Familiennamen von Personen zu agieren. Die ePA-AWS
 * unterscheidet zwischen einem zusammengesetzten und den einzelnen Bestandteilen
 * eines Familiennamen, welche als Extensions am offiziellen "Familie"-Namen
 * geführt werden. Die Klasse ist immutable.
 * </p>
 *
 */
public final class Familienname implements IFamilienname {
	private final String namenszusatz;
	private final String vorsatzwort;
	private final String nachname;
	private final String kompletterFamilienname;
	private static final String NAMENSZUSATZ_EXT = "http://fhir.de/StructureDefinition/humanname-namenszusatz";
	private static final String NACHNAME_EXT = "http://hl7.org/fhir/StructureDefinition/humanname-own-name";
	private static final String VORSATZWORT_EXT = "http://hl7.org/fhir/StructureDefinition/humanname-own-prefix";
	/**
	 * Shared instance with all fields null; createEmpty returns this same object every time.
	 */
	private static final Familienname EMPTY = new Familienname(null, null, null, null);

	private Familienname(String namenszusatz, String vorsatzwort, String nachname, String kompletterFamilienname) {
		this.namenszusatz = namenszusatz;
		// Without a separate nachname, the complete name stands in as the nachname, e.g.
		// from("Berg") gives nachname "Berg".
		this.nachname = (nachname != null) ? nachname : kompletterFamilienname;
		this.vorsatzwort = vorsatzwort;
		this.kompletterFamilienname = kompletterFamilienname;
	}

	/**
	 * The complete name is derived by joining namenszusatz, vorsatzwort and nachname with a space,
	 * in that order.
	 */
	public static Familienname of(String namenszusatz, String vorsatzwort, String nachname) {
		return new Familienname(namenszusatz, vorsatzwort, nachname,
				StringUtil.concatenate(" ", namenszusatz, vorsatzwort, nachname));
	}

	public static Familienname from(String kompletterFamilienname) {
		return new Familienname(null, null, null, kompletterFamilienname);
	}

	/**
	 * Each part is read from the extension with its URL and the complete name from the element
	 * value; if the nachname extension yields null, the constructor falls back to that value.
	 */
	public static Familienname fromFamilyElement(StringType stringType) {
		final String namenszusatz = stringType.getExtensionString(NAMENSZUSATZ_EXT);
		final String vorsatzwort = stringType.getExtensionString(VORSATZWORT_EXT);
		final String nachname = stringType.getExtensionString(NACHNAME_EXT);
		final String kompletterFamilienname = stringType.getValue();
		return new Familienname(namenszusatz, vorsatzwort, nachname, kompletterFamilienname);
	}

	/**
	 * Copies all four values from any implementation, so the nachname fallback applies here too.
	 */
	public static Familienname fromInterface(IFamilienname name) {
		return new Familienname(name.getNamenszusatz(), name.getVorsatzwort(), name.getNachname(),
				name.getKompletterFamilienname());
	}

	public static Familienname createEmpty() {
		return EMPTY;
	}

	@Override
	public String getNamenszusatz() {
		return namenszusatz;
	}

	@Override
	public String getNachname() {
		return nachname;
	}

	@Override
	public String getVorsatzwort() {
		return vorsatzwort;
	}

	@Override
	public String getKompletterFamilienname() {
		return kompletterFamilienname;
	}

	@Override
	public StringType toFamilyElement() {
		final StringType family = new StringType(kompletterFamilienname);
		// Extensions are written only if a nachname exists and namenszusatz or vorsatzwort is
		// non-empty; a plain name such as from("Berg") gives a StringType holding only the value.
		// Otherwise all three extensions are added together.
		if (nachname != null
				&& (!NullOrEmptyUtil.isNullOrEmpty(namenszusatz) || !NullOrEmptyUtil.isNullOrEmpty(vorsatzwort))) {
			ExtensionUtils.addStringExtension(family, NAMENSZUSATZ_EXT, namenszusatz);
			ExtensionUtils.addStringExtension(family, VORSATZWORT_EXT, vorsatzwort);
			ExtensionUtils.addStringExtension(family, NACHNAME_EXT, nachname);
		}
		return family;
	}

	/**
	 * Yields only the complete name, which is null for the empty instance.
	 */
	@Override
	public String toString() {
		return kompletterFamilienname;
	}

	/**
	 * All four fields take part in the hash, matching the fields compared in equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((kompletterFamilienname == null) ? 0 : kompletterFamilienname.hashCode());
		result = prime * result + ((nachname == null) ? 0 : nachname.hashCode());
		result = prime * result + ((namenszusatz == null) ? 0 : namenszusatz.hashCode());
		result = prime * result + ((vorsatzwort == null) ? 0 : vorsatzwort.hashCode());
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
		// Uses the exact class rather than instanceof; the class is final, so only Familienname
		// instances can be equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Familienname other = (Familienname) obj;
		if (kompletterFamilienname == null) {
			if (other.kompletterFamilienname != null) {
				return false;
			}
		} else if (!kompletterFamilienname.equals(other.kompletterFamilienname)) {
			return false;
		}
		if (nachname == null) {
			if (other.nachname != null) {
				return false;
			}
		} else if (!nachname.equals(other.nachname)) {
			return false;
		}
		if (namenszusatz == null) {
			if (other.namenszusatz != null) {
				return false;
			}
		} else if (!namenszusatz.equals(other.namenszusatz)) {
			return false;
		}
		if (vorsatzwort == null) {
			if (other.vorsatzwort != null) {
				return false;
			}
		} else if (!vorsatzwort.equals(other.vorsatzwort)) {
			return false;
		}
		return true;
	}

}
