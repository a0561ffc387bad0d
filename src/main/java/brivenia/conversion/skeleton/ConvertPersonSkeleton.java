/*
 * Holds a fixed set of person values and hands each one back unchanged through the KbvPrAwPerson
 * getters, so ready values can be supplied where that interface is expected. Values enter only
 * through the nested Builder. Each fluent setter stores one reference and returns the same
 * builder, and build() passes the builder to the private constructor, which copies every field
 * across. No getter computes, checks or converts anything, and the only derived output is the
 * multi-line text from toString(). Any value never given to the builder stays null in the built
 * object.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.Adressbuchzuordnung;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwPerson;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class ConvertPersonSkeleton implements KbvPrAwPerson {
	private List<NarrativeElement> additional;
	private Adressbuchzuordnung adressbuchzuordnung;
	private BriveniaAdresse adresse;
	private String anrede;
	private Date geburtsdatum;
	private Geschlecht geschlecht;
	private String id;
	private Set<KontaktDaten> kontaktDaten;
	private PersonenName name;
	private String organisationszugehoerigkeit;
	private String schlusssatz;

	/**
	 * Copies the eleven references one to one at build() time, so setters called on the builder
	 * afterwards do not reach an object already built. Collections such as additional or
	 * kontaktDaten are shared rather than duplicated, so changing them later shows through the
	 * getters.
	 */
	private ConvertPersonSkeleton(Builder builder) {
		this.additional = builder.additional;
		this.adressbuchzuordnung = builder.adressbuchzuordnung;
		this.adresse = builder.adresse;
		this.anrede = builder.anrede;
		this.geburtsdatum = builder.geburtsdatum;
		this.geschlecht = builder.geschlecht;
		this.id = builder.id;
		this.kontaktDaten = builder.kontaktDaten;
		this.name = builder.name;
		this.organisationszugehoerigkeit = builder.organisationszugehoerigkeit;
		this.schlusssatz = builder.schlusssatz;
	}

	/**
	 * Fluent builder whose calls may come in any order. A repeated call overwrites the earlier
	 * value, so id("a") then id("b") yields id b. One builder can serve several build() calls, and
	 * each call takes a snapshot of the builder's current fields.
	 */
	public static class Builder {
		private List<NarrativeElement> additional;
		private Adressbuchzuordnung adressbuchzuordnung;
		private BriveniaAdresse adresse;
		private String anrede;
		private Date geburtsdatum;
		private Geschlecht geschlecht;
		private String id;
		private Set<KontaktDaten> kontaktDaten;
		private PersonenName name;
		private String organisationszugehoerigkeit;
		private String schlusssatz;

		public Builder additional(List<NarrativeElement> additional) {
			this.additional = additional;
			return this;
		}
		public Builder adressbuchzuordnung(Adressbuchzuordnung adressbuchzuordnung) {
			this.adressbuchzuordnung = adressbuchzuordnung;
			return this;
		}
		public Builder adresse(BriveniaAdresse adresse) {
			this.adresse = adresse;
			return this;
		}
		public Builder anrede(String anrede) {
			this.anrede = anrede;
			return this;
		}
		public Builder geburtsdatum(Date geburtsdatum) {
			this.geburtsdatum = geburtsdatum;
			return this;
		}
		public Builder geschlecht(Geschlecht geschlecht) {
			this.geschlecht = geschlecht;
			return this;
		}
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		public Builder kontaktDaten(Set<KontaktDaten> kontaktDaten) {
			this.kontaktDaten = kontaktDaten;
			return this;
		}
		public Builder name(PersonenName name) {
			this.name = name;
			return this;
		}
		public Builder organisationszugehoerigkeit(String organisationszugehoerigkeit) {
			this.organisationszugehoerigkeit = organisationszugehoerigkeit;
			return this;
		}
		public Builder schlusssatz(String schlusssatz) {
			this.schlusssatz = schlusssatz;
			return this;
		}

		/**
		 * Performs no validation: a bare new Builder().build() is legal, and every getter of the
		 * result returns null.
		 */
		public ConvertPersonSkeleton build() {
			return new ConvertPersonSkeleton(this);
		}
	}

	@Override
	public List<NarrativeElement> convertAdditional() {
		return additional;
	}
	@Override
	public Adressbuchzuordnung convertAdressbuchzuordnung() {
		return adressbuchzuordnung;
	}
	@Override
	public BriveniaAdresse convertAdresse() {
		return adresse;
	}
	@Override
	public String convertAnrede() {
		return anrede;
	}
	@Override
	public Date convertGeburtsdatum() {
		return geburtsdatum;
	}
	@Override
	public Geschlecht convertGeschlecht() {
		return geschlecht;
	}
	@Override
	public String convertId() {
		return id;
	}
	@Override
	public Set<KontaktDaten> convertKontaktDaten() {
		return kontaktDaten;
	}
	@Override
	public PersonenName convertName() {
		return name;
	}
	@Override
	public String convertOrganisationszugehoerigkeit() {
		return organisationszugehoerigkeit;
	}
	@Override
	public String convertSchlusssatz() {
		return schlusssatz;
	}

	/**
	 * Emits one "Label: value" line per field in declaration order, each ending with a newline.
	 * StringBuilder.append writes null as the text null, so a person built with only id("p1")
	 * prints eleven lines, of which just the seventh reads Id: p1.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Additional: ").append(this.additional).append("\n");
		sb.append("Adressbuchzuordnung: ").append(this.adressbuchzuordnung).append("\n");
		sb.append("Adresse: ").append(this.adresse).append("\n");
		sb.append("Anrede: ").append(this.anrede).append("\n");
		// Date is rendered by Date.toString, which uses the JVM default time zone.
		sb.append("Geburtsdatum: ").append(this.geburtsdatum).append("\n");
		sb.append("Geschlecht: ").append(this.geschlecht).append("\n");
		sb.append("Id: ").append(this.id).append("\n");
		sb.append("KontaktDaten: ").append(this.kontaktDaten).append("\n");
		sb.append("Name: ").append(this.name).append("\n");
		sb.append("Organisationszugehoerigkeit: ").append(this.organisationszugehoerigkeit).append("\n");
		sb.append("Schlusssatz: ").append(this.schlusssatz).append("\n");
		return sb.toString();
	}
}
