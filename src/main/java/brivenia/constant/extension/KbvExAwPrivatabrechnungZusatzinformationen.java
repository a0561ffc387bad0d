package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Money;

import fhir.type.util.ExtensionUtils;

/**
* Dieses Profil beschreibt Zusatzinformationen, die die Honorarsumme und Kostenerstattung beeinflussen können 
 */
public final class KbvExAwPrivatabrechnungZusatzinformationen implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Zusatzinformationen";
	
	private final Extension extension;
	private KbvExAwPrivatabrechnungZusatzinformationen(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPrivatabrechnungZusatzinformationen in its default profile.
	*/
	public static KbvExAwPrivatabrechnungZusatzinformationen from(
	Money nachlass,
	Money direktzahlungsbetrag,
	List<Money> minderungssatz){
		
		
		// None of the three arguments is checked here. Null handling is left to ExtensionUtils.
		Extension ext = createExtension(nachlass,
		direktzahlungsbetrag,
		minderungssatz);
		
		return new KbvExAwPrivatabrechnungZusatzinformationen(ext);
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPrivatabrechnungZusatzinformationen read(Extension ext){
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPrivatabrechnungZusatzinformationen(ext);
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
	* Nachlass
	*/
	public Money getValueNachlass(){
		// Returns the stored Money object as read by ExtensionUtils. The key must match the one
		// written in createExtension.
		return ExtensionUtils.readExtension(
		Money.class,
		this.extension, 
		"nachlass"
		);
	}
	
	/**
	* Direktzahlungsbetrag
	*/
	public Money getValueDirektzahlungsbetrag(){
		return ExtensionUtils.readExtension(
		Money.class,
		this.extension, 
		"direktzahlungsbetrag"
		);
	}
	
	/**
	* Minderungssatz
	*/
	public List<Money> getValueMinderungssatz(){
		// minderungssatz is the only repeatable entry here. It is read back as a list of Money.
		return ExtensionUtils.readExtensions(
		Money.class,
		this.extension, 
		"minderungssatz"
		);
	}
	
	private static Extension createExtension(
	Money nachlass,
	Money direktzahlungsbetrag,
	List<Money> minderungssatz){
		final Extension ext = new Extension(URL);
		
		ExtensionUtils.addExtension(ext, "nachlass", nachlass);
		ExtensionUtils.addExtension(ext, "direktzahlungsbetrag", direktzahlungsbetrag);
		// The Money list is passed on as given, with no per-element wrapping, because Money is
		// already a FHIR type.
		ExtensionUtils.addMultipleExtensions(ext, "minderungssatz", minderungssatz);
		
		return ext;
	}
}
