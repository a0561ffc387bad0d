/*
 * Declares the values an Abrechnungsposition implementer supplies, each as a parameterless convert
 * method with no default, so implementers decide how every value is read. Only the sequence is
 * marked required and returned as a primitive. The rest use wrapper or object types, so an absent
 * value can be null.
 */
package brivenia.container.abrechnung;

import annotation.Required;

import brivenia.constant.codesystem.valueset.KBVVSAWTSVGVermittlungsart;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IAbrechnungsposition {
	public String convertId();
	
	/**
	 * Fortlaufende Nummer der Abrechnungsposition innerhalb des gesamten Abrechnungsfalls. Dreistellig. Beginnt bei 001 und wird fortlaufend hochgezählt.
	 */
	@Required
	public int convertSequence();
	
	
	public Gebuehrenordnungsposition convertGebuehrenordnungposition(); 
		

//	 erweiterungen
	
	public Integer convertAnzahlDerLeistung();
	/**
	 * Money values use BigDecimal to keep exact decimal digits; nothing here ties the total to
	 * count, price and factor.
	 */
	public BigDecimal convertEinzelPreis(); 
	public BigDecimal convertSteigerungsFaktor(); 
	public BigDecimal convertGesamtbetrag();  
	public String convertBegegnungId();
	public String convertHausbesuchId();
	
//	 alle ggf. zu Abrechnungspositionen gehörenden Materialobjekte
	public List<IMaterialSachkosten> convertMaterialSachkostenList();

		
	//MII-Medizinischer-Labor-Leistungen
	public String convertArtDerUntersuchung();  
	public String convertNameDesArztes();  

	/**
	 * The Boolean wrapper lets null mean not stated, distinct from false.
	 */
	public Boolean convertIstPoststationaerErbrachteLeistung();

	//MII-Freie-Begruendung
	public String convertFreieBergruendung(); 
	/**
	 * A Double, unlike the BigDecimal money values above.
	 */
	public Double convertProzentDerLeistung(); 

	public Boolean convertIstGopFuersBezugsperson();
	public Boolean convertIstWiederholungsuntersuchung(); 
	public Integer convertJahrDerLetztenKrebsfrueherkennung(); 
	
	public List<String> convertBetreffendesOrgan(); 

	
	//KBV-PR-AbaS-VerordnenKostentraegerwechselBehoben
	public String convertGopZusatz(); 
	public String convertpatientennummerFekBogen(); 

	
//	AWS-Asv-Teamnr
	public String convertAsvTeamnr();
	
	public Integer convertKontrastOderArzneimittelMenge();
	public String convertKontrastOderArzneimittelEinheit();
	
	//KBV-PR-AbaS-Vermittlungskostentraeger
	public KBVVSAWTSVGVermittlungsart convertTsvgVermittlungsart(); 
	public Date convertTsvgKontaktaufnahme(); 
	
	public String convertTsvgBsnrVermittelnderFacharzt(); 

	public List<String> convertReferenzZuGenetischerUntersuchung();
	public List<String> convertReferenzZuAmbulanterOp();
	public Boolean convertistAbrechnungsrelevant();	

}
