/*
 * Wraps a FHIR R4 MedicationStatement as a KbvPrAwDauermedikation reader under
 * BriveniaProfile.DAUERMEDIKATION. The constructor hands the resource and profile to
 * BriveniaResourceReader, then runs convertFromFhir, which sets the eight private fields that the
 * convert getters return. In this class convertFromFhir sets each reference field to null and
 * istAktiv to false, so every getter yields that empty value. toString renders the reader through
 * ConvertInterfaceToString.encodeDauermedikation.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwDauermedikation;

import java.util.Date;

import org.hl7.fhir.r4.model.MedicationStatement;

@SuppressWarnings("unused")
public class BriveniaDauermedikationReader extends BriveniaResourceReader<MedicationStatement> implements KbvPrAwDauermedikation {
	private String beschreibung;
	private Date dauermedikationBis;
	private Date dauermedikationSeit;
	private String weitereAngaben;
	private String medikamentId;
	private boolean istAktiv;
	private String patientId;
	private Date ausgestellt;

	public BriveniaDauermedikationReader(MedicationStatement ressource) {
		super(ressource, BriveniaProfile.DAUERMEDIKATION);
		convertFromFhir();
	}

	@Override
	public Date convertAusgestellt() {
		return ausgestellt;
	}

	@Override
	public String convertBeschreibung() {
		return beschreibung;
	}

	@Override
	public Date convertDauermedikationBis() {
		return dauermedikationBis;
	}

	@Override
	public Date convertDauermedikationSeit() {
		return dauermedikationSeit;
	}

	@Override
	public boolean convertIstAktiv() {
		return istAktiv;
	}

	@Override
	public String convertMedikamentId() {
		return medikamentId;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public String convertWeitereAngaben() {
		return weitereAngaben;
	}

	/**
	 * This method is public and can be called again, and each call resets all eight fields;
	 * istAktiv becomes false rather than null because a primitive boolean cannot hold null.
	 */
	public void convertFromFhir() {
		ausgestellt = null;
		beschreibung = null;
		dauermedikationBis = null;
		dauermedikationSeit = null;
		istAktiv = false;
		medikamentId = null;
		patientId = null;
		weitereAngaben = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeDauermedikation(this);
	}
}
