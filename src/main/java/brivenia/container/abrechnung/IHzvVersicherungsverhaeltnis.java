/*
 * Supplies two strings, from which the default obtainReference builds a FHIR Reference through an
 * HzvVersicherungsverhaeltnis container.
 */
package brivenia.container.abrechnung;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Reference;

public interface IHzvVersicherungsverhaeltnis {
	public String convertHzvKrankenversicherungsverhaeltnis(); 
	public String convertVertragskennzeichen();
	
	public default Reference obtainReference() {
		return HzvVersicherungsverhaeltnis.of(FhirReference2.of(convertHzvKrankenversicherungsverhaeltnis()),
				convertVertragskennzeichen()).toReference();
	}
}
