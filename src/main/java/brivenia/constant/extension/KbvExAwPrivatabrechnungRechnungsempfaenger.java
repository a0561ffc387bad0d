package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

/**
* Dieses Profil beschreibt den Empfänger der Rechnung. Dies kann der Kostenträger oder der Leistungsempfänger selbst sein. 
 */
public final class KbvExAwPrivatabrechnungRechnungsempfaenger implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Rechnungsempfaenger";
	
	private final Extension extension;
	private KbvExAwPrivatabrechnungRechnungsempfaenger(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPrivatabrechnungRechnungsempfaenger in its default profile.
	*/
	public static KbvExAwPrivatabrechnungRechnungsempfaenger from(
	Reference value){
		Extension ext = new Extension();
		// A null or empty reference leaves the extension with neither url nor value, while getUrl
		// still reports URL.
		if(value != null && !value.isEmpty()){
			ext.setUrl(URL).setValue(value);
		}
		
		return new KbvExAwPrivatabrechnungRechnungsempfaenger(ext);
	}
	
	/**
	* Create a new KbvExAwPrivatabrechnungRechnungsempfaenger in its default profile.
	*/
	public static KbvExAwPrivatabrechnungRechnungsempfaenger from(String ref){
		// ref is not checked. A null ref gives a Reference with nothing set, which from then
		// treats as empty.
		Reference reference = new Reference();
		reference.setReference(ref);
		return from(reference);
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPrivatabrechnungRechnungsempfaenger read(Extension ext){
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPrivatabrechnungRechnungsempfaenger(ext);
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
	* @return the result as {@link Reference}.
	*/
	public Reference getValue(){
		// Returns the stored Reference itself, not a copy, so changing it changes this instance,
		// unlike the result of getExtension.
		return ((Reference)this.extension.getValue());
	}
	
	
}
