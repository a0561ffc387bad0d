package brivenia.conversion.tofhir.additional;

import brivenia.container.nichtimportierbar.NichtImportierbarerInhalt;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.additional.KbvPrAwReportImport;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodingUtils;

/**
 * Fills the AuditEvent for an import. Unlike the export, it sets no purpose of event.
 */
public class KbvPrAwReportImportFiller extends ReportFiller {

	private KbvPrAwReportImport converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwReportImportFiller.class);

	/**
	 * Create a new {@code KbvPrAwReportImportFiller}
	 *
	 * @param converter An adapted instance.
	 */
	public KbvPrAwReportImportFiller(KbvPrAwReportImport converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Completes the audit event with the following elements:
	 * <li>from {@link ReportFiller}
	 * <li>type
	 * <li>agent
	 * <li>source
	 * <li>entity
	 * <li>nichtImportierbareInhalte (extension)
	 *
	 * @see ReportFiller
	 * @see FillResource#convertSpecific()
	 */
	@Override
	public AuditEvent convertSpecific() {
		convertContained();
		convertType();
		convertRecorded();
		convertAgent();
		convertSource();
		convertEntity();
		convertExtension();
		LOG.debug("here");
		return auditEvent;
	}

	private void convertType() {
		// The code "receive" separates the import event from the export event, which uses
		// "extract".
		auditEvent.setType(
				CodingUtils.create("http://terminology.hl7.org/CodeSystem/iso-21089-lifecycle", "receive"));
	}

	/**
	 * Convert the entities into the {@link AuditEvent.AuditEventEntityComponent}.
	 * <p>
	 * Since here the Audit-Event-Entity references the Report-Export-File, it is
	 * used instead of the BO-<em>Datenbereiche</em> in the
	 * {@link KbvPrAwReportExport}.
	 */
	private void convertEntity() {
		Path ref = converter.convertReportExportFullUrl();
		// Required. The string form of the path becomes the entity reference.
		Objects.requireNonNull(ref, "Referenz zu Report Export wird benötigt");
		auditEvent.addEntity(
				new AuditEvent.AuditEventEntityComponent().setWhat(new Reference().setReference(ref.toString())));
	}

	/**
	 * Convert the {@link NichtImportierbarerInhalt} into <b>Extensions</b>.
	 * <p>
	 * If <code>collection</code> is <code>null</code> it is simply left out.
	 * </p>
	 *
	 */
	private void convertExtension() {
		Collection<NichtImportierbarerInhalt> collection = converter.convertNichtImportierbareInhalte();
		// Null adds nothing. Otherwise each non-importable item becomes one extension on the
		// event.
		if (collection != null) {
			for (NichtImportierbarerInhalt inhalt : collection) {
				auditEvent.addExtension(inhalt.toExtension());
			}
		}
	}

	/**
	 * {@inheritDoc}
	 **/
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainReportImport(converter);
	}

}
