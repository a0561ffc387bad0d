package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
* Dieses Profil erweitert das Adressprofil der Basisressource Patient um weitere Informationen zum Adressat 
z.B. Name des Verwalters 
 */
public final class KbvExAwPatientAdresseDiskriminator implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Adresse_Diskriminator";
	
	private final Extension extension;
	private KbvExAwPatientAdresseDiskriminator(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPatientAdresseDiskriminator in its default profile.
	*/
	public static KbvExAwPatientAdresseDiskriminator from(
	StringType value){
		Extension ext = new Extension();
		// A null or empty value leaves the extension with neither url nor value, yet getUrl still
		// reports URL.
		if(value != null && !value.isEmpty()){
			ext.setUrl(URL).setValue(value);
		}
		
		return new KbvExAwPatientAdresseDiskriminator(ext);
	}
	
	/**
	* Create a new KbvExAwPatientAdresseDiskriminator in its default profile.
	*/
	public static KbvExAwPatientAdresseDiskriminator from(String string){
		// Null is rejected here with a message. The StringType overload instead accepts null and
		// yields the bare extension.
		Objects.requireNonNull(string, "string may not be null!");
		StringType stringType = new StringType(string);
		return from(stringType);
		
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPatientAdresseDiskriminator read(Extension ext){
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPatientAdresseDiskriminator(ext);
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
		return this.extension.copy();
	}
	
	/**
	*readValue.
	* @return the result as {@link String}.
	*/
	public String getValue(){
		// Reads the value set in from. A stored value of another type makes the cast throw
		// ClassCastException.
		return ((StringType)this.extension.getValue()).getValue();
	}
	
	
}
