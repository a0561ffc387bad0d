/*
 * Holds one appointment participant and converts it to and from the FHIR R4 Appointment
 * participant component. A participant has a set of participant types, a required reference to the
 * participant and an optional LANR. from reads the types, the actor reference and the actor's
 * identifier value. toAppointmentParticipantComponent writes them back and always sets the status
 * to ACCEPTED. The type set is copied when the object is built and again in getTypes, so callers
 * cannot change the stored set.
 */
package brivenia.container.termin;

import brivenia.constant.codesystem.valueset.ParticipantType;
import brivenia.container.BriveniaContainer;

import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Appointment;

public class TerminTeilnehmer extends BriveniaContainer {

	private final Set<ParticipantType> types;
	private final FhirReference2 terminTeilnehmerReference;
	@Nullable
	private final String lanr;

	private TerminTeilnehmer(Set<ParticipantType> types, FhirReference2 terminTeilnehmerReference, String lanr) {
		// A null type set becomes an empty set, so later streams over types never meet null.
		this.types = types != null ? new HashSet<>(types) : Collections.emptySet();
		// The reference is mandatory, so construction fails with NullPointerException when it is
		// missing.
		this.terminTeilnehmerReference = Objects.requireNonNull(terminTeilnehmerReference,
				"terminTeilnehmerReference may not be null");
		this.lanr = lanr;
	}

	private static TerminTeilnehmer of(FhirReference2 terminTeilnehmerReference) {
		return new TerminTeilnehmer(null, terminTeilnehmerReference, null);
	}

	public static TerminTeilnehmer of(Set<ParticipantType> types, FhirReference2 terminTeilnehmerReference,
			final @Nullable String lanr) {
		return new TerminTeilnehmer(types, terminTeilnehmerReference, lanr);
	}

	/**
	 * Patients and sites get no types and no LANR. Only forBehandelnde and the public of carry a
	 * LANR.
	 */
	public static TerminTeilnehmer forPatient(FhirReference2 patientId) {
		return TerminTeilnehmer.of(patientId);
	}

	public static TerminTeilnehmer forBehandelnde(FhirReference2 behandelndeId, final String lanr) {
		return new TerminTeilnehmer(null, behandelndeId, lanr);
	}

	public static TerminTeilnehmer forBetriebsstaetteOrt(FhirReference2 id) {
		return TerminTeilnehmer.of(id);
	}

	public static TerminTeilnehmer from(Appointment.AppointmentParticipantComponent apc) {
		// Each type concept is mapped through ParticipantType.fromCodeableConcept. Collecting into
		// a set merges duplicate results into one entry.
		final Set<ParticipantType> types = apc.getType().stream() //
				.map(ParticipantType::fromCodeableConcept) //
				.collect(Collectors.toSet());
		final var actor = apc.getActor();
		final var terminTeilnehmerReference = FhirReference2.fromFhir(actor);

		// The LANR is read from the actor identifier's value, which is null when the actor carries
		// no identifier value.
		final String lanr = actor.getIdentifier().getValue();

		return new TerminTeilnehmer(types, terminTeilnehmerReference, lanr);
	}

	public Set<ParticipantType> getTypes() {
		return new HashSet<>(this.types);
	}

	public FhirReference2 getTerminTeilnehmerReference() {
		return this.terminTeilnehmerReference;
	}

	public String getLanr() {
		return lanr;
	}

	public Appointment.AppointmentParticipantComponent toAppointmentParticipantComponent() {
		final var apc = new Appointment.AppointmentParticipantComponent();
		// Null types are skipped, so only mapped types become CodeableConcepts.
		apc.setType(this.types.stream().filter(e -> e != null).map(e -> e.toCodeableConcept())
				.collect(Collectors.toList()));

		final var actor = apc.getActor();
		// The identifier is built by IdentifierUtils.lanr from the stored LANR, which stays null
		// for patients and sites.
		actor.setReference(this.terminTeilnehmerReference.getReferenceString()).setIdentifier(IdentifierUtils.lanr(lanr));

		// The status is written as ACCEPTED every time, whatever status was read in from.
		apc.setStatus(Appointment.ParticipationStatus.ACCEPTED);

		return apc;
	}

	@Override
	public boolean isEmpty() {
		// Never reports empty, because the constructor guarantees a reference is present.
		return false;
	}

	@Override
	public String toString() {
		return "TerminTeilnehmer [types=" + this.types + ", terminTeilnehmerReference=" + terminTeilnehmerReference
				+ ", lanr=" + lanr + "]";
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal participants produce the same hash.
		return Objects.hash(lanr, terminTeilnehmerReference, this.types);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final TerminTeilnehmer other = (TerminTeilnehmer) obj;
		return Objects.equals(lanr, other.lanr)
				&& Objects.equals(terminTeilnehmerReference, other.terminTeilnehmerReference)
				&& Objects.equals(this.types, other.types);
	}
}
