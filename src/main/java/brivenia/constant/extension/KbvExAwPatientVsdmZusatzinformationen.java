package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.util.ExtensionUtils;

/**
* Dieses Profil beschreibt die Zusatzinformationen, welche für ein VSDM vom Patienten benötigt werden 
 */
public final class KbvExAwPatientVsdmZusatzinformationen implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Vsdm_Zusatzinformationen";
	
	private final Extension extension;
	private KbvExAwPatientVsdmZusatzinformationen(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPatientVsdmZusatzinformationen in its default profile.
	*/
	public static KbvExAwPatientVsdmZusatzinformationen from(
	Address adresse,
	DateType geburtsdatum,
	Coding geschlecht){
		
		
		// None of the three arguments is checked here. How a null one is handled is left to
		// ExtensionUtils.addExtension.
		Extension ext = createExtension(adresse,
		geburtsdatum,
		geschlecht);
		
		return new KbvExAwPatientVsdmZusatzinformationen(ext);
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPatientVsdmZusatzinformationen read(Extension ext){
		// Only the url is checked, not the sub-extensions. The instance shares ext with the
		// caller.
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPatientVsdmZusatzinformationen(ext);
	}
	
	/**
	* {@inheritDoc}
	*/
	@Override
	public String getUrl() {
		return URL;
	}
	
	/**
	* {@inheritDoc}
	*/
	@Override
	public Extension getExtension() {
		// Returns a copy, so the wrapped extension cannot be changed through the result.
		return this.extension.copy();
	}
	
	/**
	* Adresse
	*/
	public Address getValueAdresse(){
		// The keys adresse, geburtsdatum and geschlecht read by the getters must match those
		// written in createExtension.
		return ExtensionUtils.readExtension(
		Address.class,
		this.extension, 
		"adresse"
		);
	}
	
	/**
	* Geburtsdatum
	*/
	public DateType getValueGeburtsdatum(){
		return ExtensionUtils.readExtension(
		DateType.class,
		this.extension, 
		"geburtsdatum"
		);
	}
	
	/**
	* Geschlecht
	*/
	public Coding getValueGeschlecht(){
		return ExtensionUtils.readExtension(
		Coding.class,
		this.extension, 
		"geschlecht"
		);
	}
	
	private static Extension createExtension(
	Address adresse,
	DateType geburtsdatum,
	Coding geschlecht){
		final Extension ext = new Extension(URL);
		
		ExtensionUtils.addExtension(ext, "adresse", adresse);
		ExtensionUtils.addExtension(ext, "geburtsdatum", geburtsdatum);
		ExtensionUtils.addExtension(ext, "geschlecht", geschlecht);
		
		return ext;
	}
}
