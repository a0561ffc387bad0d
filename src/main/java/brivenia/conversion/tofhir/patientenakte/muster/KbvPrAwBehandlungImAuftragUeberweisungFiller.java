/*
 * Builds the FHIR ServiceRequest for a referral from the converter's values. It reuses the base
 * Muster steps for status, subject, encounter and authoredOn, but replaces the intent with
 * PROPOSAL. It also adds code, order detail, requester, performer, reasons, supporting information
 * and a billing-relevance extension. addCode stores the free-text order description in a field
 * that addOrderDetail reads afterwards, so these two calls must stay in that order.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungKategorien;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwBehandlungImAuftragUeberweisung;

import fhir.base.ICodeSystem;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.IdentifierWrapper;

public class KbvPrAwBehandlungImAuftragUeberweisungFiller extends
	BriveniaMusterFiller {

    private KbvPrAwBehandlungImAuftragUeberweisung converter;
    /**
     * Set by addCode and read by addOrderDetail; it is null until addCode has run.
     */
    private String auftragsbeschreibung;

    private static final Logger LOG = LoggerFactory
	    .getLogger(KbvPrAwBehandlungImAuftragUeberweisungFiller.class);

    public KbvPrAwBehandlungImAuftragUeberweisungFiller(final KbvPrAwBehandlungImAuftragUeberweisung converter) {
	super(converter);
	this.converter = converter;
    }

    @Override
    public ServiceRequest convertSpecific() {
	addStatus();
	addIntent();
	addCode();
	addOrderDetail();
	addSubject();
	addEncounter();
	addAuthoredOn();
	addRequester();
	addPerformer();
	addReasonCode();
	addReasonReference();
	addSupportingInfo();
	addExtension();
	LOG.debug("Finished");
	return serviceRequest;
    }

    /**
     * Overrides the base ORDER intent, so a referral is recorded as a proposal.
     */
    @Override
    protected void addIntent() {
	serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.PROPOSAL);
    }

    private void addCode() {
	auftragsbeschreibung = converter.convertAuftragsbeschreibung();
	serviceRequest.setCode(new CodeableConcept().setText(auftragsbeschreibung));
    }

    /**
     * Runs only when addCode found a non-empty description. In that case the Leistungsart is
     * required, and a null value throws NullPointerException with the given message. With no
     * description, the Leistungsart is neither read nor checked.
     */
    private void addOrderDetail() {
	if (!NullOrEmptyUtil.isNullOrEmpty(auftragsbeschreibung)) {
	    final KBVVSAWLeistungsart art = converter.convertLeistungsart();
	    Objects.requireNonNull(art, "Leistungsart darf nicht null sein");
	    serviceRequest.addOrderDetail(art.toCodeableConcept());
	}
    }

    /**
     * The requester points to the referring practitioner's function resource; the LANR and the
     * display info are passed to obtainReferenceLanr.
     */
    private void addRequester() {
	final String id = converter.convertUeberweiserId();
	final String lanr = converter.convertUeberweiserLanr();
	final String info = converter.convertUeberweiserInfo();
	serviceRequest.setRequester(
		BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, id).obtainReferenceLanr(lanr, info));
    }

    private void addPerformer() {
	final String ref = converter.convertUeberweisungAnRef();
	final String display = converter.convertUeberweisungAnInfo();
	serviceRequest.addPerformer(BriveniaReference
		.fromId(BriveniaProfile.BEHANDELNDER, ref).obtainReference(display));
    }

    /**
     * A reasonCode entry is added every time and carries only the diagnosis text.
     */
    private void addReasonCode() {
	final String text = converter.convertDiagnoseInTextform();
	serviceRequest.addReasonCode(new CodeableConcept().setText(text));
    }

    /**
     * A null set adds nothing; otherwise each id becomes one reference to a diagnosis resource.
     */
    private void addReasonReference() {
	final Set<String> references = converter.convertDiagnosenRef();
	if (references != null) {
	    for (final String ref : references) {
		serviceRequest.addReasonReference(BriveniaReference.fromId(BriveniaProfile.DIAGNOSE, ref).obtainReference());
	    }
	}
    }

    private void addSupportingInfo() {
	addBefundMedikation();
	addAusnahmeindikation();
    }

    /**
     * Adds three groups under the same Befund/Medikation category, in this order: finding
     * references, medication references, then display-only entries from free text. For example,
     * one finding id, two medication ids and a null text set give three supportingInfo entries.
     */
    private void addBefundMedikation() {
	Set<String> befundRefs = converter.convertBefundRef();
	addBefundMedikationElements(
		befundRefs,
		(ref, s) -> ref.setReference(BriveniaReference.fromId(BriveniaProfile.OBSERVATION_BEFUND, s).getRef()));
	final Set<String> medikamentRefs = converter.convertMedikationRef();
	addBefundMedikationElements(medikamentRefs,
		(ref, s) -> ref.setReference(BriveniaReference.fromId(BriveniaProfile.MEDIKAMENT, s).getRef()));
	final Set<String> infos = converter.convertBefundOderMedikation();
	addBefundMedikationElements(infos, (ref, s) -> ref.setDisplay(s));
    }

    private void addBefundMedikationElements(final Collection<String> collection,
	    final BiConsumer<Reference, String> consumer) {
	addSupportingInfoElements(collection, KBVCSAWUeberweisungKHEinweisungKategorien.BEFUND_MEDIKATION, consumer);
    }

    /**
     * Shared loop: for each string it creates a new Reference whose type is set only to the
     * category. The consumer then fills either the reference or the display, and the result is
     * appended to supportingInfo. A null collection adds nothing.
     */
    private void addSupportingInfoElements(final Collection<String> collection, final ICodeSystem codeSystem,
	    final BiConsumer<Reference, String> consumer) {
	if (collection != null) {
	    for (final String string : collection) {
		final Reference ref = IdentifierWrapper.forTypeOnly(codeSystem).obtainReference();
		consumer.accept(ref, string);
		serviceRequest.addSupportingInfo(ref);
	    }
	}
    }

    /**
     * Exception codes are stored as display-only references under the Ausnahmeindikation category,
     * after all Befund/Medikation entries.
     */
    private void addAusnahmeindikation() {
	final Set<String> set = converter.convertAusnahmekennziffern();
	addSupportingInfoElements(set, KBVCSAWUeberweisungKHEinweisungKategorien.AUSNAHMEINDIKATION,
		(ref, s) -> ref.setDisplay(s));
    }

    private void addExtension() {
	final Boolean bool = converter.convertIstAbrechnungsrelevant();
	ExtensionWrapper
		.forBoolean(BriveniaExtensionUrls.AWBehandlungimAuftragUeberweisung.ISTABRECHNUNGSRELEVANT, bool)
		.addTo(serviceRequest);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
	return BriveniaNarrativeHelper.obtainBehandlungImAuftragUeberweisung(converter);
    }

}
