/*
 * Carries provenance values for the KbvPrAwProvenienz interface and returns each one untouched
 * from its getter. The nested Builder collects the values through fluent setters in any order.
 * build() hands the builder to the private constructor, which copies all ten fields. Nothing is
 * validated or transformed on the way, so the getters return exactly what the caller supplied, or
 * the Java default where nothing was set.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.unterschrift.Unterschrift;
import narrative.NarrativeElement;
import brivenia.conversion.profile.additional.KbvPrAwProvenienz;

import java.util.Date;
import java.util.List;

public class ConvertProvenienzSkeleton implements KbvPrAwProvenienz {
	private ProvenanceActivityType activity;
	private List<NarrativeElement> additional;
	/**
	 * Primitive, so an unset value reads as false and cannot be told apart from an explicit false.
	 */
	private boolean erstelltVonArzt;
	private String erstelltVonRef;
	private String id;
	/**
	 * Boxed Boolean, unlike erstelltVonArzt, so it has three states: true, false, or null when the
	 * builder never set it.
	 */
	private Boolean imAuftragVonBetriebsstaette;
	private String imAuftragVonRef;
	private List<BriveniaReference> referenzen;
	private List<Unterschrift> unterschriften;
	private Date zeitstempel;

	/**
	 * Field-by-field copy taken when build() runs, so later builder calls leave this object alone.
	 * The lists referenzen, unterschriften and additional remain the same instances the caller
	 * passed in.
	 */
	private ConvertProvenienzSkeleton(Builder builder) {
		this.activity = builder.activity;
		this.additional = builder.additional;
		this.erstelltVonArzt = builder.erstelltVonArzt;
		this.erstelltVonRef = builder.erstelltVonRef;
		this.id = builder.id;
		this.imAuftragVonBetriebsstaette = builder.imAuftragVonBetriebsstaette;
		this.imAuftragVonRef = builder.imAuftragVonRef;
		this.referenzen = builder.referenzen;
		this.unterschriften = builder.unterschriften;
		this.zeitstempel = builder.zeitstempel;
	}

	public static class Builder {
		private ProvenanceActivityType activity;
		private List<NarrativeElement> additional;
		private boolean erstelltVonArzt;
		private String erstelltVonRef;
		private String id;
		private Boolean imAuftragVonBetriebsstaette;
		private String imAuftragVonRef;
		private List<BriveniaReference> referenzen;
		private List<Unterschrift> unterschriften;
		private Date zeitstempel;

		public Builder activity(ProvenanceActivityType activity) {
			this.activity = activity;
			return this;
		}
		public Builder additional(List<NarrativeElement> additional) {
			this.additional = additional;
			return this;
		}
		public Builder erstelltVonArzt(boolean erstelltVonArzt) {
			this.erstelltVonArzt = erstelltVonArzt;
			return this;
		}
		public Builder erstelltVonRef(String erstelltVonRef) {
			this.erstelltVonRef = erstelltVonRef;
			return this;
		}
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		/**
		 * Accepts null, which carries through unchanged to convertImAuftragVonBetriebsstaette.
		 */
		public Builder imAuftragVonBetriebsstaette(Boolean imAuftragVonBetriebsstaette) {
			this.imAuftragVonBetriebsstaette = imAuftragVonBetriebsstaette;
			return this;
		}
		public Builder imAuftragVonRef(String imAuftragVonRef) {
			this.imAuftragVonRef = imAuftragVonRef;
			return this;
		}
		public Builder referenzen(List<BriveniaReference> referenzen) {
			this.referenzen = referenzen;
			return this;
		}
		public Builder unterschriften(List<Unterschrift> unterschriften) {
			this.unterschriften = unterschriften;
			return this;
		}
		public Builder zeitstempel(Date zeitstempel) {
			this.zeitstempel = zeitstempel;
			return this;
		}

		/**
		 * Each call makes a new object from the builder's current state, so one builder can
		 * produce several variants.
		 */
		public ConvertProvenienzSkeleton build() {
			return new ConvertProvenienzSkeleton(this);
		}
	}

	@Override
	public ProvenanceActivityType convertActivity() {
		return activity;
	}
	@Override
	public List<NarrativeElement> convertAdditional() {
		return additional;
	}
	@Override
	public boolean convertErstelltVonArzt() {
		return erstelltVonArzt;
	}
	@Override
	public String convertErstelltVonRef() {
		return erstelltVonRef;
	}
	@Override
	public String convertId() {
		return id;
	}
	@Override
	public Boolean convertImAuftragVonBetriebsstaette() {
		return imAuftragVonBetriebsstaette;
	}
	@Override
	public String convertImAuftragVonRef() {
		return imAuftragVonRef;
	}
	@Override
	public List<BriveniaReference> convertReferenzen() {
		return referenzen;
	}
	@Override
	public List<Unterschrift> convertUnterschriften() {
		return unterschriften;
	}
	@Override
	public Date convertZeitstempel() {
		return zeitstempel;
	}

	/**
	 * Writes one line per field in declaration order. With nothing set, the third line reads
	 * ErstelltVonArzt: false while the sixth reads ImAuftragVonBetriebsstaette: null, which
	 * follows from the primitive and boxed types.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Activity: ").append(this.activity).append("\n");
		sb.append("Additional: ").append(this.additional).append("\n");
		sb.append("ErstelltVonArzt: ").append(this.erstelltVonArzt).append("\n");
		sb.append("ErstelltVonRef: ").append(this.erstelltVonRef).append("\n");
		sb.append("Id: ").append(this.id).append("\n");
		sb.append("ImAuftragVonBetriebsstaette: ").append(this.imAuftragVonBetriebsstaette).append("\n");
		sb.append("ImAuftragVonRef: ").append(this.imAuftragVonRef).append("\n");
		sb.append("Referenzen: ").append(this.referenzen).append("\n");
		sb.append("Unterschriften: ").append(this.unterschriften).append("\n");
		sb.append("Zeitstempel: ").append(this.zeitstempel).append("\n");
		return sb.toString();
	}
}
