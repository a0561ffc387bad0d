/*
 * Holds a person name made of use, complete text, family name, given name, title, suffix and
 * period. It is built from an IPersonenName, from a HumanName through the Builder, or by the
 * Builder directly, and null sources give the shared EMPTY instance. When no complete name is
 * given, the constructor joins the non-empty parts with spaces. toHumanName writes to FHIR only
 * when the family name has text, and it then fills in a fallback given name and a shortened title
 * prefix with a qualifier.
 */
package brivenia.container.personenname;

import brivenia.container.BriveniaContainer;
import brivenia.container.Periode;

import container.name.Familienname;

import fhir.type.wrapper.ExtensionWrapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.StringType;

import util.stringbuilder.TabStringBuilder;

/**
 * Klasse kapselt den Namen einer Person
 */
public final class PersonenName extends BriveniaContainer implements BriveniaName {

	private final HumanName.NameUse use;

	private final String kompletterName;

	private final Familienname familienname;

	private final String vorname;

	private final String titel;

	private final String suffix;

	/**
	 * Not final, but in this class it is assigned only in the constructor.
	 */
	private Periode periode;

	/**
	 * isEmpty compares against this instance, so a name is empty only if every field checked by
	 * equals matches what the constructor derives from all-null input.
	 */
	private static final PersonenName EMPTY = new PersonenName(null, null, null, null, null, null, null);
	/**
	 * Family name and given name are set, so the constructor composes the complete name from them.
	 */
	private static final PersonenName UNKNOWN = new PersonenName(null, null, Familienname.from("UNKNOWN"), "UNKNOWN",
			null, null, null);

	private PersonenName(HumanName.NameUse use, String kompletterName, Familienname familienname, String vorname,
			String titel, String suffix, Periode period) {

		this.use = use;
		this.familienname = familienname != null ? familienname : Familienname.createEmpty();
		this.vorname = vorname;
		this.titel = titel;
		this.suffix = suffix;
		this.periode = period != null ? period : Periode.createEmpty();

		// ohne kompletten Namen wird er aus den Bestandteilen zusammengesetzt
		if (kompletterName == null) {
			this.kompletterName = composePersonenName();
		} else {
			this.kompletterName = kompletterName;
		}

	}

	public static PersonenName from(IPersonenName personenName) {

		// A null source returns the shared EMPTY instance instead of a new object.
		if (personenName == null) {

			return EMPTY;

		} else {

			return new PersonenName(personenName.convertUse(), personenName.convertKompletterName(),
					personenName.convertFamilienname(), personenName.convertVorname(), personenName.convertTitel(),
					personenName.convertSuffix(), personenName.convertPeriode());
		}
	}

	@Nullable
	public static PersonenName from(HumanName name) {

		// A null HumanName gives EMPTY. Several given names, prefixes or suffixes are each merged
		// into one string, and an unset text leaves the complete name null so that the constructor
		// composes it.
		if (name != null) {

			final Builder builer = new Builder()//
					.use(name.getUse())
					.kompletterName(name.getText())//
					.familienname(Familienname.fromFamilyElement(name.getFamilyElement()))//
					.vorname(name.getGivenAsSingleString())//
					.titel(name.getPrefixAsSingleString())//
					.suffix(name.getSuffixAsSingleString())//
					.periode(Periode.from(name.getPeriod()));//

			return builer.build();

		} else {

			return EMPTY;
		}

	}

	public static PersonenName createUnknown() {
		return UNKNOWN;
	}

	public static PersonenName createEmpty() {
		return EMPTY;
	}

	/**
	 * Baut ein PersonenName-Objekt aus den einzelnen Bestandteilen
	 */
	public static class Builder {

		private HumanName.NameUse use;

		private String kompletterName;

		private Familienname familienname;

		private String vorname;

		private String titel;

		private String suffix;

		private Periode periode;

		/**
		 * Fields that were never set are passed as null, so the constructor defaults apply; each
		 * call returns a new instance.
		 */
		public PersonenName build() {

			return new PersonenName(use, kompletterName, familienname, vorname, titel, suffix, periode);
		}

		public Builder use(HumanName.NameUse use) {
			this.use = use;

			return this;

		}

		public Builder kompletterName(String kompletterName) {

			this.kompletterName = kompletterName;

			return this;

		}

		public Builder familienname(Familienname familienname) {

			this.familienname = familienname;
			return this;
		}

		public Builder vorname(String vorname) {

			this.vorname = vorname;
			return this;
		}

		public Builder titel(String titel) {

			this.titel = titel;
			return this;
		}

		public Builder suffix(String suffix) {

			this.suffix = suffix;
			return this;
		}

		public Builder periode(Periode periode) {

			this.periode = periode;
			return this;
		}
	}

	public HumanName.NameUse getUse() {
		return use;
	}

	public String getKompletterName() {
		return kompletterName;
	}

	public Familienname getFamilienname() {
		return familienname;
	}

	public String getFamiliennameAsString() {
		return familienname.getKompletterFamilienname();
	}

	public String getVorname() {
		return vorname;
	}

	public String getTitel() {
		return titel;
	}

	public String getSuffix() {
		return suffix;
	}

	public Periode getPeriode() {
		return periode;
	}

	@Override
	public HumanName toHumanName() {
		return toHumanName(use);
	}

