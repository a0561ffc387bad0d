package brivenia.conversion;

import brivenia.container.extension.KbvExAwReportImportInformation;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Collection;
import java.util.Objects;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodingUtils;

/**
 * Fills the AuditEvent for an import. Unlike the export, it sets no purpose of event.
 */
final class KbvPrAwReportImportFiller extends BriveniaReportFiller<KbvPrAwReportImport> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwReportImportFiller.class);

	/**
	 * Create a new {@code KbvPrAwReportImportFiller}
	 *
	 * @param converter An adapted instance.
	 */
	public KbvPrAwReportImportFiller(KbvPrAwReportImport converter) {
		super(converter);
	}

	/**
	 * Completes the audit event with the following elements:
	 * <li>from {@link BriveniaReportFiller}
	 * <li>type
	 * <li>agent
	 * <li>source
	 * <li>entity
	 * <li>nichtImportierbareInhalte (extension)
	 *
	 * @see BriveniaReportFiller
	 */
	public AuditEvent toFhir() {
		addContained();
		convertType();
		addRecorded();
		addAgent();
		addSource();
		convertEntity();
		convertExtension();
		LOG.debug("here");
		return res;
	}

	private void convertType() {
		// The code "receive" separates the import event from the export event, which uses
		// "extract".
		res.setType(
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
		String ref = converter.getReportExportFullUrl();
		// Required. It becomes the entity reference.
		Objects.requireNonNull(ref, "Referenz zu Report Export wird benötigt");
		res.addEntity(
				new AuditEvent.AuditEventEntityComponent().setWhat(new Reference().setReference(ref)));
	}

	/**
	 * Convert the {@link KbvExAwReportImportInformation} into <b>Extensions</b>.
	 * <p>
	 * If <code>collection</code> is <code>null</code> it is simply left out.
	 * </p>
	 *
	 */
	private void convertExtension() {
		Collection<KbvExAwReportImportInformation> collection = converter.getNichtImportierbareInhalte();
		// Null adds nothing. Otherwise each non-importable item becomes one extension on the
		// event.
		if (collection != null) {
			for (KbvExAwReportImportInformation inhalt : collection) {
				res.addExtension(inhalt.toExtension());
			}
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwReportImport(converter);
	}

}
