package brivenia.conversion.tofhir.additional;

import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.container.Datenbereich;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.additional.KbvPrAwReportExport;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.AuditEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;

/**
 * Fills the AuditEvent for an export. The contained device, recorded time, agents and source come
 * from ReportFiller.
 */
public class KbvPrAwReportExportFiller extends ReportFiller {

	private KbvPrAwReportExport converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwReportExportFiller.class);

	/**
	 * Create a new {@code KbvPrAwReportExportFiller}
	 *
	 * @param converter An adapted instance.
	 */
	public KbvPrAwReportExportFiller(KbvPrAwReportExport converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Completes the audit event with the following elements:
	 * <li>from {@link ReportFiller}
	 * <li>type
	 * <li>purpose of event
	 * <li>agent
	 * <li>source
	 * <li>entity
	 *
	 * @see ReportFiller
	 * @see FillResource#convertSpecific()
	 */
	@Override
	public AuditEvent convertSpecific() {
		convertContained();
		convertType();
		convertRecorded();
		convertPurposeOfEvent();
		convertAgent();
		convertSource();
		convertEntity();
		LOG.debug("Finished export");
		return auditEvent;
	}

	/**
	 * Convert the type. This element is always the same:
	 * <li>type (lifecycle), Code = "extract"
	 *
	 */
	private void convertType() {
		// The fixed lifecycle code "extract" marks the event as an export. The import filler uses
		// "receive" instead.
		auditEvent.setType(
				CodingUtils.create("http://terminology.hl7.org/CodeSystem/iso-21089-lifecycle", "extract"));
	}

	/**
	 * Convert the "purpose of event".
	 */
	private void convertPurposeOfEvent() {
		// The export fails with NullPointerException when no purpose is given.
		KBVVSAWReportExportPurpose zweck = Objects.requireNonNull(converter.convertExportZweck(),
				"Der Zweck des Exports wurde nicht angegeben");
		auditEvent.addPurposeOfEvent(zweck.toCodeableConcept());
	}

	/**
	 * Convert all Datenbereiche.
	 * <p>
	 * The logic is:
	 * <li>from the converter a <b>set</b> of {@link Datenbereich} is get
	 * <li>if set is null or empty --> "vollständig"
	 * <li>if set is not empty --> for each value
	 * <li><code>addEntity</code>
	 */
	private void convertEntity() {
		Set<Datenbereich> set = converter.convertDatenbereich();
		// A null or empty set means everything was exported, written as a single "vollständig"
		// entity. Otherwise one entity is added per Datenbereich, in set iteration order.
		if (!NullOrEmptyUtil.isNullOrEmpty(set)) {
			for (Datenbereich datenbereich : set) {
				auditEvent.addEntity(datenbereich.toAuditEventEntityComponent());
			}
		} else {
			auditEvent.addEntity(Datenbereich.forVollstaendig().toAuditEventEntityComponent());
		}
	}

	/**
	 * {@inheritDoc}
	 **/
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainReportExport(converter);
	}

}
