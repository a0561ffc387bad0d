/*
 * Represents a family name as three parts (Namenszusatz, Vorsatzwort, Nachname) plus the complete
 * name, read from and written to a FHIR family StringType. of builds the complete name by joining
 * the non-empty parts with single spaces. from(String) and fromFamilyElement take the complete
 * name as given. When no Nachname is supplied, the constructor falls back to the complete name.
 * toFamilyElement always writes the complete name as the value, and adds the three part extensions
 * only when a Nachname and at least one non-blank modifier exist.
 */
package container.name;

import fhir.type.util.ExtensionUtils;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.StringType;

/**
 * Der Familienname setzt sich aus 3 Einzelfeldern zusammen: {@code Namenszusatz Vorsatzwort Nachname}.
 *
 */
public final class Familienname implements IFamilienname {

	private final String namenszusatz;
	private final String vorsatzwort;
	private final String nachname;
	/**
	 * Composed only in of. The other factories store it as given, so the parts and the complete
	 * name need not agree.
	 */
	private final String kompletterFamilienname;

	private static final String NAMENSZUSATZ_EXT = "http://fhir.de/StructureDefinition/humanname-namenszusatz";
	private static final String NACHNAME_EXT = "http://hl7.org/fhir/StructureDefinition/humanname-own-name";
	private static final String VORSATZWORT_EXT = "http://hl7.org/fhir/StructureDefinition/humanname-own-prefix";

	/**
	 * Shared instance with all four fields null, returned by createEmpty and by of for all-blank
	 * input.
	 */
	private static final Familienname EMPTY = new Familienname(null, null, null, null);


	private Familienname(String namenszusatz, String vorsatzwort, String nachname, String kompletterFamilienname)
	{
		this.namenszusatz = namenszusatz;
		// from("Muster") thus yields nachname "Muster" with null modifiers, while a null complete
		// name leaves nachname null.
		this.nachname = nachname != null ? nachname : kompletterFamilienname;
		this.vorsatzwort = vorsatzwort;
		this.kompletterFamilienname = kompletterFamilienname;
	}


	/**
	 * Setzt den kompletten Familiennamen aus den Einzelfeldern zusammen.
	 * @param namenszusatz
	 * @param vorsatzwort
	 * @param nachname
	 */
	public static Familienname of(String namenszusatz, String vorsatzwort, String nachname)
	{
		// The blank check trims, so of("", " ", null) returns EMPTY.
		if(isNullOrEmpty(namenszusatz) && isNullOrEmpty(vorsatzwort) && isNullOrEmpty(nachname))
		{
			return EMPTY;
		}else
		{
			// composeKomplettername drops only null and "". A part made only of spaces passes the
			// check above and is still joined into the name.
			String kompletterName = composeKomplettername(namenszusatz, vorsatzwort, nachname);

			return new Familienname(namenszusatz, vorsatzwort, nachname, kompletterName);
		}
	}

	/**
	 * @param kompletterFamilienname
	 */
	public static Familienname from(String kompletterFamilienname)
	{
		// from(null) gives an instance that is not EMPTY by identity but is equal to it.
		return new Familienname(null, null, null, kompletterFamilienname);
	}

	public static Familienname fromFamilyElement(StringType stringType)
	{
		// The part extensions are read independently of the value. If NACHNAME_EXT yields null,
		// the constructor takes the value as nachname.
		String namenszusatz = stringType.getExtensionString(NAMENSZUSATZ_EXT);
		String vorsatzwort = stringType.getExtensionString(VORSATZWORT_EXT);
		String nachname = stringType.getExtensionString(NACHNAME_EXT);
		String kompletterFamilienname = stringType.getValue();

		return new Familienname(namenszusatz, vorsatzwort, nachname, kompletterFamilienname);
	}

	public static Familienname from(IFamilienname name)
	{
		// Copies all four values unchanged, including the complete name, which is not recomputed
		// from the parts.
		return new Familienname(name.getNamenszusatz(), name.getVorsatzwort(), name.getNachname(), name.getKompletterFamilienname());
	}

	public static Familienname createEmpty(){
		return EMPTY;
	}

