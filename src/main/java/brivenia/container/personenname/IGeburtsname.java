/*
 * Supplies the parts of a birth name; Geburtsname.fromInterface passes each converted value
 * directly to its constructor.
 */
package brivenia.container.personenname;

import brivenia.container.Periode;

import container.name.Familienname;

public interface IGeburtsname {

	public Familienname convertFamilienname();

	public String convertSuffix();

	public Periode convertPeriode();

}
