/*
 * Models the complex gkv/ruhender-leistungsanspruch extension with two named parts, a Period under
 * dauer and a Coding under art. from() requires both, and createExtension builds the parent
 * Extension with the fixed URL and attaches them through ExtensionUtils. The getters fetch the
 * parts back by name as Period and Coding objects.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;

import fhir.type.util.ExtensionUtils;

// Complex Extension
public class Gkvruhenderleistungsanspruch implements FhirExtension {

	private static final String URL = "http://fhir.de/StructureDefinition/gkv/ruhender-leistungsanspruch";
	
	private final Extension extension;
	
	private Gkvruhenderleistungsanspruch(Extension extension) {
		this.extension = extension;
	}
	
	public static Gkvruhenderleistungsanspruch from(
			Period dauer,
			Coding art) {
		
		// Both parts are mandatory: a null dauer or art throws NullPointerException before any
		// Extension is built.
		Objects.requireNonNull(dauer);
		Objects.requireNonNull(art);
		
		Extension ext = createExtension(
				dauer,
				art);
		return new Gkvruhenderleistungsanspruch(ext);
	}
	
	public static Gkvruhenderleistungsanspruch read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvruhenderleistungsanspruch(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	public Period getValueDauer() {
		return  ExtensionUtils.readExtension(Period.class, extension, "dauer");
	}
	
	public Coding getValueArt() {
		return ExtensionUtils.readExtension(Coding.class, extension, "art");
	}
	
	private static Extension createExtension(
			Period dauer,
			Coding art) {
		
		Extension ext = new Extension(URL);
		
		// The names dauer and art must match the names used by the getters.
		ExtensionUtils.addExtension(ext, "dauer", dauer);
		ExtensionUtils.addExtension(ext, "art", art);
		
		return ext;
	}

}
