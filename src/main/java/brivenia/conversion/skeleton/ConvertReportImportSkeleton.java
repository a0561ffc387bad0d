/*
 * Holds the values of a report import for the KbvPrAwReportImport interface and returns them
 * unchanged from its convert getters. The values are gathered in the nested Builder through fluent
 * setters in any order. build() passes the builder to the private constructor, which copies the
 * seven fields once. Nothing here converts, validates or reads the filesystem, and the getters
 * return the stored references as they are.
 */
package brivenia.conversion.skeleton;

import brivenia.container.nichtimportierbar.NichtImportierbarerInhalt;
import narrative.NarrativeElement;
import brivenia.conversion.profile.additional.KbvPrAwHerstellerSoftware;
import brivenia.conversion.profile.additional.KbvPrAwReportImport;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ConvertReportImportSkeleton implements KbvPrAwReportImport {
	private List<NarrativeElement> additional;
	private KbvPrAwHerstellerSoftware herstellerSoftware;
	private String id;
	private String nameBenutzer;
	/**
	 * Declared as Collection, so whatever list or set the caller passes is kept with its own
	 * ordering and duplicate rules.
	 */
	private Collection<NichtImportierbarerInhalt> nichtImportierbareInhalte;
	/**
	 * Typed as java.nio.file.Path and stored and returned as given, with no check that the path
	 * exists or is absolute.
	 */
	private Path reportExportFullUrl;
	private Date zeitstempel;

	/**
	 * Snapshot of the builder at build() time, so later setter calls on the builder do not change
	 * this object. The collection passed for nichtImportierbareInhalte is shared, not duplicated.
	 */
	private ConvertReportImportSkeleton(Builder builder) {
		this.additional = builder.additional;
		this.herstellerSoftware = builder.herstellerSoftware;
		this.id = builder.id;
		this.nameBenutzer = builder.nameBenutzer;
		this.nichtImportierbareInhalte = builder.nichtImportierbareInhalte;
		this.reportExportFullUrl = builder.reportExportFullUrl;
		this.zeitstempel = builder.zeitstempel;
	}

	public static class Builder {
		private List<NarrativeElement> additional;
		private KbvPrAwHerstellerSoftware herstellerSoftware;
		private String id;
		private String nameBenutzer;
		private Collection<NichtImportierbarerInhalt> nichtImportierbareInhalte;
		private Path reportExportFullUrl;
		private Date zeitstempel;

		public Builder additional(List<NarrativeElement> additional) {
			this.additional = additional;
			return this;
		}
		public Builder herstellerSoftware(KbvPrAwHerstellerSoftware herstellerSoftware) {
			this.herstellerSoftware = herstellerSoftware;
			return this;
		}
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		public Builder nameBenutzer(String nameBenutzer) {
			this.nameBenutzer = nameBenutzer;
			return this;
		}
		public Builder nichtImportierbareInhalte(Collection<NichtImportierbarerInhalt> nichtImportierbareInhalte) {
			this.nichtImportierbareInhalte = nichtImportierbareInhalte;
			return this;
		}
		public Builder reportExportFullUrl(Path reportExportFullUrl) {
			this.reportExportFullUrl = reportExportFullUrl;
			return this;
		}
		public Builder zeitstempel(Date zeitstempel) {
			this.zeitstempel = zeitstempel;
			return this;
		}

		/**
		 * Allows an empty build: every field of new Builder().build() is null.
		 */
		public ConvertReportImportSkeleton build() {
			return new ConvertReportImportSkeleton(this);
		}
	}

	@Override
	public List<NarrativeElement> convertAdditional() {
		return additional;
	}
	@Override
	public KbvPrAwHerstellerSoftware convertHerstellerSoftware() {
		return herstellerSoftware;
	}
	@Override
	public String convertId() {
		return id;
	}
	@Override
	public String convertNameBenutzer() {
		return nameBenutzer;
	}
	@Override
	public Collection<NichtImportierbarerInhalt> convertNichtImportierbareInhalte() {
		return nichtImportierbareInhalte;
	}
	@Override
	public Path convertReportExportFullUrl() {
		return reportExportFullUrl;
	}
	@Override
	public Date convertZeitstempel() {
		return zeitstempel;
	}

	/**
	 * Writes seven labelled lines in field order. ReportExportFullUrl shows Path.toString(), so a
	 * relative path prints as relative, and an unset field prints null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Additional: ").append(this.additional).append("\n");
		sb.append("HerstellerSoftware: ").append(this.herstellerSoftware).append("\n");
		sb.append("Id: ").append(this.id).append("\n");
		sb.append("NameBenutzer: ").append(this.nameBenutzer).append("\n");
		sb.append("NichtImportierbareInhalte: ").append(this.nichtImportierbareInhalte).append("\n");
		sb.append("ReportExportFullUrl: ").append(this.reportExportFullUrl).append("\n");
		sb.append("Zeitstempel: ").append(this.zeitstempel).append("\n");
		return sb.toString();
	}
}
