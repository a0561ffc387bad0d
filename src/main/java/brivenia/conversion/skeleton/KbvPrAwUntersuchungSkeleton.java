/*
 * Holds a snapshot of one KbvPrAwUntersuchung's four values, built either by copying another
 * KbvPrAwUntersuchung's getters or through the nested fluent Builder, with Lombok generating the
 * getters and no setters declared. Only the Builder route fills a missing id with a random UUID;
 * the copy constructor keeps the source's id even when it is null.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwUntersuchung;

import fhir.base.FhirReference2;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
public class KbvPrAwUntersuchungSkeleton implements KbvPrAwUntersuchung {

	private FhirReference2 begegnungRef;
	private String beschreibungDerUntersuchung;
	private String id;
	private FhirReference2 patientRef;

	public KbvPrAwUntersuchungSkeleton(final KbvPrAwUntersuchung kbvPrAwUntersuchung) {
		this.begegnungRef = kbvPrAwUntersuchung.getBegegnungRef();
		this.beschreibungDerUntersuchung = kbvPrAwUntersuchung.getBeschreibungDerUntersuchung();
		this.id = kbvPrAwUntersuchung.getId();
		this.patientRef = kbvPrAwUntersuchung.getPatientRef();
	}

	private KbvPrAwUntersuchungSkeleton(final Builder builder) {
		this.begegnungRef = builder.begegnungRef;
		this.beschreibungDerUntersuchung = builder.beschreibungDerUntersuchung;
		// Every build() without an id set draws a new UUID string, so two builds from one Builder
		// get different ids.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
		this.patientRef = builder.patientRef;
	}

	/**
	 * Lombok generates fluent setters named after the fields, each returning this Builder for
	 * chaining; fields never set stay null in the built object.
	 */
	@Setter
	@Accessors(chain = true, fluent = true)
	public static class Builder {
		private FhirReference2 begegnungRef;
		private String beschreibungDerUntersuchung;
		private String id;
		private FhirReference2 patientRef;

		public KbvPrAwUntersuchungSkeleton build() {
			return new KbvPrAwUntersuchungSkeleton(this);
		}
	}

	/**
	 * One "name: value,\n" line per field with id last; null values print as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("beschreibungDerUntersuchung: ").append(getBeschreibungDerUntersuchung()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