	/**
	 * Wenn kein Namenszusatz vorliegt, wird {@code null} zurückgegeben.
	 */
	@Override
	public String getNamenszusatz()
	{
		return namenszusatz;
	}

	/**
	 * Wenn kein Eigenname vorliegt, wird {@link #getKompletterFamilienname()} zurückgegeben.
	 */
	@Override
	public String getNachname()
	{
		return nachname;
	}

	/**
	 * Wenn kein Vorsatzwort vorliegt, wird {@code null} zurückgegeben.
	 */
	@Override
	public String getVorsatzwort()
	{
		return vorsatzwort;
	}

	/**
	 * Gibt den kompletten Familiennamen zurück.
	 */
	@Override
	public String getKompletterFamilienname()
	{
		return kompletterFamilienname;
	}

	/**
	 * @return Wandelt diesen Namen in ein Familiennamen-Element um, das in einem {@link HumanName}-Element gesetzt werden kann.
	 */
	@Override
	public StringType toFamilyElement()
	{
		// The value is the complete name and may be null, e.g. for EMPTY.
		StringType family = new StringType(kompletterFamilienname);

		// from("Muster") has a nachname but no modifiers and gets no extensions. of(null, "von",
		// "Muster") gets value "von Muster" plus the extensions.
		if(nachname != null && (!isNullOrEmpty(namenszusatz) || !isNullOrEmpty(vorsatzwort))) //Die Namensmodifkatoren werden nur gesetzt, wenn sie in einem gewisses Format vorligen.
		{
			ExtensionUtils.addStringExtension(family, NAMENSZUSATZ_EXT, namenszusatz);
			ExtensionUtils.addStringExtension(family, VORSATZWORT_EXT, vorsatzwort);
			ExtensionUtils.addStringExtension(family, NACHNAME_EXT, nachname);
		}

		return family;
	}

	/**
	 * Gibt den Komplettnamen zurück.
	 */
	@Override
	public String toString()
	{
		// Returns null for an instance without a complete name, e.g. EMPTY.
		return kompletterFamilienname;
	}

	public boolean isEmpty(){
		// Looks only at the complete name, after trimming.
		return kompletterFamilienname == null || kompletterFamilienname.trim().isEmpty();
	}



	private static String composeKomplettername(String namenszusatz, String vorsatzwort, String nachname)
	{
		// Joins in the fixed order Namenszusatz, Vorsatzwort, Nachname, e.g. ("Graf", "von",
		// "Muster") gives "Graf von Muster".
		return Stream.of(namenszusatz, vorsatzwort, nachname)
		.filter(s -> s != null && !s.isEmpty())
		.collect(Collectors.joining(" "));
	}

	/**
	 * leerer string "" wird als {@code null} identifiziert
	 * @param string
	 */
	private static boolean isNullOrEmpty(String string)
	{
		return string == null || string.trim().isEmpty();
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Covers the same four fields as equals, so equal names hash alike.
		result = prime * result + ((kompletterFamilienname == null) ? 0 : kompletterFamilienname.hashCode());
		result = prime * result + ((nachname == null) ? 0 : nachname.hashCode());
		result = prime * result + ((namenszusatz == null) ? 0 : namenszusatz.hashCode());
		result = prime * result + ((vorsatzwort == null) ? 0 : vorsatzwort.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		if(getClass() != obj.getClass())
			return false;
		Familienname other = (Familienname)obj;
		if(kompletterFamilienname == null)
		{
			if(other.kompletterFamilienname != null)
				return false;
		}else if(!kompletterFamilienname.equals(other.kompletterFamilienname))
			return false;
		if(nachname == null)
		{
			if(other.nachname != null)
				return false;
		}else if(!nachname.equals(other.nachname))
			return false;
		if(namenszusatz == null)
		{
			if(other.namenszusatz != null)
				return false;
		}else if(!namenszusatz.equals(other.namenszusatz))
			return false;
		if(vorsatzwort == null)
		{
			if(other.vorsatzwort != null)
				return false;
		}else if(!vorsatzwort.equals(other.vorsatzwort))
			return false;
		return true;
	}
}
