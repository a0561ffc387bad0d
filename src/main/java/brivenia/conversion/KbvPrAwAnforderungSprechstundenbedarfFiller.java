/*
 * Builds a FHIR R4 SupplyRequest from a KbvPrAwAnforderungSprechstundenbedarf source. The
 * constructor hands a new SupplyRequest and the source to BriveniaResourceFiller, and toFhir runs
 * its add steps in order and returns that instance. The category is optional, and the item must
 * name the medicine by reference, by text or by both.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.QuantityUtils;

import java.util.Date;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.SupplyRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwAnforderungSprechstundenbedarfFiller
		extends BriveniaResourceFiller<SupplyRequest, KbvPrAwAnforderungSprechstundenbedarf> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAnforderungSprechstundenbedarfFiller.class);

	public KbvPrAwAnforderungSprechstundenbedarfFiller(KbvPrAwAnforderungSprechstundenbedarf converter) {
		super(new SupplyRequest(), converter);
	}

	public SupplyRequest toFhir() {
		addCategory();
		addItem();
		addQuantity();
		addOccurrence();
		addRequester();

		LOG.debug("Everything unfall related converted!");
		return res;
	}

	private void addCategory() {
		KBVVSAWArzneimittelart art = converter.getArzneimittelart();
		if (art != null) {
			this.res.setCategory(art.toCodeableConcept());
		}
	}

	private void addItem() {
		FhirReference2 ref = converter.getMedikamentReferenz();
		String text = converter.getMedikamentAlsText();
		// Throws BriveniaException only when both are missing. Otherwise both values go onto the
		// same item Reference, so the text "Kanülen" alone gives a Reference that has only a
		// display.
		if (isNullOrEmpty(text) && isNullOrEmpty(ref)) {
			LOG.error("Angabe des Medikaments ist required");
			throw new BriveniaException("Angabe des Medikaments ist required");
		}
		Reference reference = this.res.getItemReference();
		if (!isNullOrEmpty(ref)) {
			reference.setReference(ref.getReferenceString());
		}
		if (!isNullOrEmpty(text)) {
			reference.setDisplay(text);
		}
	}

	private void addQuantity() {
		// The quantity is fixed at 1, with unit and code "1", whatever the source holds.
		this.res.setQuantity(QuantityUtils.create(1.0, "1", "1"));
	}

	private void addOccurrence() {
		Date date = converter.getAnforderungsdatum();
		this.res.setOccurrence(new DateTimeType(date));
	}

	private void addRequester() {
		FhirReference2 ref = converter.getBehandelnderRef();
		String info = converter.getBehandelnderName();
		// A null reference leaves the reference string null rather than failing, and the name is
		// written as the display even when it is null.
		this.res.getRequester()
				.setReference(ref == null ? null : ref.getReferenceString())
				.setDisplay(info);
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwAnforderungSprechstundenbedarf(converter);
	}

}
