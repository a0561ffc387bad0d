package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

/**
 * Wraps an extension with a repeatable religionszugehoerigkeit string entry. The list passed to
 * from is not checked there.
 */
public final class KbvExAwPatientZusatzinformationen implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Zusatzinformationen";
	
	private final Extension extension;
	private KbvExAwPatientZusatzinformationen(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPatientZusatzinformationen in its default profile.
	*/
	public static KbvExAwPatientZusatzinformationen from(
	List<String> religionszugehoerigkeit){
		
		
		Extension ext = createExtension(religionszugehoerigkeit);
		
		return new KbvExAwPatientZusatzinformationen(ext);
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPatientZusatzinformationen read(Extension ext){
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPatientZusatzinformationen(ext);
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
	* Religionszugehörigkeit
	*/
	public List<String> getValueReligionszugehoerigkeit(){
		// Unwraps each stored StringType, so callers get plain strings back.
		return ExtensionUtils.readExtensions(
		StringType.class,
		this.extension, 
		"religionszugehoerigkeit"
		).stream()
		.map(e -> e.getValue())
		.collect(Collectors.toList());
	}
	
	private static Extension createExtension(
	List<String> religionszugehoerigkeit){
		final Extension ext = new Extension(URL);
		
		// A null list throws NullPointerException on stream(). Each string is wrapped in its own
		// StringType before being passed on.
		ExtensionUtils.addMultipleExtensions(ext, "religionszugehoerigkeit", religionszugehoerigkeit.stream()
		.map(e -> new StringType(e))
		.collect(Collectors.toList()));
		
		return ext;
	}
}
