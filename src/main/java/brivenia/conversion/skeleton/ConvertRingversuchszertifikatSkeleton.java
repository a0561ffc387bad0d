/*
 * Stores the values required by the ConvertRingversuchszertifikat interface and returns each one
 * unchanged from its convert getter. The nested Builder takes the values through fluent setters in
 * any order. build() hands the builder to the private constructor, which copies all ten fields.
 * The validity dates, identifiers and the two value-set fields are passed through as supplied,
 * with no comparison, lookup or formatting, and fields never set remain null.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.ConvertRingversuchszertifikat;

import java.util.Date;
import java.util.List;

public class ConvertRingversuchszertifikatSkeleton implements ConvertRingversuchszertifikat {
	private List<NarrativeElement> additional;
	/**
	 * Together with endeGueltigkeit forms a validity window. Neither the builder nor the getters
	 * compare the two dates, so an end before the begin is kept as given.
	 */
	private Date beginnGueltigkeit;
	private Date endeGueltigkeit;
	private String geraetetyp;
	private String id;
	private String nameHersteller;
	/**
	 * Plain string reference to a patient, which this class does not resolve or check.
	 */
	private String patientId;
	private KBVVSAWRingversuchszertifikatpnSDUU pnSdUu;
	private String ringversuchszertifikatAnalytId;
	private KBVVSAWRingversuchzertifikatRVZertifikat ringversuchszertifikatKennung;

	/**
	 * Copies references at build() time. The additional list and both Date objects are shared with
	 * the caller, so mutating a Date afterwards, for example with setTime, changes what
	 * convertBeginnGueltigkeit or convertEndeGueltigkeit returns.
	 */
	private ConvertRingversuchszertifikatSkeleton(Builder builder) {
		this.additional = builder.additional;
		this.beginnGueltigkeit = builder.beginnGueltigkeit;
		this.endeGueltigkeit = builder.endeGueltigkeit;
		this.geraetetyp = builder.geraetetyp;
		this.id = builder.id;
		this.nameHersteller = builder.nameHersteller;
		this.patientId = builder.patientId;
		this.pnSdUu = builder.pnSdUu;
		this.ringversuchszertifikatAnalytId = builder.ringversuchszertifikatAnalytId;
		this.ringversuchszertifikatKennung = builder.ringversuchszertifikatKennung;
	}

	/**
	 * Setters may be called in any order and repeatedly, with the last call winning. The builder
	 * can be reused for several build() calls.
	 */
	public static class Builder {
		private List<NarrativeElement> additional;
		private Date beginnGueltigkeit;
		private Date endeGueltigkeit;
		private String geraetetyp;
		private String id;
		private String nameHersteller;
		private String patientId;
		private KBVVSAWRingversuchszertifikatpnSDUU pnSdUu;
		private String ringversuchszertifikatAnalytId;
		private KBVVSAWRingversuchzertifikatRVZertifikat ringversuchszertifikatKennung;

		public Builder additional(List<NarrativeElement> additional) {
			this.additional = additional;
			return this;
		}
		public Builder beginnGueltigkeit(Date beginnGueltigkeit) {
			this.beginnGueltigkeit = beginnGueltigkeit;
			return this;
		}
		public Builder endeGueltigkeit(Date endeGueltigkeit) {
			this.endeGueltigkeit = endeGueltigkeit;
			return this;
		}
		public Builder geraetetyp(String geraetetyp) {
			this.geraetetyp = geraetetyp;
			return this;
		}
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		public Builder nameHersteller(String nameHersteller) {
			this.nameHersteller = nameHersteller;
			return this;
		}
		public Builder patientId(String patientId) {
			this.patientId = patientId;
			return this;
		}
		public Builder pnSdUu(KBVVSAWRingversuchszertifikatpnSDUU pnSdUu) {
			this.pnSdUu = pnSdUu;
			return this;
		}
		public Builder ringversuchszertifikatAnalytId(String ringversuchszertifikatAnalytId) {
			this.ringversuchszertifikatAnalytId = ringversuchszertifikatAnalytId;
			return this;
		}
		public Builder ringversuchszertifikatKennung(KBVVSAWRingversuchzertifikatRVZertifikat ringversuchszertifikatKennung) {
			this.ringversuchszertifikatKennung = ringversuchszertifikatKennung;
			return this;
		}

		/**
		 * Does no validation, so a certificate without id or patientId is built without complaint.
		 */
		public ConvertRingversuchszertifikatSkeleton build() {
			return new ConvertRingversuchszertifikatSkeleton(this);
		}
	}

	@Override
	public List<NarrativeElement> convertAdditional() {
		return additional;
	}
	/**
	 * Returns the same Date instance that was passed to the builder, not a copy.
	 */
	@Override
	public Date convertBeginnGueltigkeit() {
		return beginnGueltigkeit;
	}
	@Override
	public Date convertEndeGueltigkeit() {
		return endeGueltigkeit;
	}
	@Override
	public String convertGeraetetyp() {
		return geraetetyp;
	}
	@Override
	public String convertId() {
		return id;
	}
	@Override
	public String convertNameHersteller() {
		return nameHersteller;
	}
	@Override
	public String convertPatientId() {
		return patientId;
	}
	@Override
	public KBVVSAWRingversuchszertifikatpnSDUU convertPnSdUu() {
		return pnSdUu;
	}
	@Override
	public String convertRingversuchszertifikatAnalytId() {
		return ringversuchszertifikatAnalytId;
	}
	@Override
	public KBVVSAWRingversuchzertifikatRVZertifikat convertRingversuchszertifikatKennung() {
		return ringversuchszertifikatKennung;
	}

	/**
	 * Writes ten labelled lines in declaration order. The two Dates print through Date.toString in
	 * the JVM default time zone, the two value-set fields print through their own toString, and
	 * unset fields print as null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Additional: ").append(this.additional).append("\n");
		sb.append("BeginnGueltigkeit: ").append(this.beginnGueltigkeit).append("\n");
		sb.append("EndeGueltigkeit: ").append(this.endeGueltigkeit).append("\n");
		sb.append("Geraetetyp: ").append(this.geraetetyp).append("\n");
		sb.append("Id: ").append(this.id).append("\n");
		sb.append("NameHersteller: ").append(this.nameHersteller).append("\n");
		sb.append("PatientId: ").append(this.patientId).append("\n");
		sb.append("PnSdUu: ").append(this.pnSdUu).append("\n");
		sb.append("RingversuchszertifikatAnalytId: ").append(this.ringversuchszertifikatAnalytId).append("\n");
		sb.append("RingversuchszertifikatKennung: ").append(this.ringversuchszertifikatKennung).append("\n");
		return sb.toString();
	}
}
