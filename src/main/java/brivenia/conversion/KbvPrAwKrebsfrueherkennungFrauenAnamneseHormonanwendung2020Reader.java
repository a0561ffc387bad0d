/*
 * Reads a FHIR Observation of the 2020 hormone-use anamnesis profile into fields that back the
 * interface getters. The constructor passes the observation and profile to the base reader and
 * then runs convertFromFhir at once, so the getters hold values as soon as construction ends. It
 * reads the issue time, the boolean value, the subject reference and the first component's string,
 * mirroring what the 2020 filler writes.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Krebsfrüherkennung Frauen
 * Anamnese: Hormonanwendung 2020
 */
final class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Reader 
	extends BriveniaResourceReader<Observation>
	implements KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 {
	
	private Date aufnahmezeitpunkt;
	private Boolean inhaltDerAnamnese;
	private FhirReference2 patientRef;
	private String welcheSonstigeHormonanwendung;
	
	
	
	public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Reader( Observation observation ) {
		super( observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG_2020 );
		// Must run after super so the inherited res is set before convertFromFhir reads it.
		convertFromFhir();
	}


	/**
	 * @return the aufnahmezeitpunkt
	 */
	@Override
	public Date getAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}


	/**
	 * @return the inhaltDerAnamnese
	 */
	@Override
	public Boolean getInhaltDerAnamnese() {
		return inhaltDerAnamnese;
	}


	/**
	 * @return the patientRef
	 */
	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}


	/**
	 * @return the welcheSonstigeHormonanwendung
	 */
	@Override
	public String getWelcheSonstigeHormonanwendung() {
		return welcheSonstigeHormonanwendung;
	}
	
	
	public void convertFromFhir() {

		this.aufnahmezeitpunkt = res.getIssued();
		// HAPI's typed getter throws if value holds a type other than boolean. An Observation
		// carrying, for example, a string value therefore fails here, during construction.
		this.inhaltDerAnamnese = res.getValueBooleanType().getValue();
		this.patientRef = FhirReference2.fromFhir( res.getSubject() );
		// Only the first component is read, and its code is not checked; the 2020 filler writes
		// at most one, WELCHE_SONSTIGE_HORMONANWENDUNG.
		this.welcheSonstigeHormonanwendung = res.hasComponent() ? res.getComponentFirstRep().getValueStringType().getValue() : null;
		
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder( super.toString());
		sb.append( "aufnahmezeitpunkt: ").append( this.aufnahmezeitpunkt).append( ",\n");
		sb.append( "inhaltDerAnamnese: ").append( this.inhaltDerAnamnese).append( ",\n");
		sb.append( "patientId: ").append( this.patientRef).append( ",\n");
		sb.append( "welcheSonstigeHormonanwendung: ").append( this.welcheSonstigeHormonanwendung).append( ",\n");
		return sb.toString();
	}

}
