package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

/**
* Dieses Profil beschreibt die Informationen, ob der Leistungserbringer und Leistungsempfänger die Kosten für die 
benötigten IgeL-Leistungen ganz oder teilweise übernimmt 
 */
public final class KbvExAwPatientKostenuebernahmeigel implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_KostenuebernahmeIgeL";
	
	private final Extension extension;
	private KbvExAwPatientKostenuebernahmeigel(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPatientKostenuebernahmeigel in its default profile.
	*/
	public static KbvExAwPatientKostenuebernahmeigel from(
	BooleanType value){
		Extension ext = new Extension();
		// A null or empty value leaves the extension without url and value. getUrl still returns
		// URL regardless.
		if(value != null && !value.isEmpty()){
			ext.setUrl(URL).setValue(value);
		}
		
		return new KbvExAwPatientKostenuebernahmeigel(ext);
	}
	
	/**
	* Create a new KbvExAwPatientKostenuebernahmeigel in its default profile.
	*/
	public static KbvExAwPatientKostenuebernahmeigel from(Boolean bool){
		// This overload rejects null. Only the BooleanType overload can produce the bare
		// extension.
		Objects.requireNonNull(bool, "bool may not be null!");
		BooleanType booleanType = new BooleanType(bool);
		return from(booleanType);
		
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPatientKostenuebernahmeigel read(Extension ext){
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPatientKostenuebernahmeigel(ext);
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
	* @return the result as {@link Boolean}.
	*/
	public Boolean getValue(){
		// Casts the stored value back to BooleanType. A value of another type throws
		// ClassCastException.
		return ((BooleanType)this.extension.getValue()).getValue();
	}
	
	
}
