/*
 * Holds a birth name made of a family name, an optional suffix and a period. It is built from its
 * parts, from a HumanName whose use is MAIDEN, or from an IGeburtsname, and toHumanName writes it
 * back with use MAIDEN. The constructor replaces a null family name or period with an empty
 * instance, so their getters never return null, while the suffix may stay null.
 */
package brivenia.container.personenname;

import brivenia.container.BriveniaContainer;
import brivenia.container.Periode;
import brivenia.exception.BriveniaException;
import brivenia.stringbuilder.BriveniaStringBuilder;

import container.name.Familienname;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.HumanName;

/**
 * Klasse kapselt den Geburtsnamen einer Person
 */
public final class Geburtsname extends BriveniaContainer implements BriveniaName {

	// Darf null übergeben werden, wird dann aber durch einen leeren Familiennamen ersetzt
	// Es darf KEIN null zurück geben
	private final Familienname familienname;

	/**
	 * May be null; toHumanName and equals treat it through isNullOrEmpty.
	 */
	private final String suffix;

	private final Periode periode;

	private Geburtsname(Familienname familienname, String suffix, Periode periode) {
		this.familienname = familienname != null ? familienname : Familienname.createEmpty();
		this.suffix = suffix;
		this.periode = periode == null ? Periode.createEmpty() : periode;
	}

	public static Geburtsname of(Familienname familienname) {
		// A null family name is turned into an empty one by the constructor.
		return new Geburtsname(familienname, null, Periode.createEmpty());
	}

	public static Geburtsname of(@Nullable Familienname familienname, @Nullable String suffix,
			@Nullable Periode periode) {

		return new Geburtsname(familienname, suffix, periode);
	}

	public static Geburtsname from(HumanName name) {
		// Only use MAIDEN is accepted, and any other use, including none, throws.
		if (HumanName.NameUse.MAIDEN != name.getUse()) {
			throw new BriveniaException("Das ist kein Geburtsname, sondern hat den use " + name.getUse());
		}
		final Familienname familienname = Familienname.fromFamilyElement(name.getFamilyElement());
		// Several suffixes are merged into one string by getSuffixAsSingleString.
		final String suffix = name.getSuffixAsSingleString();
		final Periode periode = Periode.from(name.getPeriod());

		return new Geburtsname(familienname, suffix, periode);
	}

	public static Geburtsname fromInterface(IGeburtsname name) {
		// A null source throws, while null parts returned by the interface are replaced by the
		// constructor.
		if (name == null) {
			throw new BriveniaException("interface may not be null");
		} else {
			return new Geburtsname(name.convertFamilienname(), name.convertSuffix(), name.convertPeriode());
		}
	}

	public Familienname getFamilienname() {
		return familienname;
	}

	public String getFamiliennameAsString() {
		return familienname.getKompletterFamilienname();
	}

	@Nullable
	public String getSuffix() {
		return suffix;
	}

	public Periode getPeriode() {
		return periode;
	}

	@Override
	@Nullable
	public HumanName toHumanName() {

		final HumanName name = new HumanName();

		// The HumanName is filled only when the family name or the suffix has content, and a
		// period alone does not count; otherwise an empty HumanName is returned rather than null.
		if (!isFamiliennameNullOrEmpty() || !isNullOrEmpty(suffix)) {

			name.setUse(HumanName.NameUse.MAIDEN);

			name.setFamilyElement(familienname.toFamilyElement());

			if (!isNullOrEmpty(suffix)) {
				name.addSuffix(this.suffix);
			}

			// periode is never null after construction, so the period is written whenever this
			// block runs.
			if (periode != null) {
				name.setPeriod(periode.toFhir());
			}

		}
		return name;
	}

	private boolean isFamiliennameNullOrEmpty() {
		return familienname == null || familienname.isEmpty();
	}

	@Override
	public boolean isEmpty() {

		// A suffix made only of whitespace counts as empty here.
		return this.isFamiliennameNullOrEmpty() && (suffix == null || suffix.trim().isEmpty())
				&& (periode == null || periode.isEmpty());
	}

	@Override
	public String toString() {
		// Gives three forms: a full listing when a suffix exists, otherwise "Geburtsname: " plus
		// the family name when its complete string is not null, and otherwise an empty string.
		if (!isNullOrEmpty(suffix)) {

			var sb = new BriveniaStringBuilder(Geburtsname.class.getSimpleName());
			sb.add("Familienname", familienname);
			sb.add("Suffix", suffix);
			sb.addWithoutBezeichnung(periode);

			return sb.toString();
		} else if (familienname != null && familienname.getKompletterFamilienname() != null) {
			return "Geburtsname: " + familienname;
		} else {
			return "";
		}
	}

	@Override
	public int hashCode() {
		// The period is left out of the hash, as it is in equals, so two birth names that differ
		// only in period are equal.
		final int prime = 31;
		int result = 1;
		result = prime * result + (familienname == null ? 0 : familienname.hashCode());
		result = prime * result + (suffix == null ? 0 : suffix.hashCode());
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
		final Geburtsname other = (Geburtsname) obj;
		if (familienname == null) {
			if (other.familienname != null)
				return false;
		} else if (!familienname.equals(other.familienname))
			return false;
		// Suffixes are compared through isNullOrEmpty, so two suffixes that it counts as empty are
		// equal.
		if (isNullOrEmpty(suffix)) {
			if (!isNullOrEmpty(other.suffix))
				return false;
		} else if (!suffix.equals(other.suffix))
			return false;
		return true;
	}

}
