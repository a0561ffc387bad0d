/*
 * Models the complex gkv/kostenerstattung extension, which carries four Boolean flags as named
 * sub-extensions instead of one value. from() passes the flags to createExtension, which builds
 * the parent Extension with the fixed URL and attaches each flag as a BooleanType through
 * ExtensionUtils. read() instead adopts an Extension that already has the URL. The four getters
 * look the flags up again by the same names, so the key strings in createExtension and in the
 * getters must stay identical.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.util.ExtensionUtils;

// Complex Extension
public class Gkvkostenerstattung implements FhirExtension {

	private static final String URL = "http://fhir.de/StructureDefinition/gkv/kostenerstattung";
	
	private final Extension extension;
	
	private Gkvkostenerstattung(Extension extension) {
		this.extension = extension;
	}
	
	/**
	 * No argument is checked for null here; each one is wrapped in a BooleanType as given.
	 */
	public static Gkvkostenerstattung from(
			Boolean aerztlicheVersorgung,
			Boolean zahnaerztlicheVersorgung,
			Boolean veranlassteLeistungen,
			Boolean stationaererBereich) {
		
		Extension ext = createExtension(
				aerztlicheVersorgung, 
				zahnaerztlicheVersorgung, 
				veranlassteLeistungen, 
				stationaererBereich);
		return new Gkvkostenerstattung(ext);
	}
	
	public static Gkvkostenerstattung read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvkostenerstattung(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	/**
	 * Fetches the BooleanType stored under aerztlicheVersorgung and unwraps it to a Boolean.
	 */
	public Boolean getValueAerztlicheVersorgung() {
		return  (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "aerztlicheVersorgung")
				.getValue();
	}
	
	public Boolean getValueZahnaerztlicheVersorgung() {
		return  (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "zahnaerztlicheVersorgung")
				.getValue();
	}
	
	public Boolean getValueVeranlassteLeistungen() {
		return  (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "veranlassteLeistungen")
				.getValue();
	}
	
	public Boolean getValueStationaererBereich() {
		return  (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "stationaererBereich")
				.getValue();
	}
	
	private static Extension createExtension(
			Boolean aerztlicheVersorgung,
			Boolean zahnaerztlicheVersorgung,
			Boolean veranlassteLeistungen,
			Boolean stationaererBereich) {
		
		// The URL is set in the constructor, unlike in the single-value wrappers, so this
		// extension has its URL whatever the arguments are.
		Extension ext = new Extension(URL);
		
		ExtensionUtils.addExtension(ext, "aerztlicheVersorgung", new BooleanType(aerztlicheVersorgung));
		ExtensionUtils.addExtension(ext, "zahnaerztlicheVersorgung", new BooleanType(zahnaerztlicheVersorgung));
		ExtensionUtils.addExtension(ext, "veranlassteLeistungen", new BooleanType(veranlassteLeistungen));
		ExtensionUtils.addExtension(ext, "stationaererBereich", new BooleanType(stationaererBereich));
		
		return ext;
	}

}
