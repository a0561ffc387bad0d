/*
 * Builds a CoverageEligibilityRequest from a KbvPrAwKurAntrag source. toFhir runs each add step
 * once on the fresh request held in res, then returns that same request. Status, patient, insurer,
 * Kur type and the Kompaktkur flag go through BriveniaUtils.requireNonNull. The purpose is always
 * authorization requirements, and the item category is always the Kur application resource type.
 * Both Kompaktkur flags sit under one parent extension, which is the shape KbvPrAwKurAntragReader
 * expects when parsing the result back.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungKurKurart;
import brivenia.container.OrganisationReferenz;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKurAntragFiller extends BriveniaResourceFiller<CoverageEligibilityRequest, KbvPrAwKurAntrag> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKurAntragFiller.class);

	public KbvPrAwKurAntragFiller(final KbvPrAwKurAntrag converter) {
		super(new CoverageEligibilityRequest(), converter);
	}

	/**
	 * addPurpose and addExtension append rather than replace, so toFhir must run once per filler;
	 * a second call would duplicate them.
	 */
	public CoverageEligibilityRequest toFhir() {
		addStatus();
		addPurpose();
		addPatient();
		addCreated();
		addInsurer();
		addItem();
		addExtension();

		LOG.debug("Everything Kurantrag related converted!");

		return res;
	}


	private void addStatus() {
		final CoverageEligibilityRequest.EligibilityRequestStatus status = BriveniaUtils.requireNonNull(converter.getStatus(), "Stauts fehlt");
		res.setStatus(status);
	}

	private void addPurpose() {
		res.addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
	}

	private void addPatient() {
		final FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat fehlt");
		// Only the reference string is copied into the patient reference. HAPI's getPatient
		// creates that Reference when it is absent.
		res.getPatient().setReference(id.getReferenceString());
	}

	private void addInsurer() {
		final OrganisationReferenz versicherer = BriveniaUtils.requireNonNull(converter.getVersicherer(),
				"Ref zu Versicherer fehlt");
		res.setInsurer(versicherer.toReference());
	}

	private void addCreated() {
		// The issue date has no null check here; in HAPI, setCreated(null) simply leaves created
		// unset.
		final Date date = converter.getAusstellungsdatum();
		res.setCreated(date);
	}

	private void addItem() {
		final KBVVSAWVerordnungKurKurart kurArt = BriveniaUtils.requireNonNull(converter.getKurArt(), "Kurart fehlt");

		// On a fresh request, getItemFirstRep creates the first item, so exactly one item carries
		// both category and Kur type.
		final CoverageEligibilityRequest.DetailsComponent db = res.getItemFirstRep();

		db.setCategory(KBVCSAWRessourcentyp.KUR_ANTRAG.toCodeableConcept());
		db.setProductOrService(kurArt.toCodeableConcept());
	}

	private void addExtension() {
		// The parent extension is appended first, then filled by the two steps below: kompaktkur
		// first, then kompaktkur_nicht_moeglich.
		final Extension ext = res.addExtension().setUrl(BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN.getUrl());
		addKompaktkur(ext);
		addKompaktkurNichtMoeglich(ext);
	}

	private void addKompaktkurNichtMoeglich(final Extension ext) {
		final Boolean unmoeglich = converter.getKompakturNichtMoeglich();
		// This flag is optional and is handed on without a null check.
		ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR_NICHT_MOEGLICH, unmoeglich).addTo(ext);
	}

	private void addKompaktkur(final Extension ext) {
		// getIstKompaktur returns a primitive. It is boxed for requireNonNull and unboxed again by
		// booleanValue.
		final boolean kompaktur = BriveniaUtils.requireNonNull(converter.getIstKompaktur(), "Kompaktkur fehlt").booleanValue();
		ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR, kompaktur).addTo(ext);
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKurAntrag(converter);
	}
}
