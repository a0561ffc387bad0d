/*
 * Builds a FHIR R4 CoverageEligibilityRequest for a Kur application from a KbvPrAwKurAntrag
 * converter. convertSpecific fills one shared resource in a fixed order and returns it: status,
 * purpose, patient, creation date, insurer, item, then extensions. Status, patient, insurer,
 * Kurart and the Kompaktkur flag are required. The single item has the fixed category KUR_ANTRAG
 * with the Kurart as its product, and the narrative comes from the converter separately.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungKurKurart;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.OrganisationReferenz;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwKurAntrag;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.wrapper.ExtensionWrapper;

public class KbvPrAwKurAntragFiller extends FillResource<CoverageEligibilityRequest> {

	/**
	 * The request under construction; each add step mutates it, so one filler instance yields one
	 * request.
	 */
	private CoverageEligibilityRequest coverageEligibilityRequest = new CoverageEligibilityRequest();
	private KbvPrAwKurAntrag converter;
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKurAntragFiller.class);

	public KbvPrAwKurAntragFiller(KbvPrAwKurAntrag converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public CoverageEligibilityRequest convertSpecific() {
		addStatus();
		addPurpose();
		addPatient();
		addCreated();
		addInsurer();
		addItem();
		addExtension();
		LOG.debug("Everything Kurantrag related converted!");
		return coverageEligibilityRequest;
	}

	private void addStatus() {
		// Status, patient, insurer, Kurart and Kompaktkur are mandatory; BriveniaUtils.requireNonNull
		// stops the conversion on a missing value.
		CoverageEligibilityRequest.EligibilityRequestStatus status = BriveniaUtils.requireNonNull(converter.convertStatus(), "Stauts fehlt");
		coverageEligibilityRequest.setStatus(status);
	}

	/**
	 * Purpose is always the single value AUTHREQUIREMENTS.
	 */
	private void addPurpose() {
		coverageEligibilityRequest.addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
	}

	private void addPatient() {
		String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref zu Pat fehlt");
		coverageEligibilityRequest.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
	}

	private void addInsurer() {
		OrganisationReferenz versicherer = BriveniaUtils.requireNonNull(converter.convertVersicherer(), "Ref zu Versicherer fehlt");
		coverageEligibilityRequest.setInsurer(versicherer.toReference());
	}

	private void addCreated() {
		Date date = converter.convertAusstellungsdatum();
		coverageEligibilityRequest.setCreated(date);
	}

	/**
	 * getItemFirstRep returns the first item, creating it if the list is empty, so category and
	 * product land on the same item.
	 */
	private void addItem() {
		KBVVSAWVerordnungKurKurart kurArt = BriveniaUtils.requireNonNull(converter.convertKurArt(), "Kurart fehlt");
		CoverageEligibilityRequest.DetailsComponent db = coverageEligibilityRequest.getItemFirstRep();
		db.setCategory(KBVCSAWRessourcentyp.KUR_ANTRAG.toCodeableConcept());
		db.setProductOrService(kurArt.toCodeableConcept());
	}

	/**
	 * Both flags go into one NOTWENDIGE_ZUSATZINFORMATIONEN container attached to the request,
	 * with Kompaktkur added before the not-possible flag.
	 */
	private void addExtension() {
		Extension ext = ExtensionWrapper.from(BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN).addTo(coverageEligibilityRequest)
				.getExtension();
		this.addKompaktkur(ext);
		this.addKompaktkurNichtMoeglich(ext);
	}

	private void addKompaktkurNichtMoeglich(Extension ext) {
		Boolean unmoeglich = converter.convertKompakturNichtMoeglich();
		ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR_NICHT_MOEGLICH, unmoeglich)
				.addTo(ext);
	}

	/**
	 * The required Boolean is unboxed to boolean here, while the not-possible flag above is passed
	 * on as an object without a null check.
	 */
	private void addKompaktkur(Extension ext) {
		boolean kompaktur = BriveniaUtils.requireNonNull(converter.convertIstKompaktur(), "Kompaktkur fehlt");
		ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR, kompaktur).addTo(ext);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainKurAntrag(converter);
	}

}
