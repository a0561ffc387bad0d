/*
 * Builds a FHIR Appointment from a KbvPrAwTermin. toFhir runs one step per element, and each step
 * reads one getter of the converter and writes its own field on the single Appointment that the
 * constructor creates. That same instance is returned, so each call of toFhir writes into it
 * again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.termin.TerminTeilnehmer;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Appointment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Timing;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.ExtensionWrapper;

/**
 * Fills one FHIR Appointment from the converter. Each convert step sets its own fields on the same
 * instance, which toFhir returns.
 */
final class KbvPrAwTerminFiller extends BriveniaResourceFiller<Appointment, KbvPrAwTermin> {

	/**
	 * Used only for the debug message once toFhir has run every step.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwTerminFiller.class);

	public KbvPrAwTerminFiller(KbvPrAwTermin converter) {
		// The Appointment created here is the one every convert step writes to and toFhir returns.
		super(new Appointment(), converter);
	}

	public Appointment toFhir() {
		// Each step writes a different element, so this order does not change the result.
		convertStatus();
		convertServiceType();
		convertDescription();
		convertStart();
		convertEnd();
		convertComment();
		convertParticipant();
		convertExtension();

		LOG.debug("convertion done");

		return this.res;

	}

	private void convertStatus() {
		// Only two statuses are possible: true gives CANCELLED, false gives BOOKED.
		boolean istAbgesagt = this.converter.getIstAbgesagt();

		if (istAbgesagt) {
			this.res.setStatus(Appointment.AppointmentStatus.CANCELLED);
		} else {
			this.res.setStatus(Appointment.AppointmentStatus.BOOKED);
		}
	}

	private void convertServiceType() {
		java.util.List<String> types = this.converter.getKategorien();

		// A null or empty list adds no serviceType.
		if (!NullOrEmptyUtil.isNullOrEmpty(types)) {
			for (String type : types) {
				// Each category becomes its own CodeableConcept carrying only text; for example,
				// ["Kontrolle", "Impfung"] gives two entries, and duplicates are kept.
				this.res.addServiceType(new CodeableConcept().setText(type));
			}
		}
	}

	private void convertDescription() {
		String beschreibung = this.converter.getKurzbeschreibung(); 
		this.res.setDescription(beschreibung);
	}

	private void convertStart() {
		Date date = this.converter.getStart();
		this.res.setStart(date);
	}

	private void convertEnd() {
		Date date = this.converter.getEnde();
		this.res.setEnd(date);
	}

	private void convertComment() {
		String comment = this.converter.getNotiz();
		this.res.setComment(comment);
	}

	private void convertParticipant() {
		Set<TerminTeilnehmer> tts = this.converter.getTeilnehmer();
		// There is no null check here: the set must not be null, and an empty set gives an empty
		// participant list. setParticipant replaces any earlier list, in the set's iteration
		// order.
		this.res.setParticipant(tts.stream().map(TerminTeilnehmer::toAppointmentParticipantComponent)
				.collect(Collectors.toList()));
	}

	private void convertExtension() {
		java.util.List<Timing> timings = this.converter.getTerminserien();
		// Null leaves the extensions unchanged, while an empty list clears them through
		// setExtension.
		if (timings == null) {
			return;
		}
		// Replaces the whole extension list. Each Timing becomes one extension under the
		// Terminserie URL, so two Timings give two extensions with the same URL.
		res.setExtension(timings.stream()
				.map(t -> ExtensionWrapper.from(BriveniaExtensionUrls.AWTermin.TERMINSERIE, t))
				.map(ExtensionWrapper::getExtension).collect(Collectors.toList()));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		// The narrative comes from the visitor's Termin method, applied to the converter rather
		// than to the filled Appointment.
		return visitor.visitKbvPrAwTermin(this.converter);
	}

}
