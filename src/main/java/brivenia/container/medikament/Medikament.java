/*
 * A mutable bean holding one medication entry of a patient record, filled through its setters.
 * Each convert method required by ConvertMedikament returns the matching stored field unchanged,
 * so the conversion reads exactly what was set. obtainFiller hands this object to a new
 * FillMedikament. isEmpty checks the medication fields but not the patient id.
 */
package brivenia.container.medikament;

import brivenia.container.BriveniaContainer;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.ConvertMedikament;
import brivenia.conversion.tofhir.patientenakte.FillMedikament;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

public class Medikament extends BriveniaContainer implements ConvertMedikament{

	
	//patientenakte
	
	private String id;
	private String abbildung;
	private String pzn;
	private String darreichungsform;
	private Double anzahlOderMenge;
	private String einheit;
	/**
	 * This field is left out of isEmpty, so a record that carries only a patient id still counts
	 * as empty.
	 */
	private String patientId;
	
	
	
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAbbildung() {
		return abbildung;
	}

	public void setAbbildung(String abbildung) {
		this.abbildung = abbildung;
	}
	
	
	public String getPzn() {
		return pzn;
	}

	public void setPzn(String pzn) {
		this.pzn = pzn;
	}

	public String getDarreichungsform() {
		return darreichungsform;
	}

	public void setDarreichungsform(String darreichungsform) {
		this.darreichungsform = darreichungsform;
	}

	public Double getAnzahlOderMenge() {
		return anzahlOderMenge;
	}

	public void setAnzahlOderMenge(Double anzahlOderMenge) {
		this.anzahlOderMenge = anzahlOderMenge;
	}

	public String getEinheit() {
		return einheit;
	}

	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	/**
	 * Each call constructs a new FillMedikament around this same instance; nothing is cached.
	 */
	public FillMedikament obtainFiller() {

		final FillMedikament fms = new FillMedikament(this);
		return fms;
	}

	/**
	 * Returns null, not an empty list, so callers of convertAdditional must handle null.
	 */
	@Override
	public List<NarrativeElement> convertAdditional() {
		return null;
	}

	
	
	// zur convert methode
	
	@Override
	public String convertId() {
		return id;
	}

	@Override
	public String convertAbbildung() {
		return abbildung;
	}

	@Override
	public String convertPznCode() {
		return pzn;
	}

	@Override
	public String convertDarreichungsform() {
		return darreichungsform;
	}

	@Override
	public Double convertAnzahlOderMenge() {
		return anzahlOderMenge;
	}

	/**
	 * The unit is the plain einheit field and belongs to the value from convertAnzahlOderMenge.
	 */
	@Override
	public String convertAnzahlOderMengeEinheit() {
		return einheit;
	}

	
	/**
	 * True only when all six medication fields are null; an empty string counts as present because
	 * only null is tested.
	 */
	@Override
	public boolean isEmpty() {
		return Stream.of(new Serializable[] { id, abbildung, pzn, darreichungsform, anzahlOderMenge, einheit })
				.allMatch(Objects::isNull);
	}

	
	@Override
	public String convertPatientId() {
		return patientId;
	}
	
	
	

	
}
