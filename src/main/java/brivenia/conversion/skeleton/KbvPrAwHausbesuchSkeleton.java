/*
 * Holds the data of a KbvPrAwHausbesuch as an object with getters only: three FhirReference2
 * links, two independent reason strings and a set of KbvExAwHausbesuchEntfernungsinformationen.
 * Values arrive either from another implementation through the copy constructor or from the nested
 * Builder. Both assign references directly without checks. Nothing ties grund5019 to
 * grundAlsSnomedCode, so either, both or neither may be set. Only the Builder path fills in a
 * random UUID when the id is missing.
 */
package brivenia.conversion.skeleton;

import brivenia.container.extension.KbvExAwHausbesuchEntfernungsinformationen;
import brivenia.conversion.KbvPrAwHausbesuch;

import fhir.base.FhirReference2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwHausbesuchSkeleton implements KbvPrAwHausbesuch {

	private FhirReference2 begegnungRef;
	/**
	 * Both constructors reassign this, so its value is the set the source or builder supplied,
	 * which may be null or shared with them.
	 */
	private Set<KbvExAwHausbesuchEntfernungsinformationen> entfernungsinformationen = new HashSet<>();
	private String grund5019;
	private String grundAlsSnomedCode;
	private String id;
	private FhirReference2 ortRef;
	private FhirReference2 patientRef;

	/**
	 * Takes each getter result unchanged. A null id on the source stays null, unlike in the
	 * Builder path.
	 */
	public KbvPrAwHausbesuchSkeleton(final KbvPrAwHausbesuch kbvPrAwHausbesuch) {
		this.begegnungRef = kbvPrAwHausbesuch.getBegegnungRef();
		this.entfernungsinformationen = kbvPrAwHausbesuch.getEntfernungsinformationen();
		this.grund5019 = kbvPrAwHausbesuch.getGrund5019();
		this.grundAlsSnomedCode = kbvPrAwHausbesuch.getGrundAlsSnomedCode();
		this.ortRef = kbvPrAwHausbesuch.getOrtRef();
		this.patientRef = kbvPrAwHausbesuch.getPatientRef();
		this.id = kbvPrAwHausbesuch.getId();
	}

	private KbvPrAwHausbesuchSkeleton(final Builder builder) {
		this.begegnungRef = builder.begegnungRef;
		this.entfernungsinformationen = builder.entfernungsinformationen;
		this.grund5019 = builder.grund5019;
		this.grundAlsSnomedCode = builder.grundAlsSnomedCode;
		this.ortRef = builder.ortRef;
		this.patientRef = builder.patientRef;
		// A null builder id becomes a new random UUID string. An explicit id, even an empty one,
		// is kept as given.
		this.id = builder.id != null
				? builder.id
				: UUID.randomUUID().toString();
	}

	public static class Builder {

		private FhirReference2 begegnungRef;
		/**
		 * Starts empty so addToEntfernungsinformationen needs no earlier setter call. The built
		 * object keeps this exact set.
		 */
		private Set<KbvExAwHausbesuchEntfernungsinformationen> entfernungsinformationen = new HashSet<>();
		private String grund5019;
		private String grundAlsSnomedCode;
		private String id;
		private FhirReference2 ortRef;
		private FhirReference2 patientRef;

		public Builder begegnungRef(final FhirReference2 begegnungRef) {
			this.begegnungRef = begegnungRef;
			return this;
		}

		/**
		 * Swaps in the caller's set and drops anything added before. Subsequent
		 * addToEntfernungsinformationen calls then modify the caller's set, and throw
		 * NullPointerException if it is null.
		 */
		public Builder entfernungsinformationen(final Set<KbvExAwHausbesuchEntfernungsinformationen> entfernungsinformationen) {
			this.entfernungsinformationen = entfernungsinformationen;
			return this;
		}

		/**
		 * Duplicates are collapsed according to the element type's equals and hashCode, since the
		 * backing set is a Set.
		 */
		public Builder addToEntfernungsinformationen(final KbvExAwHausbesuchEntfernungsinformationen entfernungsinformationen) {
			this.entfernungsinformationen.add(entfernungsinformationen);
			return this;
		}

		public Builder grund5019(final String grund5019) {
			this.grund5019 = grund5019;
			return this;
		}

		public Builder grundAlsSnomedCode(final String grundAlsSnomedCode) {
			this.grundAlsSnomedCode = grundAlsSnomedCode;
			return this;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder ortRef(final FhirReference2 ortRef) {
			this.ortRef = ortRef;
			return this;
		}

		public Builder patientRef(final FhirReference2 patientRef) {
			this.patientRef = patientRef;
			return this;
		}

		/**
		 * Every call creates a new object from the current builder state, sharing the builder's
		 * set. Without an id, every call gets a different UUID.
		 */
		public KbvPrAwHausbesuchSkeleton build() {
			return new KbvPrAwHausbesuchSkeleton(this);
		}

	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Set<KbvExAwHausbesuchEntfernungsinformationen> getEntfernungsinformationen() {
		return entfernungsinformationen;
	}

	@Override
	public String getGrund5019() {
		return grund5019;
	}

	@Override
	public String getGrundAlsSnomedCode() {
		return grundAlsSnomedCode;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public FhirReference2 getOrtRef() {
		return ortRef;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	/**
	 * Emits one "name: value,\n" entry per field in a fixed order ending with id. Nulls print as
	 * "null".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("begegnungRef: ").append(this.getBegegnungRef()).append(",\n");
		sb.append("entfernungsinformationen: ").append(this.getEntfernungsinformationen()).append(",\n");
		sb.append("grund5019: ").append(this.getGrund5019()).append(",\n");
		sb.append("grundAlsSnomedCode: ").append(this.getGrundAlsSnomedCode()).append(",\n");
		sb.append("ortRef: ").append(this.getOrtRef()).append(",\n");
		sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");
		sb.append("id: ").append(this.getId()).append(",\n");
		return sb.toString();
	}

}
