/*
 * Builds a FHIR MedicationStatement from a KbvPrAwDauermedikation by writing each getter's value
 * into the fresh resource that the base class holds as res, then logs the result at debug level.
 * The patient reference, the medication reference and the start date go through
 * BriveniaUtils.requireNonNull. The status is always set from the boolean, and the remaining
 * values are written as they come. The narrative text is produced by the visitor in
 * getHumanReadable.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwDauermedikationFiller
extends BriveniaResourceFiller<MedicationStatement, KbvPrAwDauermedikation> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwDauermedikationFiller.class);

	public KbvPrAwDauermedikationFiller(KbvPrAwDauermedikation converter) {
		super(new MedicationStatement(), converter);
	}

	public MedicationStatement toFhir() {
		addStatus();
		addSubject();
		addMedication();
		addEffective();
		addDateAsserted();
		addNote();
		addExtension();

		LOG.debug(res.toString());
		return res;
	}

	private void addStatus() {
		boolean bool = converter.getIstAktiv();
		// The boolean has only two outcomes: true gives active and false gives completed, so no
		// other status is ever written.
		if (bool) {
			res.setStatus(MedicationStatement.MedicationStatementStatus.ACTIVE);
		} else {
			res.setStatus(MedicationStatement.MedicationStatementStatus.COMPLETED);
		}
	}

	private void addMedication() {
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getMedikamentRef(), "Referenz zu Medikament is required");
		// Writing through getMedicationReference makes medication[x] a reference, which matches
		// the medicationReference slice the interface maps to.
		res.getMedicationReference().setReference(id.getReferenceString());
	}

	private void addSubject() {
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat fehlt");
		res.getSubject().setReference(id.getReferenceString());
	}

	private void addEffective() {
		var start = BriveniaUtils.requireNonNull(converter.getDauermedikationSeit(), "Angabe der Beginn der Dauermedikation is required");
		Date end = converter.getDauermedikationBis();
		Period period = res.getEffectivePeriod();
		// The start is required and the end may be null; for example, a start date with a null end
		// gives a period that has a start only.
		period.setStart(start).setEnd(end);
	}

	private void addDateAsserted() {
		Date date = converter.getAusgestelltAm();
		res.setDateAsserted(date);
	}

	private void addNote() {
		String note = converter.getWeitereAngaben();
		res.addNote(new Annotation().setText(note));
	}

	private void addExtension() {
		String text = converter.getBeschreibung();
		ExtensionWrapper.forString(BriveniaExtensionUrls.AWDauermedikation.BESCHREIBUNG_DER_VERORDNUNG, text).addTo(res);
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwDauermedikation(converter);
	}

}
