/*
 * Turns a Procedure into the values of a Kur. The constructor passes it with the profile to
 * FhirReader and then runs convertFromFhir. That method reads subject, encounter and performed
 * period directly and hands the nested Zusatzinformationen extension to readZusatzinformationen
 * before it settles the billing flag. The getters return the stored fields unchanged.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.Date;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Procedure;
import org.hl7.fhir.r4.model.Reference;

/**
 * Reads a Kur from a Procedure. All fields are filled once in the constructor.
 */
final class KbvPrAwKurReader extends FhirReader<Procedure> implements KbvPrAwKur {

	private FhirReference2 patientRef;
	private FhirReference2 begegnungRef;
	private Date start;
	private Date ende;
	/**
	 * This field and the next three come only from the Zusatzinformationen extension and stay null
	 * when it is missing.
	 */
	private Date datumKurabruch;
	/**
	 * Boxed, so null for not given stays distinct from false, unlike istAbrechnungsrelevant.
	 */
	private Boolean istVerhaltenspraeventitiveMassnahmenAngeregt;
	private Boolean istVerhaltenspraeventitiveMassnahmenDurchgefuehrt;
	private FhirReference2 antragRef;
	private boolean istAbrechnungsrelevant;

	public KbvPrAwKurReader(final Procedure procedure) {
		super(procedure, BriveniaProfile.KUR);
		convertFromFhir();
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Date getStart() {
		return start;
	}

	@Override
	public Date getEnde() {
		return ende;
	}

	@Override
	public Date getDatumKurabruch() {
		return datumKurabruch;
	}

	@Override
	public Boolean getIstVerhaltenspraeventitiveMassnahmenAngeregt() {
		return istVerhaltenspraeventitiveMassnahmenAngeregt;
	}

	@Override
	public Boolean getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt() {
		return istVerhaltenspraeventitiveMassnahmenDurchgefuehrt;
	}

	@Override
	public FhirReference2 getAntragRef() {
		return antragRef;
	}

	@Override
	public boolean getIstAbrechnungsrelevant() {
		return istAbrechnungsrelevant;
	}

	public void convertFromFhir() {
		patientRef = FhirReference2.fromFhir(res.getSubject());
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		// Needs performed to be a Period: HAPI's getPerformedPeriod creates an empty Period when
		// performed is absent, leaving start and end null, and throws FHIRException when performed
		// holds another type.
		start = res.getPerformedPeriod().getStart();
		ende = res.getPerformedPeriod().getEnd();
		// Its early return only skips the four nested fields; the billing flag below is still
		// read.
		readZusatzinformationen();
		// An absent flag reads as false.
		Boolean abrechnungsrelevant = ExtensionUtils.readBooleanExtension(res,
				BriveniaExtensionUrls.AWKur.ISTABRECHNUNGSRELEVANT.getUrl());
		// A missing extension (null) and false both give false; only an explicit true gives true.
		istAbrechnungsrelevant = Boolean.TRUE.equals(abrechnungsrelevant);
	}

	private void readZusatzinformationen() {
		// The sub-extensions are matched by their bare names, as the filler writes them.
		final Extension ext = res.getExtensionByUrl(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN.getUrl());
		if (ext == null) {
			return;
		}
		// Each sub-value is looked up inside ext, not on the Procedure itself.
		datumKurabruch = ExtensionUtils.readDateExtension(ext,
				BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_KURABBRUCH_AM.getUrl());
		istVerhaltenspraeventitiveMassnahmenAngeregt = ExtensionUtils.readBooleanExtension(ext,
				BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_ANGEREGT.getUrl());
		istVerhaltenspraeventitiveMassnahmenDurchgefuehrt = ExtensionUtils.readBooleanExtension(ext,
				BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_DURCHGEFUEHRT.getUrl());
		final Reference antrag = ExtensionUtils.readExtension(Reference.class, ext,
				BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_BASED_ON.getUrl());
		// A missing based-on reference leaves antragRef null instead of passing null to fromFhir.
		antragRef = antrag == null ? null : FhirReference2.fromFhir(antrag);
	}

	@Override
	public String toString() {
		// Appends the fields in alphabetical order of their labels after the superclass text; the
		// encounter reference is labelled begegnung and the patient reference patientId.
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("antragRef: ").append(antragRef).append(",\n");
		sb.append("begegnung: ").append(begegnungRef).append(",\n");
		sb.append("datumKurabruch: ").append(datumKurabruch).append(",\n");
		sb.append("ende: ").append(ende).append(",\n");
		sb.append("istAbrechnungsrelevant: ").append(istAbrechnungsrelevant).append(",\n");
		sb.append("istVerhaltenspraeventitiveMassnahmenAngeregt: ").append(istVerhaltenspraeventitiveMassnahmenAngeregt).append(",\n");
		sb.append("istVerhaltenspraeventitiveMassnahmenDurchgefuehrt: ").append(istVerhaltenspraeventitiveMassnahmenDurchgefuehrt).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("start: ").append(start).append(",\n");
		return sb.toString();
	}
}
