/*
 * Holds the data of a KbvPrAwGesundheitspass as an object with getters only, built either from
 * another implementation of the interface or through the nested Builder. Neither path validates or
 * copies anything: each field takes the supplied reference, including the mutable Date. The
 * Builder path guarantees a non-null id by generating a random UUID, while the copy path passes
 * the source id through unchanged. toString gives a multi-line dump for debugging.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.conversion.KbvPrAwGesundheitspass;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwGesundheitspassSkeleton implements KbvPrAwGesundheitspass {

	private AnlageAttachment attachment;
	private Date erstellungsdatum;
	private KBVVSAWGesundheitspassTyp gesundheitspassTyp;
	private String id;
	private String kommentar;
	private FhirReference2 patientRef;

	/**
	 * Takes every value from the source's getters without null checks. A null id on the source
	 * stays null here rather than being replaced.
	 */
	public KbvPrAwGesundheitspassSkeleton(final KbvPrAwGesundheitspass kbvPrAwGesundheitspass) {
		this.erstellungsdatum = kbvPrAwGesundheitspass.getErstellungsdatum();
		this.attachment = kbvPrAwGesundheitspass.getAttachment();
		this.gesundheitspassTyp = kbvPrAwGesundheitspass.getGesundheitspassTyp();
		this.kommentar = kbvPrAwGesundheitspass.getKommentar();
		this.patientRef = kbvPrAwGesundheitspass.getPatientRef();
		this.id = kbvPrAwGesundheitspass.getId();
	}

	private KbvPrAwGesundheitspassSkeleton(final Builder builder) {
		this.erstellungsdatum = builder.erstellungsdatum;
		this.attachment = builder.attachment;
		this.gesundheitspassTyp = builder.gesundheitspassTyp;
		this.kommentar = builder.kommentar;
		this.patientRef = builder.patientRef;
		// An id that was never set, or set to null, is replaced by a random UUID string. An
		// explicit id survives as given.
		this.id = builder.id != null
				? builder.id
				: UUID.randomUUID().toString();
	}

	public static class Builder {

		private AnlageAttachment attachment;
		/**
		 * Kept by reference, so changing the passed Date after building also changes what
		 * getErstellungsdatum returns.
		 */
		private Date erstellungsdatum;
		private KBVVSAWGesundheitspassTyp gesundheitspassTyp;
		private String id;
		private String kommentar;
		private FhirReference2 patientRef;

		public Builder attachment(final AnlageAttachment attachment) {
			this.attachment = attachment;
			return this;
		}

		public Builder erstellungsdatum(final Date erstellungsdatum) {
			this.erstellungsdatum = erstellungsdatum;
			return this;
		}

		public Builder gesundheitspassTyp(final KBVVSAWGesundheitspassTyp gesundheitspassTyp) {
			this.gesundheitspassTyp = gesundheitspassTyp;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder kommentar(final String kommentar) {
			this.kommentar = kommentar;
			return this;
		}

		public Builder patientRef(final FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		/**
		 * Each call makes a new object from the builder's current values. Without an id, every
		 * call also draws its own UUID, so repeated builds are not equal by id.
		 */
		public KbvPrAwGesundheitspassSkeleton build() {
			return new KbvPrAwGesundheitspassSkeleton(this);
		}

	}

	@Override
	public AnlageAttachment getAttachment() {
		return attachment;
	}

	@Override
	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	@Override
	public KBVVSAWGesundheitspassTyp getGesundheitspassTyp() {
		return gesundheitspassTyp;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getKommentar() {
		return kommentar;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	/**
	 * The output lists erstellungsdatum first rather than following the field order, and ends with
	 * id. Null values appear as "null".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("erstellungsdatum: ").append(this.getErstellungsdatum()).append(",\n");
		sb.append("attachment: ").append(this.getAttachment()).append(",\n");
		sb.append("gesundheitspassTyp: ").append(this.getGesundheitspassTyp()).append(",\n");
		sb.append("kommentar: ").append(this.getKommentar()).append(",\n");
		sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");
		sb.append("id: ").append(this.getId()).append(",\n");
		return sb.toString();
	}

}
