/*
 * Builds the FHIR ServiceRequest for a patient transport order from the converter. The base Muster
 * steps supply status, intent, subject, encounter and authoredOn. This class adds a fixed code, a
 * weekly timing, the transport means as performer, the reasons, the practice site as supporting
 * information and an optional note.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.muster.BefoerderungsmittelOption;
import brivenia.container.muster.GrundKrankenbefoerderung;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrankenbefoerderung42019;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.Timing;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.PeriodWrapper;

public class KbvPrAwKrankenbefoerderung42019Filler extends
	BriveniaMusterFiller {

    private KbvPrAwKrankenbefoerderung42019 converter;

    public KbvPrAwKrankenbefoerderung42019Filler(final KbvPrAwKrankenbefoerderung42019 converter) {
	super(converter);
	this.converter = converter;
    }

    @Override
    public ServiceRequest convertSpecific() {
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
	return serviceRequest;
    }

    private void addCode() {
	serviceRequest.setCode(KBVCSAWRessourcentyp.KRANKENBEFOERDERUNG_42019.toCodeableConcept());
    }

    /**
     * Timing is written only when a start date exists and the weekly count is neither null nor
     * zero; otherwise occurrence stays empty. The count becomes the frequency per period of 1
     * week, so a count of 3 reads as three times per week, bounded by the start date and the
     * expected end date.
     */
    private void addOccurrence() {
	final Date start = converter.convertBehandlungstagVom();
	final Date end = converter.convertBehandlungstagBisVoraussichtlich();
	final Integer frequenz = converter.convertAnzahlProWoche();
	if (!NullOrEmptyUtil.isNullOrEmpty(start)
		&& !NullOrEmptyUtil.isNullOrZero(frequenz)) {
	    // getOccurrenceTiming creates a Timing as the occurrence when none is set yet.
	    final Timing timing = serviceRequest.getOccurrenceTiming();
	    final Timing.TimingRepeatComponent trc = timing.getRepeat();
	    trc.setBounds(PeriodWrapper.of(start, end).getPeriod());
	    trc.setFrequency(frequenz);
	    trc.setPeriod(1L);
	    trc.setPeriodUnit(Timing.UnitsOfTime.WK);
	}
    }

    /**
     * The transport means id is mandatory, and a null throws NullPointerException. The option is
     * not required; when present, it is attached as an extension on the performer reference
     * itself.
     */
    private void addPerformer() {
	final String befoerderungsmittelId =
		Objects.requireNonNull(converter.convertBefoerderungsmittelId(),
			"Referenz zu Beförderungsmittel fehlt");
	final Reference ref = BriveniaReference
		.fromId(BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL, befoerderungsmittelId)
		.obtainReference();
	final BefoerderungsmittelOption option = converter.convertBefoerderungsmittelOption();
	if (option != null) {
	    ref.addExtension(option.toExtension());
	}
	serviceRequest.addPerformer(ref);
    }

    /**
     * The single cause code, if present, comes first. It is followed by one reasonCode per
     * transport reason, in the set's iteration order. Null values add nothing.
     */
    private void addReasonCode() {
	final KBVCSAWKrankenbefoerderungKategorie42019 ursache = converter.convertUrsache();
	if (ursache != null) {
	    serviceRequest.addReasonCode(ursache.toCodeableConcept());
	}
	final Set<GrundKrankenbefoerderung> gruende = converter.convertGruendeKrankenbefoerderung();
	if (gruende != null) {
	    for (final GrundKrankenbefoerderung grund : gruende) {
		serviceRequest.addReasonCode(grund.toCodeableConcept());
	    }
	}
    }

    /**
     * The practice site reference carries the site info as its display.
     */
    private void addSupportingInfo() {
	final String ref = converter.convertBetriebstaetteId();
	final String info = converter.convertBetriebsstaetteInfo();
	serviceRequest.addSupportingInfo(BriveniaReference.fromId(BriveniaProfile.BETRIEBSSTAETTE, ref)
		.obtainReference(info));
    }

    private void addNote() {
	final String text = converter.convertSonstiges();
	// A note entry is only created when Sonstiges has text.
	if (!NullOrEmptyUtil.isNullOrEmpty(text)) {
	    serviceRequest.getNoteFirstRep().setText(text);
	}
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
	return BriveniaNarrativeHelper.obtainKrankenbefoerderung42019(converter);
    }

}
