package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

import fhir.type.util.ExtensionUtils;

/**
* Zusatzinformationen für den Kurantrag
* based on=z.B. Wunsch- und Wahlrecht
* verhaltenspräventive Maßnahmen angeregt=Konnte das Nicht-Erreichen des Therapieziels durch verhaltenspräventive Maßnahmen 
* beeinflusst werden?
* verhaltenspräventive Maßnahmen durchgeführt= Wurden verhaltenspräventive Maßnahmen bereits durchgeführt?
* Kurabbruch am= Datum, an dem die Kur vorzeitig beendet wurde.
 */
public final class KbvExAwKurZusatzinfo implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Zusatzinfo";
	
	private final Extension extension;
	private KbvExAwKurZusatzinfo(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwKurZusatzinfo in its default profile.
	*/
	public static KbvExAwKurZusatzinfo from(
	Reference basedOn,
	Boolean verhaltenspraeventiveMassnahmenAngeregt,
	Boolean verhaltenspraeventiveMassnahmenDurchgefuehrt,
	DateType kurabbruchAm){
		// Only basedOn is checked here. The two flags and kurabbruchAm reach createExtension
		// unchecked, so null Booleans are still wrapped in BooleanType.
		Objects.requireNonNull(basedOn);
		
		
		Extension ext = createExtension(basedOn,
		verhaltenspraeventiveMassnahmenAngeregt,
		verhaltenspraeventiveMassnahmenDurchgefuehrt,
		kurabbruchAm);
		
		return new KbvExAwKurZusatzinfo(ext);
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwKurZusatzinfo read(Extension ext){
		// Only the url is checked, not the sub-extensions. The instance wraps ext itself rather
		// than a copy, so later changes to ext show through the getters.
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwKurZusatzinfo(ext);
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
		// Returns a copy, so callers cannot change the wrapped extension through the result.
		return this.extension.copy();
	}
	
	/**
	* based on
	*/
	public Reference getValueBasedOn(){
		return ExtensionUtils.readExtension(
		Reference.class,
		this.extension, 
		"based_on"
		);
	}
	
	/**
	* verhaltenspräventive Maßnahmen angeregt
	*/
	public Boolean getValueVerhaltenspraeventiveMassnahmenAngeregt(){
		// The key must match the one written in createExtension exactly, case included. The stored
		// BooleanType is unwrapped to a plain Boolean.
		return ExtensionUtils.readExtension(
		BooleanType.class,
		this.extension, 
		"verhaltenspraeventive_Massnahmen_angeregt"
		).getValue();
	}
	
	/**
	* verhaltenspräventive Maßnahmen durchgeführt
	*/
	public Boolean getValueVerhaltenspraeventiveMassnahmenDurchgefuehrt(){
		return ExtensionUtils.readExtension(
		BooleanType.class,
		this.extension, 
		"verhaltenspraeventive_Massnahmen_durchgefuehrt"
		).getValue();
	}
	
	/**
	* Kurabbruch am
	*/
	public DateType getValueKurabbruchAm(){
		return ExtensionUtils.readExtension(
		DateType.class,
		this.extension, 
		"kurabbruch_am"
		);
	}
	
	private static Extension createExtension(
	Reference basedOn,
	Boolean verhaltenspraeventiveMassnahmenAngeregt,
	Boolean verhaltenspraeventiveMassnahmenDurchgefuehrt,
	DateType kurabbruchAm){
		final Extension ext = new Extension(URL);
		
		// The four keys written here are the ones the getters read back. Renaming a key on one
		// side alone breaks reading.
		ExtensionUtils.addExtension(ext, "based_on", basedOn);
		ExtensionUtils.addExtension(ext, "verhaltenspraeventive_Massnahmen_angeregt", new BooleanType(verhaltenspraeventiveMassnahmenAngeregt));
		ExtensionUtils.addExtension(ext, "verhaltenspraeventive_Massnahmen_durchgefuehrt", new BooleanType(verhaltenspraeventiveMassnahmenDurchgefuehrt));
		ExtensionUtils.addExtension(ext, "kurabbruch_am", kurabbruchAm);
		
		return ext;
	}
}
