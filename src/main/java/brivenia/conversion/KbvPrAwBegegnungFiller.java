/*
 * Builds a FHIR Encounter from a KbvPrAwBegegnung. The constructor pairs a new Encounter with the
 * converter, and toFhir runs one step per element, each writing into the shared res. Status
 * FINISHED and class AMB are fixed and are not taken from the converter. Patient, behandelnde
 * Funktion, Betriebsstaette and start date pass through BriveniaUtils require checks before use.
 * Type, basedOn, partOf, end and extensions are optional.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.extension.KbvExAwBegegnungSpezielleBegegnungsinformationen;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.PeriodWrapper;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.codesystems.V3ActCode;

import util.group.IterableUtil;

final class KbvPrAwBegegnungFiller
extends BriveniaResourceFiller<Encounter, KbvPrAwBegegnung> {

	public KbvPrAwBegegnungFiller(final KbvPrAwBegegnung converter) {
		super(new Encounter(), converter);
	}

	public Encounter toFhir() {
		convertStatus();
		convertClass();
		convertType();
		convertSubject();
		convertBasedOn();
		convertParticipant();
		convertPeriod();
		convertServiceProvider();
		convertPartOf();
		convertExtension();
		return res;
	}

	private void convertStatus() {
		res.setStatus(Encounter.EncounterStatus.FINISHED);
	}

	private void convertClass() {
		// The coding takes system and code from the HL7 V3 ActCode enum and leaves the display
		// null.
		final V3ActCode code = V3ActCode.AMB;
		final Coding coding = new Coding(code.getSystem(), code.toCode(), null);
		res.setClass_(coding);
	}

	private void convertType() {
		final KBVVSAWVermittlungsart vermittlungsart = converter.getVermittlungsart();
		// Without a Vermittlungsart the Encounter gets no type element.
		if (vermittlungsart != null) {
			res.addType(vermittlungsart.toCodeableConcept());
		}
	}

	private void convertSubject() {
		final FhirReference2 id = BriveniaUtils.requireNonNull(
			converter.getPatientRef(),
			"PatientId may not be null");
		res.getSubject().setReference(id.getReferenceString());
	}

	private void convertBasedOn() {
		final FhirReference2 ueberweisung = converter.getUeberweisungRef();
		if (ueberweisung != null) {
			res.addBasedOn().setReference(ueberweisung.getReferenceString());
		}
	}

	private void convertParticipant() {
		// The reference is required but the LANR may be null; the identifier system is set either
		// way, so a missing LANR still yields an identifier that carries only the system.
		final FhirReference2 behandlenderFunktionId = BriveniaUtils.requireNonNullOrEmpty(
			converter.getBehandelnderFunktionRef(),
			"Ref zu BehandelnderFunktion fehlt");
		final String lanr = converter.getBehandelnderLanr();
		final Encounter.EncounterParticipantComponent epc = res.addParticipant();
		epc
			.getIndividual()
			.setReference(behandlenderFunktionId.getReferenceString())
			.getIdentifier()
			.setSystem(BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId())
			.setValue(lanr);
	}

	private void convertServiceProvider() {
		final FhirReference2 betriebsstaette = BriveniaUtils.requireNonNull(converter.getBetriebsstaetteRef(),
			"reference to Betriebsstaette is required");

		res.getServiceProvider().setReference(betriebsstaette.getReferenceString());
	}

	private void convertPartOf() {
		final FhirReference2 begegnung = converter.getUebergeordneteBegegnungRef();
		if (begegnung != null) {
			res.getPartOf().setReference(begegnung.getReferenceString());
		}
	}

	private void convertPeriod() {
		final Date start = BriveniaUtils.requireNonNull(converter.getBeginn(), "Startdatum is required");
		final Date end = converter.getEnde();

		// Start and end go through PeriodWrapper; an absent end is passed on as null.
		res.setPeriod(PeriodWrapper.of(start, end).getPeriod());
	}

	private void convertExtension() {
		final Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> set =
			converter.getSpezielleBegegnungsinformationen();
		// Each element handed over by doForEachNonNullElement is turned into one extension by its
		// own toExtension.
		IterableUtil
			.doForEachNonNullElement(set, karteiEintragSimple -> res.addExtension(karteiEintragSimple.toExtension()));
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBegegnung(converter);
	}
}
