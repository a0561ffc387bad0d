package container.extension;

import annotation.FhirUrl;

import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import util.NullOrEmptyUtil;

/**
 *
 * <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German">
 * KBV-Profil_Extension
 * </a>
 *
 */
@FhirUrl(KbvExBaseTerminologyGerman.EXTENSION_URL)
public class KbvExBaseTerminologyGerman {
	public static final String EXTENSION_URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German";
	/**
	 * Relative URL of the sub-extension that holds the German text inside the outer extension.
	 */
	public static final String SUB_EXTENSION_URL = "content";

	private final String anzeigenameDeutsch;

	private KbvExBaseTerminologyGerman(String anzeigenameDeutsch) {
		this.anzeigenameDeutsch = anzeigenameDeutsch;
	}

	public static KbvExBaseTerminologyGerman of(String anzeigenameDeutsch){
		return new KbvExBaseTerminologyGerman(anzeigenameDeutsch);
	}

	public static KbvExBaseTerminologyGerman from(Extension extension){
		// A missing extension gives an object without a name rather than null. getExtensionByUrl()
		// returns null when a StringType lacks this extension, so from(StringType) arrives here
		// too.
		if(extension == null) return new KbvExBaseTerminologyGerman(null);

		String deutsch = ExtensionUtils.readStringExtension(extension, SUB_EXTENSION_URL);

		return new KbvExBaseTerminologyGerman(deutsch);
	}

	/**
	 * Erstellt ein Objekt, welches die KBV-Extension 'KBV_EX_Base_Terminology_German' repräsentiert.
	 * Es muss sich bei der gegebenen {@link StringType} um eine terminologische Angabe handeln, in die deutsche ValueSet hinzugefügt wurde.
	 * @param displayElement
	 */
	public static KbvExBaseTerminologyGerman from(StringType displayElement) {
		// keinen NPE bei getExtension..
		return from(displayElement.getExtensionByUrl(EXTENSION_URL));
	}


	public String getAnzeigenameDeutsch() {
		return anzeigenameDeutsch;
	}

	public Extension toExtension() {
		var ext = new Extension();

		// Without a German name the Extension has neither URL nor content.
		if(!NullOrEmptyUtil.isNullOrEmpty(anzeigenameDeutsch)){
			ext.setUrl(EXTENSION_URL);
			ExtensionWrapper.forString(SUB_EXTENSION_URL, anzeigenameDeutsch).addTo(ext);
		}

		return ext;
	}

	/**
	 * Erzeugt eine Extension nach diesem Muster und fügt sie bei der gegebenen {@link StringType} hinzu.
	 * @param stringType
	 */
	public void addToStringType(StringType stringType){
		// Adds a new extension on every call, so calling twice leaves two. With no name, an empty
		// extension is still added.
		stringType.addExtension(toExtension());
	}

	@Override
	public String toString() {
		return "KbvExBaseTerminologyGerman [anzeigenameDeutsch=" + anzeigenameDeutsch + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(anzeigenameDeutsch);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		KbvExBaseTerminologyGerman other = (KbvExBaseTerminologyGerman) obj;
		return Objects.equals(anzeigenameDeutsch, other.anzeigenameDeutsch);
	}
}