	/**
	 * The argument overrides the stored use. Without a non-empty family name string, an empty
	 * HumanName is returned.
	 */
	public HumanName toHumanName(HumanName.NameUse use) {

		final HumanName name = new HumanName();

		final String tmp = familienname.getKompletterFamilienname();
		if (tmp != null && !tmp.equals("")) {

			name.setUse(use);

			name.setText(this.findText());

			name.setFamilyElement(familienname.toFamilyElement());

			// A missing given name is written as "UNBEKANNT", so the HumanName always has one
			// given entry.
			name.addGiven(this.vorname != null ? this.vorname : "UNBEKANNT");

			name.setPrefix(findPrefix());

			name.addSuffix(this.suffix);

			name.setPeriod(periode.toFhir());
		}
		return name;
	}

	private String findText() {

		// The stored complete name wins; the fallback join is used only when that name is empty.
		if (!isNullOrEmpty(kompletterName)) {

			return kompletterName;

		} else {

			return Stream.of(this.titel, this.vorname, familienname.getKompletterFamilienname(), this.suffix)//
					.filter(s -> s != null && !s.isEmpty())//
					.collect(Collectors.joining(" "));//
		}

	}

	private List<StringType> findPrefix() {
		if (!isNullOrEmpty(this.titel)) {

			var titleTmp = titel;
			// Titles longer than 20 characters are cut to their first 20; for example, a
			// 25-character title keeps 20. The prefix is then marked with the ISO 21090 qualifier
			// code AC.
			if (titel.length() > 20) {
				titleTmp = titel.substring(0, 20);
			}

			var stringType = new StringType(titleTmp);

			ExtensionWrapper.forCode("http://hl7.org/fhir/StructureDefinition/iso21090-EN-qualifier", "AC")
					.addTo(stringType);

			return Arrays.asList(stringType);

		} else {

			// With no title the list is empty, so setPrefix leaves the HumanName without a prefix.
			return Collections.emptyList();
		}
	}

	private String composePersonenName() {

		return Stream.of(this.titel, this.vorname, familienname.getKompletterFamilienname(), this.suffix)//
				.filter(s -> s != null && !s.isEmpty())//
				.collect(Collectors.joining(" "));
	}

	@Override
	public String toString() {

		final var msb = new TabStringBuilder("Personenname");

		msb.add("Kompletter Name", kompletterName);
		msb.add("FamilienName", familienname);
		msb.add("Vorname", vorname);
		msb.add("Titel", titel);
		msb.add("Suffix", suffix);
		msb.add("Periode", periode);
		return msb.toString();
	}

	@Override
	public boolean isEmpty() {

		// Relies on equals, so any field that differs from EMPTY makes the name non-empty.
		return EMPTY.equals(this);
	}

	/**
	 * Fügt die nicht leeren Bestandteile mit Leerzeichen getrennt zusammen
	 */
	public static String composePersonenName(String titel, String vorname, String namenszusatz, String vorsatzwort,
			String familienName, String suffix) {

		// Null and empty parts are skipped; for example, ("Prof.", "Eva", null, "von", "Berg", "")
		// gives "Prof. Eva von Berg".
		return Stream.of(titel, vorname, namenszusatz, vorsatzwort, familienName, suffix)//
				.filter(s -> s != null && !s.isEmpty())//
				.collect(Collectors.joining(" "));
	}

	public static String composePersonenName(String titel, String vorname, String familienName) {

		// Follows the same rule with three parts; for example, (null, "Eva", "Berg") gives "Eva
		// Berg".
		return Stream.of(titel, vorname, familienName)//
				.filter(s -> s != null && !s.isEmpty())//
				.collect(Collectors.joining(" "));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// All seven fields go into the hash, in the same set that equals compares.
		result = prime * result + (familienname == null ? 0 : familienname.hashCode());
		result = prime * result + (kompletterName == null ? 0 : kompletterName.hashCode());
		result = prime * result + (periode == null ? 0 : periode.hashCode());
		result = prime * result + (suffix == null ? 0 : suffix.hashCode());
		result = prime * result + (titel == null ? 0 : titel.hashCode());
		result = prime * result + (use == null ? 0 : use.hashCode());
		result = prime * result + (vorname == null ? 0 : vorname.hashCode());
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
		final PersonenName other = (PersonenName) obj;
		if (familienname == null) {
			if (other.familienname != null)
				return false;
		} else if (!familienname.equals(other.familienname))
			return false;
		if (kompletterName == null) {
			if (other.kompletterName != null)
				return false;
		} else if (!kompletterName.equals(other.kompletterName))
			return false;
		if (periode == null) {
			if (other.periode != null)
				return false;
		} else if (!periode.equals(other.periode))
			return false;
		// Suffix and title are compared through isNullOrEmpty, the other fields by equals, and the
		// use as an enum by identity.
		if (isNullOrEmpty(suffix)) {
			if (!isNullOrEmpty(other.suffix))
				return false;
		} else if (!suffix.equals(other.suffix))
			return false;
		if (isNullOrEmpty(titel)) {
			if (!isNullOrEmpty(other.titel))
				return false;
		} else if (!titel.equals(other.titel))
			return false;
		if (use != other.use)
			return false;
		if (vorname == null) {
			if (other.vorname != null)
				return false;
		} else if (!vorname.equals(other.vorname))
			return false;
		return true;
	}

}
