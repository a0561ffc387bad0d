/*
 * Reads a CoverageEligibilityRequest into the fields behind KbvPrAwKurAntrag, the inverse of
 * KbvPrAwKurAntragFiller. The constructor runs convertFromFhir once; each read step fills one
 * field from res, and the getters only return those fields. The notwendige Zusatzinformationen
 * extension must be present. Its sub-extensions may only be kompaktkur and
 * kompaktkur_nicht_moeglich, and anything else throws RuntimeException during construction.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungKurKurart;
import brivenia.container.OrganisationReferenz;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Extension;

final class KbvPrAwKurAntragReader extends FhirReader<CoverageEligibilityRequest> implements KbvPrAwKurAntrag {

	private OrganisationReferenz versicherer;
	private CoverageEligibilityRequest.EligibilityRequestStatus status;
	private Date ausstellungsdatum;
	private KBVVSAWVerordnungKurKurart kurArt;
	/**
	 * As a primitive, this stays false when the kompaktkur sub-extension is missing.
	 */
	private boolean istKompaktur;
	/**
	 * This stays null when the kompaktkur_nicht_moeglich sub-extension is missing.
	 */
	private Boolean kompakturNichtMoeglich;
	private FhirReference2 patientRef;

	public KbvPrAwKurAntragReader(final CoverageEligibilityRequest coverageEligibilityRequest) {
		super(coverageEligibilityRequest, BriveniaProfile.KUR_ANTRAG);
		convertFromFhir();
	}

	@Override
	public OrganisationReferenz getVersicherer() {
		return versicherer;
	}

	@Override
	public CoverageEligibilityRequest.EligibilityRequestStatus getStatus() {
		return status;
	}

	@Override
	public Date getAusstellungsdatum() {
		return ausstellungsdatum;
	}

	@Override
	public KBVVSAWVerordnungKurKurart getKurArt() {
		return kurArt;
	}

	@Override
	public boolean getIstKompaktur() {
		return istKompaktur;
	}

	@Override
	public Boolean getKompakturNichtMoeglich() {
		return kompakturNichtMoeglich;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	public void convertFromFhir() {
		readStatus();
		readItem();
		readPatient();
		readExtensionNotwendigeZusatzinformationen();
		readCreated();
		readInsurer();
	}

	private void readStatus() {
		status = res.getStatus();
	}

	private void readItem() {
		// Only the first item is read. On a request without items, HAPI's getItemFirstRep adds an
		// empty one, so productOrService is an empty concept.
		kurArt = KBVVSAWVerordnungKurKurart.fromCodeableConcept(res.getItemFirstRep().getProductOrService());
	}

	private void readPatient() {
		patientRef = FhirReference2.fromFhir(res.getPatient());
	}

	private void readExtensionNotwendigeZusatzinformationen() {
		// HAPI's getExtensionByUrl returns null when no extension matches, and it throws when more
		// than one matches.
		final Extension ext = res.getExtensionByUrl(BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN.getUrl());
		if (ext == null) {
			throw new RuntimeException("Missing extension " + BriveniaExtensionUrls.AWKurAntrag.NOTWENDIGE_ZUSATZINFORMATIONEN.getUrl());
		}
		for (final Extension extension : ext.getExtension()) {
			final Boolean bool = TypeWrapper.fromExtension(extension).obtainBoolean();
			// Sub-extension URLs are matched as exact relative names, for example "kompaktkur". A
			// null URL makes this switch throw NullPointerException, and a repeated name simply
			// overwrites the earlier value.
			switch (extension.getUrl()) {
				case "kompaktkur":
					// Assigning to the primitive field unboxes bool, so a null from obtainBoolean
					// throws NullPointerException here.
					istKompaktur = bool;
					break;
				case "kompaktkur_nicht_moeglich":
					kompakturNichtMoeglich = bool;
					break;
				default:
					throw new RuntimeException("Unknown url " + extension.getUrl());
			}
		}
	}


	private void readCreated() {
		ausstellungsdatum = res.getCreated();
	}

	private void readInsurer() {
		versicherer = OrganisationReferenz.from(res.getInsurer());
	}


	@Override
	public String toString() {
		// The base reader's text comes first; these fields are appended in alphabetical order.
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
		sb.append("istKompaktur: ").append(istKompaktur).append(",\n");
		sb.append("kompakturNichtMoeglich: ").append(kompakturNichtMoeglich).append(",\n");
		sb.append("kurArt: ").append(kurArt).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("status: ").append(status).append(",\n");
		sb.append("versicherer: ").append(versicherer).append(",\n");
		return sb.toString();
	}
}
