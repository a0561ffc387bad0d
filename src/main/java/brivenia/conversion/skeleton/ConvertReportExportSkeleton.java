/*
 * Bundles the values of a report export for the KbvPrAwReportExport interface and returns them
 * unchanged. A caller fills the nested Builder in any order and calls build(), whose private
 * constructor copies the seven fields. The convert getters then read those fields back without
 * conversion or checks, and toString() gives one labelled line per field.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.container.Datenbereich;
import narrative.NarrativeElement;
import brivenia.conversion.profile.additional.KbvPrAwHerstellerSoftware;
import brivenia.conversion.profile.additional.KbvPrAwReportExport;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class ConvertReportExportSkeleton implements KbvPrAwReportExport {
	private List<NarrativeElement> additional;
	private Set<Datenbereich> datenbereich;
	private KBVVSAWReportExportPurpose exportZweck;
	/**
	 * Itself a KbvPrAwHerstellerSoftware, so another implementation of that interface is nested
	 * inside this one and returned by convertHerstellerSoftware as the same instance.
	 */
	private KbvPrAwHerstellerSoftware herstellerSoftware;
	private String id;
	private String nameBenutzer;
	private Date zeitstempel;

	/**
	 * Copies references only: the datenbereich set given to the builder is the one
	 * convertDatenbereich later returns, so adding to it after build() changes what this object
	 * reports.
	 */
	private ConvertReportExportSkeleton(Builder builder) {
		this.additional = builder.additional;
		this.datenbereich = builder.datenbereich;
		this.exportZweck = builder.exportZweck;
		this.herstellerSoftware = builder.herstellerSoftware;
		this.id = builder.id;
		this.nameBenutzer = builder.nameBenutzer;
		this.zeitstempel = builder.zeitstempel;
	}

	public static class Builder {
		private List<NarrativeElement> additional;
		private Set<Datenbereich> datenbereich;
		private KBVVSAWReportExportPurpose exportZweck;
		private KbvPrAwHerstellerSoftware herstellerSoftware;
		private String id;
		private String nameBenutzer;
		private Date zeitstempel;

		public Builder additional(List<NarrativeElement> additional) {
			this.additional = additional;
			return this;
		}
		public Builder datenbereich(Set<Datenbereich> datenbereich) {
			this.datenbereich = datenbereich;
			return this;
		}
		public Builder exportZweck(KBVVSAWReportExportPurpose exportZweck) {
			this.exportZweck = exportZweck;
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
		public Builder zeitstempel(Date zeitstempel) {
			this.zeitstempel = zeitstempel;
			return this;
		}

		/**
		 * No required fields are enforced, so any value never set is null in the result.
		 */
		public ConvertReportExportSkeleton build() {
			return new ConvertReportExportSkeleton(this);
		}
	}

	/**
	 * Returns the list passed to additional(), or null if that setter was never called.
	 */
	@Override
	public List<NarrativeElement> convertAdditional() {
		return additional;
	}
	@Override
	public Set<Datenbereich> convertDatenbereich() {
		return datenbereich;
	}
	@Override
	public KBVVSAWReportExportPurpose convertExportZweck() {
		return exportZweck;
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
	public Date convertZeitstempel() {
		return zeitstempel;
	}

	/**
	 * Writes seven lines in declaration order. HerstellerSoftware is printed through that object's
	 * own toString, and null fields appear as the word null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Additional: ").append(this.additional).append("\n");
		sb.append("Datenbereich: ").append(this.datenbereich).append("\n");
		sb.append("ExportZweck: ").append(this.exportZweck).append("\n");
		sb.append("HerstellerSoftware: ").append(this.herstellerSoftware).append("\n");
		sb.append("Id: ").append(this.id).append("\n");
		sb.append("NameBenutzer: ").append(this.nameBenutzer).append("\n");
		sb.append("Zeitstempel: ").append(this.zeitstempel).append("\n");
		return sb.toString();
	}
}
