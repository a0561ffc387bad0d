package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

/**
* Dieses Profil beschreibt die Kontoverbindung für die Kommunikation zwischen Kostenträger und Leistungserbringer auf 
Patientenseite 
 */
public final class KbvExAwPrivatabrechnungKontoverbindung implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Kontoverbindung";
	
	private final Extension extension;
	private KbvExAwPrivatabrechnungKontoverbindung(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPrivatabrechnungKontoverbindung in its default profile.
	*/
	public static KbvExAwPrivatabrechnungKontoverbindung from(
	String iban,
	String blz,
	String bic,
	String kontonummer){
		
		
		// None of the four strings is checked. createExtension wraps each one, null included, in a
		// StringType.
		Extension ext = createExtension(iban,
		blz,
		bic,
		kontonummer);
		
		return new KbvExAwPrivatabrechnungKontoverbindung(ext);
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPrivatabrechnungKontoverbindung read(Extension ext){
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPrivatabrechnungKontoverbindung(ext);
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
	* IBAN
	*/
	public String getValueIban(){
		// Unwraps the StringType. The key iban must match the one written in createExtension, as
		// must blz, bic and kontonummer in the getters below.
		return ExtensionUtils.readExtension(
		StringType.class,
		this.extension, 
		"iban"
		).getValue();
	}
	
	/**
	* BLZ
	*/
	public String getValueBlz(){
		return ExtensionUtils.readExtension(
		StringType.class,
		this.extension, 
		"blz"
		).getValue();
	}
	
	/**
	* BIC
	*/
	public String getValueBic(){
		return ExtensionUtils.readExtension(
		StringType.class,
		this.extension, 
		"bic"
		).getValue();
	}
	
	/**
	* Kontonummer
	*/
	public String getValueKontonummer(){
		return ExtensionUtils.readExtension(
		StringType.class,
		this.extension, 
		"kontonummer"
		).getValue();
	}
	
	private static Extension createExtension(
	String iban,
	String blz,
	String bic,
	String kontonummer){
		final Extension ext = new Extension(URL);
		
		// Each key written here is read back by exactly one getter. Renaming a key on one side
		// alone breaks reading.
		ExtensionUtils.addExtension(ext, "iban", new StringType(iban));
		ExtensionUtils.addExtension(ext, "blz", new StringType(blz));
		ExtensionUtils.addExtension(ext, "bic", new StringType(bic));
		ExtensionUtils.addExtension(ext, "kontonummer", new StringType(kontonummer));
		
		return ext;
	}
}
