/*
 * Supplies the parts of a person name; PersonenName.from(IPersonenName) passes each converted
 * value to its constructor, which composes the complete name when convertKompletterName returns
 * null.
 */
package brivenia.container.personenname;

import brivenia.container.Periode;

import container.name.Familienname;

import org.hl7.fhir.r4.model.HumanName;

public interface IPersonenName {

	public HumanName.NameUse convertUse();

	public String convertKompletterName();

	public Familienname convertFamilienname();

	public String convertVorname();

	public String convertTitel();

	public String convertSuffix();

	public Periode convertPeriode();

}
