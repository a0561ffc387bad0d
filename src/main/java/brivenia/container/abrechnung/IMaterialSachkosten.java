/*
 * Supplies sequence, fee position, unit price and id; the default obtainDetailComponent converts
 * them through MaterialSachkosten into a Claim detail component.
 */
package brivenia.container.abrechnung;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim;

public interface IMaterialSachkosten {
	public int convertSequence();
	
	public Gebuehrenordnungsposition convertGebuehrenordnungsposition(); 
	public BigDecimal convertEinzelpreis();
	public String convertMaterialSacheId();

	public default Claim.DetailComponent obtainDetailComponent() {
		return MaterialSachkosten.fromInterface(this).toFhir();
	}	
	
}
