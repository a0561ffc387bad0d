/*
 * Builds a ServiceRequest for the 42019 transport profile from a KbvPrAwKrankenbefoerderung42019
 * view. toFhir runs a fixed sequence of add steps on the inherited res. Status, intent, subject,
 * encounter and authoredOn come from the BriveniaMusterFiller base; code, occurrence, performer,
 * reasons, supporting info and note are added here. Optional values are written only when present,
 * while the transport-means reference goes through requireNonNull before use.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.GrundKrankenbefoerderung;
import brivenia.container.extension.KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.PeriodWrapper;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.Timing;

import util.NullOrEmptyUtil;

final class KbvPrAwKrankenbefoerderung42019Filler extends BriveniaMusterFiller<KbvPrAwKrankenbefoerderung42019> {

	public KbvPrAwKrankenbefoerderung42019Filler(KbvPrAwKrankenbefoerderung42019 converter) {
		super(converter);
	}

	/**
	 * Every step writes into the same res, which is returned as is. Calling toFhir twice on one
	 * Filler would append the performer and reason codes a second time.
	 */
	public ServiceRequest toFhir() {
		addStatus();
		addIntent();
		addCode();
		addSubject();
		addEncounter();
		addOccurrence();
		addAuthoredOn();
		addPerformer();
		addReasonCode();
		addSupportingInfo();
		addNote();
		return res;
	}

	private void addCode() {
		res.setCode(KBVCSAWRessourcentyp.KRANKENBEFOERDERUNG_42019.toCodeableConcept());
	}

	private void addOccurrence() {
		Date start = converter.getBehandlungstagVom();
		Date end = converter.getBehandlungstagBisVoraussichtlich();
		Integer frequenz = converter.getAnzahlProWoche();

		// Timing is written only with a start date and a nonzero frequency. The end date may be
		// null and is passed on as is.
		if (start != null && !NullOrEmptyUtil.isNullOrZero(frequenz)) {
			Timing timing = res.getOccurrenceTiming();
			Timing.TimingRepeatComponent trc = timing.getRepeat();
			trc.setBounds(PeriodWrapper.of(start, end).getPeriod());
			trc.setFrequency(frequenz);
			// Frequency counts events per period: with frequenz 3, period 1 and unit WK the timing
			// reads three treatments per week.
			trc.setPeriod(1L);
			trc.setPeriodUnit(Timing.UnitsOfTime.WK);
		}
	}

	private void addPerformer() {
		// The reference is required; it passes through requireNonNull with the given message
		// before getReferenceString is called on it.
		FhirReference2 befoerderungsmittelId = BriveniaUtils.requireNonNull(converter.getBefoerderungsmittelRef(),
				"Referenz zu Beförderungsmittel fehlt");

		Reference ref = new Reference().setReference(befoerderungsmittelId.getReferenceString());
		KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 option = converter.getBefoerderungsmittelOption();
		if (option != null) {
			// The option extension goes on the performer Reference itself, not on the
			// ServiceRequest.
			ref.addExtension(option.toExtension());
		}
		res.addPerformer(ref);
	}

	private void addReasonCode() {
		KBVCSAWKrankenbefoerderungKategorie42019 ursache = converter.getUrsache();
		if (ursache != null) {
			// The category, if set, is added first, then one reasonCode per reason in the set's
			// iteration order.
			res.addReasonCode(ursache.toCodeableConcept());
		}

		Set<GrundKrankenbefoerderung> gruende = converter.getGruendeKrankenbefoerderung();
		if (gruende != null) {
			for (GrundKrankenbefoerderung grund : gruende) {
				res.addReasonCode(grund.toCodeableConcept());
			}
		}
	}

	private void addSupportingInfo() {
		FhirReference2 ref = converter.getBetriebstaetteRef();
		// Supporting info needs a non-null, non-empty reference; the display is set even when info
		// is null.
		if (ref != null && !ref.isEmpty()) {
			String info = converter.getBetriebsstaetteInfo();
			res.addSupportingInfo().setReference(ref.getReferenceString()).setDisplay(info);
		}
	}

	private void addNote() {
		String text = converter.getSonstiges();
		// A note entry is only created when there is text.
		if (!isNullOrEmpty(text)) {
			res.getNoteFirstRep().setText(text);
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		// Narrative text is produced by the visitor's method for this profile.
		return visitor.visitKbvPrAwKrankenbefoerderung42019(converter);
	}

}
