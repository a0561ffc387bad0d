package brivenia.conversion.tofhir.termin;

import brivenia.constant.url.BriveniaExtensionUrls;
import brivenia.container.termin.TerminTeilnehmer;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.KbvPrAwTermin;
import brivenia.conversion.tofhir.FillResource;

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
 * instance, which convertSpecific returns.
 */
public class FillTermin extends FillResource<Appointment> {

	private Appointment appointment = new Appointment();

	private KbvPrAwTermin converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillTermin.class);

	public FillTermin(KbvPrAwTermin converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public Appointment convertSpecific() {
		convertStatus();
		convertServiceType();
		convertDescription();
		convertStart();
		convertEnd();
		convertComment();
		convertParticipant();
		convertExtension();

		LOG.debug("convertion done");

		return this.appointment;

	}

	/**
	 * Only two statuses are produced: CANCELLED when the Termin is marked abgesagt, otherwise
	 * BOOKED.
	 */
	private void convertStatus() {
		boolean istAbgesagt = this.converter.convertIstAbgesagt();

		if (istAbgesagt) {
			this.appointment.setStatus(Appointment.AppointmentStatus.CANCELLED);
		} else {
			this.appointment.setStatus(Appointment.AppointmentStatus.BOOKED);
		}
	}

	private void convertServiceType() {
		java.util.List<String> types = this.converter.convertTerminkategorien();

		// A null or empty list leaves serviceType unset. Each category becomes a text-only
		// CodeableConcept, in list order.
		if (!NullOrEmptyUtil.isNullOrEmpty(types)) {
			for (String type : types) {
				this.appointment.addServiceType(new CodeableConcept().setText(type));
			}
		}
	}

	private void convertDescription() {
		String beschreibung = this.converter.convertKurzbeschreibung(); 
		this.appointment.setDescription(beschreibung);
	}

	private void convertStart() {
		Date date = this.converter.convertStart();
		this.appointment.setStart(date);
	}

	private void convertEnd() {
		Date date = this.converter.convertEnde();
		this.appointment.setEnd(date);
	}

	private void convertComment() {
		String comment = this.converter.convertTerminnotiz();
		this.appointment.setComment(comment);
	}

	private void convertParticipant() {
		Set<TerminTeilnehmer> tts = this.converter.convertTerminTeilnehmer();
		// setParticipant replaces any existing participants. List order follows the set's
		// iteration order.
		this.appointment.setParticipant(tts.stream().map(TerminTeilnehmer::toAppointmentParticipantComponent)
				.collect(Collectors.toList()));
	}

	private void convertExtension() {
		java.util.List<Timing> timings = this.converter.convertTerminserien();
		// setExtension replaces all extensions on the appointment. Each Timing becomes one
		// Terminserie extension, and an empty list leaves none.
		appointment.setExtension(timings.stream()
				.map(t -> ExtensionWrapper.from(BriveniaExtensionUrls.AWTermin.TERMINSERIE, t))
				.map(ExtensionWrapper::getExtension).collect(Collectors.toList()));
	}

	@Override
	protected java.util.List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainTermin(this.converter);
	}

}
