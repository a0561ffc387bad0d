package brivenia.conversion.tofhir.additional;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaId;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.profile.additional.BriveniaReport;
import brivenia.conversion.profile.additional.KbvPrAwHerstellerSoftware;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.fhir.IdentifierUtil;

/**
 * Shared part of the export and import audit events: the contained software device, the recorded
 * time, two agents and the source.
 */
public abstract class ReportFiller extends FillResource<AuditEvent> {

	/**
	 * Protected so subclasses fill the same event. It is created once per filler, so conversion is
	 * meant to run once.
	 */
	protected AuditEvent auditEvent = new AuditEvent();

	private BriveniaReport converter;

	/**
	 * Both the contained device id and the agent reference are built from this profile and the
	 * report id, so they must stay in step.
	 */
	private static final BriveniaProfile HERSTELLER_PROFILE = BriveniaProfile.HERSTELLER_SOFTWARE;

	private static final Logger LOG = LoggerFactory.getLogger(ReportFiller.class);

	/**
	 * Create a new {@code ReportFiller}
	 *
	 * @param converter An adapted instance.
	 */
	public ReportFiller(BriveniaReport converter) {
		super(converter);
		this.converter = converter;
		LOG.debug("here");
	}

	/**
	 * Add a contained for the <code>Hersteller Software</code>: {@link Device}
	 *
	 */
	protected void convertContained() {

		KbvPrAwHerstellerSoftware herstellerSoftware = converter.convertHerstellerSoftware();

		// Only convertSpecific is called, not toFhir, so the device gets no id, meta or narrative
		// from FillResource. The id and meta are set below instead.
		Device device = new KbvPrAwHerstellerSoftwareFiller(herstellerSoftware).convertSpecific();

		// The device takes the id of the report converter, not that of the software converter.
		device.setId(BriveniaId.from(HERSTELLER_PROFILE, converter.getId()).getId());

		// add profile in meta
		BriveniaProfileWrapper.of(HERSTELLER_PROFILE).addMeta(device);

		auditEvent.addContained(device);
	}

	/**
	 * Convert the <code>recorded</code> element.
	 * <p>
	 * Note: InstantType is not necessary due to the usage of
	 * {@link AuditEvent#setRecorded(Date)}!
	 *
	 */
	protected void convertRecorded() {
		Date date = converter.convertZeitstempel();
		Objects.requireNonNull(date, "Zeitstemple zum Export/Import wird verlangt");
		auditEvent.setRecorded(date);
	}

	/**
	 * Convert the <code>agent</code> element with two occurrences:
	 * <li>referencing the contained Hersteller-Software:
	 * {@link KbvPrAwHerstellerSoftwareFiller#convertSpecific()}
	 * <li>the name of the Benutzer who is responsible for the report
	 * <p>
	 * Both have the identifying element <code>requestor=true</code>.
	 * </p>
	 *
	 */
	protected void convertAgent() {
		// The software agent is added first and the user agent second.
		convertExportSoftware();
		convertExportBenutzer();
	}

	/**
	 * Convert Agent for Report-Export-Software
	 * <li>referencing the contained Hersteller-Software:
	 * {@link KbvPrAwHerstellerSoftwareFiller#convertSpecific()}
	 * <li><code>requestor=true</code>.
	 *
	 */
	private void convertExportSoftware() {
		// Local reference to the contained device, built from the same profile and id as in
		// convertContained.
		auditEvent
				.addAgent().setWho(new Reference()
						.setReference("#" + BriveniaId.from(HERSTELLER_PROFILE, converter.getId())))
				.setRequestor(true);
	}

	/**
	 * Convert Agent for name of the Benutzer
	 * <li>the name of the Benutzer who is responsible for the report
	 * <li><code>requestor=true</code>.
	 *
	 */
	private void convertExportBenutzer() {
		String name = converter.convertNameBenutzer();
		Objects.requireNonNull(name, "Name des Benutzers, welcher den Export veranlasst, wird benötigt");
		// The second agent carries only a name, no reference.
		auditEvent.addAgent().setName(name).setRequestor(true);
	}

	/**
	 * Convert the <code>source</code> element with a fixed Pruefnummer.
	 */
	protected void convertSource() {
		// The same value for every report, not taken from the converter.
		String pruefnummer = "Y/71/2107/36/457";
		Objects.requireNonNull(pruefnummer, "Pruefnummer wird benoetigt");
		AuditEvent.AuditEventSourceComponent aesc = new AuditEvent.AuditEventSourceComponent();
		aesc.setObserver(IdentifierUtil.prepareReference("https://fhir.kbv.de/NamingSystem/KBV_NS_FOR_Pruefnummer", pruefnummer));
		auditEvent.setSource(aesc);
	}

}
