/*
 * Holds one fixed set of values for the KbvPrAwTermin interface: start and end dates, a cancelled
 * flag, short text and a note, plus collections of TerminTeilnehmer, category strings and HAPI
 * FHIR Timing entries. The public constructor copies another KbvPrAwTermin through its getters.
 * The nested Builder gathers values, and build() passes it to the private constructor, which fills
 * a missing id with a random UUID. The three collections are passed by reference through every
 * path, so source, Builder, instance and getter callers can all hold the same collection objects.
 */
package brivenia.conversion.skeleton;

import brivenia.container.termin.TerminTeilnehmer;
import brivenia.conversion.KbvPrAwTermin;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.hl7.fhir.r4.model.Timing;

public class KbvPrAwTerminSkeleton implements KbvPrAwTermin {

	private Date ende;

	private String id;

	/**
	 * Primitive, so it is never null. A Builder that never calls istAbgesagt produces false.
	 */
	private boolean istAbgesagt;

	private String kurzbeschreibung;

	private Date start;

	/**
	 * Teilnehmer are kept in a HashSet, so entries equal under TerminTeilnehmer's equals and
	 * hashCode appear once. The two Lists below keep insertion order and duplicates.
	 */
	private Set<TerminTeilnehmer> terminTeilnehmer = new HashSet<>();

	private List<String> terminkategorien = new ArrayList<>();

	private String terminnotiz;

	private List<Timing> terminserien = new ArrayList<>();

	/**
	 * Maps the source's getTeilnehmer, getKategorien and getNotiz onto the terminTeilnehmer,
	 * terminkategorien and terminnotiz fields. Collections are stored as returned, without copying
	 * here, and a null id stays null.
	 */
	public KbvPrAwTerminSkeleton(KbvPrAwTermin kbvPrAwTermin) {
		this.ende = kbvPrAwTermin.getEnde();
		this.istAbgesagt = kbvPrAwTermin.getIstAbgesagt();
		this.kurzbeschreibung = kbvPrAwTermin.getKurzbeschreibung();
		this.start = kbvPrAwTermin.getStart();
		this.terminTeilnehmer = kbvPrAwTermin.getTeilnehmer();
		this.terminkategorien = kbvPrAwTermin.getKategorien();
		this.terminnotiz = kbvPrAwTermin.getNotiz();
		this.terminserien = kbvPrAwTermin.getTerminserien();
		this.id = kbvPrAwTermin.getId();
	}

	/**
	 * A null builder id becomes UUID.randomUUID().toString(). The three collections are the
	 * Builder's own instances, so adds made through the Builder after build() also show in the
	 * built object.
	 */
	private KbvPrAwTerminSkeleton(Builder builder) {
		this.ende = builder.ende;
		this.istAbgesagt = builder.istAbgesagt;
		this.kurzbeschreibung = builder.kurzbeschreibung;
		this.start = builder.start;
		this.terminTeilnehmer = builder.terminTeilnehmer;
		this.terminkategorien = builder.terminkategorien;
		this.terminnotiz = builder.terminnotiz;
		this.terminserien = builder.terminserien;
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	public static class Builder {
		private Date ende;

		private String id;

		private boolean istAbgesagt;

		private String kurzbeschreibung;

		private Date start;

		private Set<TerminTeilnehmer> terminTeilnehmer = new HashSet<>();

		private List<String> terminkategorien = new ArrayList<>();

		private String terminnotiz;

		private List<Timing> terminserien = new ArrayList<>();

		public Builder() {
		}

		public Builder ende(Date ende) {
			this.ende = ende;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder istAbgesagt(boolean istAbgesagt) {
			this.istAbgesagt = istAbgesagt;
			return this;
		}

		public Builder kurzbeschreibung(String kurzbeschreibung) {
			this.kurzbeschreibung = kurzbeschreibung;
			return this;
		}

		public Builder start(Date start) {
			this.start = start;
			return this;
		}

		/**
		 * Replaces the default Set with the caller's Set. Any earlier addToTerminTeilnehmer
		 * entries are dropped, and later ones go into the caller's Set.
		 */
		public Builder terminTeilnehmer(Set<TerminTeilnehmer> terminTeilnehmer) {
			this.terminTeilnehmer = terminTeilnehmer;
			return this;
		}

		/**
		 * Adds to whatever Set is current. This throws NullPointerException if
		 * terminTeilnehmer(null) was called before, or an exception if that Set rejects add.
		 */
		public Builder addToTerminTeilnehmer(TerminTeilnehmer terminTeilnehmer) {
			this.terminTeilnehmer.add(terminTeilnehmer);
			return this;
		}

		public Builder terminkategorien(List<String> terminkategorien) {
			this.terminkategorien = terminkategorien;
			return this;
		}

		/**
		 * Appends to the current category List, duplicates included. For example, adding "A" twice
		 * gives a list of size 2.
		 */
		public Builder addToTerminkategorien(String terminkategorien) {
			this.terminkategorien.add(terminkategorien);
			return this;
		}

		public Builder terminnotiz(String terminnotiz) {
			this.terminnotiz = terminnotiz;
			return this;
		}

		public Builder terminserien(List<Timing> terminserien) {
			this.terminserien = terminserien;
			return this;
		}

		/**
		 * Appends one Timing to the current List. As with the other add methods, it depends on the
		 * List last passed to terminserien accepting add.
		 */
		public Builder addToTerminserien(Timing terminserien) {
			this.terminserien.add(terminserien);
			return this;
		}

		public KbvPrAwTerminSkeleton build() {
			return new KbvPrAwTerminSkeleton(this);
		}
	}

	@Override
	public Date getEnde() {
		return (this.ende);
	}

	@Override
	public String getId() {
		return (this.id);
	}

	@Override
	public boolean getIstAbgesagt() {
		return (this.istAbgesagt);
	}

	@Override
	public String getKurzbeschreibung() {
		return (this.kurzbeschreibung);
	}

	@Override
	public Date getStart() {
		return (this.start);
	}

	@Override
	public Set<TerminTeilnehmer> getTeilnehmer() {
		return (this.terminTeilnehmer);
	}

	@Override
	public List<String> getKategorien() {
		return (this.terminkategorien);
	}

	@Override
	public String getNotiz() {
		return (this.terminnotiz);
	}

	@Override
	public List<Timing> getTerminserien() {
		return (this.terminserien);
	}

	/**
	 * Writes one "name: value," line per field, each with a trailing newline. The labels use the
	 * field names, not the getter names, so getNotiz appears as "terminnotiz". An unset flag
	 * prints "istAbgesagt: false," and empty collections print as "[]".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("ende: ").append(getEnde()).append(",").append("\n");
		sb.append("istAbgesagt: ").append(getIstAbgesagt()).append(",").append("\n");
		sb.append("kurzbeschreibung: ").append(getKurzbeschreibung()).append(",").append("\n");
		sb.append("start: ").append(getStart()).append(",").append("\n");
		sb.append("terminTeilnehmer: ").append(getTeilnehmer()).append(",").append("\n");
		sb.append("terminkategorien: ").append(getKategorien()).append(",").append("\n");
		sb.append("terminnotiz: ").append(getNotiz()).append(",").append("\n");
		sb.append("terminserien: ").append(getTerminserien()).append(",").append("\n");
		sb.append("id: ").append(getId()).append(",").append("\n");

		return (sb.toString());
	}
}
