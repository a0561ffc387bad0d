/*
 * Reads a FHIR Observation of the hormone-use anamnesis profile into fields that back the
 * interface getters. The constructor hands the observation and profile to the base reader and then
 * runs convertFromFhir. That method takes the issue time, the boolean value and the subject, then
 * calls convertComponent, which assigns each component's string according to its code. This is the
 * read-side counterpart of the non-2020 filler.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Krebsfrüherkennung Frauen
 * Anamnese: Hormonanwendung
 */
final class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungReader 
	extends BriveniaResourceReader<Observation>
	implements KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung  {

	private Date aufnahmezeitpunkt;
	private Boolean istSonstigeHormonanwendung;
	private FhirReference2 patientRef;
	private String warumGabEsDieSonstigeHormonanwendung;
	private String welcheSonstigeHormonanwendung;

	public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungReader( Observation observation ) {
		super( observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG );
		convertFromFhir();
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public Boolean getIstSonstigeHormonanwendung() {
		return this.istSonstigeHormonanwendung;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public String getWarumGabEsDieSonstigeHormonanwendung() {
		return this.warumGabEsDieSonstigeHormonanwendung;
	}
	
	@Override
	public String getWelcheSonstigeHormonanwendung() {
		return this.welcheSonstigeHormonanwendung;
	}


	public void convertFromFhir() {

		this.aufnahmezeitpunkt = res.getIssued();
		this.istSonstigeHormonanwendung = res.getValueBooleanType().getValue();
		this.patientRef = FhirReference2.fromFhir( res.getSubject() );
		convertComponent();
		
	}

	/**
	 * Components are mapped by code, not position, so any order works. If two components share a
	 * code, the later one wins, and a code that never appears leaves its field null.
	 */
	private void convertComponent() {
		for ( Observation.ObservationComponentComponent occ : res.getComponent() ) {
			// The value is read before the code is checked, so a component whose value is not a
			// string fails on HAPI's typed getter even if its code is unknown.
			String value = occ.getValueStringType().getValue();
			KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung code = KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.fromCodeableConcept( occ.getCode() );
			// Any constant other than the two handled ones reaches default and aborts the whole
			// read with BriveniaException. A null code would throw NullPointerException at the
			// switch itself.
			switch ( code ) {
			case WELCHE_SONSTIGE_HORMONANWENDUNG:
				this.welcheSonstigeHormonanwendung = value;
				break;
			case WARUM_GAB_ES_DIE_SONSTIGE_HORMONANWENDUNG:
				this.warumGabEsDieSonstigeHormonanwendung = value;
				break;
		
			default:
				throw new BriveniaException( "Unknwon code "+ code);
			}
		}
		
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder( super.toString());
		sb.append( "aufnahmezeitpunkt: ").append( this.aufnahmezeitpunkt).append( ",\n");
		sb.append( "istSonstigeHormonanwendung: ").append( this.istSonstigeHormonanwendung).append( ",\n");
		sb.append( "patientId: ").append( this.patientRef).append( ",\n");
		sb.append( "warumGabEsDieSonstigeHormonanwendung: ").append( this.warumGabEsDieSonstigeHormonanwendung).append( ",\n");
		sb.append( "welcheSonstigeHormonanwendung: ").append( this.welcheSonstigeHormonanwendung).append( ",\n");
		return sb.toString();
	}
}
