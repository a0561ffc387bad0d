package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

/**
 * Wraps an extension with a repeatable aktuelle_Taetigkeit string entry and an arbeitgeber
 * reference. Neither argument is checked in from.
 */
public final class KbvExAwPatientAktuelleTaetigkeit implements FhirExtension {
	
	/**
	* The fixed canonical URL of the FHIR extension.
	*/
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Aktuelle_Taetigkeit";
	
	private final Extension extension;
	private KbvExAwPatientAktuelleTaetigkeit(Extension extension){
		this.extension = extension;
	}
	
	/**
	* Create a new KbvExAwPatientAktuelleTaetigkeit in its default profile.
	*/
	public static KbvExAwPatientAktuelleTaetigkeit from(
	List<String> aktuelleTaetigkeit,
	Reference arbeitgeber){
		
		
		Extension ext = createExtension(aktuelleTaetigkeit,
		arbeitgeber);
		
		return new KbvExAwPatientAktuelleTaetigkeit(ext);
	}
	
	/**
	* Try to read the given {@link Extension} as instance of this class.
	*
	* @param ext The {@link Extension} in its default profile.
	* @return the new instance of the Extension
	*/
	public static KbvExAwPatientAktuelleTaetigkeit read(Extension ext){
		// Only the url is checked. The given extension is wrapped without copying.
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwPatientAktuelleTaetigkeit(ext);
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
	* Aktuelle Tätigkeit
	*/
	public List<String> getValueAktuelleTaetigkeit(){
		// Each stored StringType is unwrapped, so callers get plain strings back.
		return ExtensionUtils.readExtensions(
		StringType.class,
		this.extension, 
		"aktuelle_Taetigkeit"
		).stream()
		.map(e -> e.getValue())
		.collect(Collectors.toList());
	}
	
	/**
	* Arbeitgeber
	*/
	public Reference getValueArbeitgeber(){
		return ExtensionUtils.readExtension(
		Reference.class,
		this.extension, 
		"arbeitgeber"
		);
	}
	
	private static Extension createExtension(
	List<String> aktuelleTaetigkeit,
	Reference arbeitgeber){
		final Extension ext = new Extension(URL);
		
		// A null list throws NullPointerException on stream(). Each string gets its own
		// StringType, so a list of two strings is passed on as two StringType values.
		ExtensionUtils.addMultipleExtensions(ext, "aktuelle_Taetigkeit", aktuelleTaetigkeit.stream()
		.map(e -> new StringType(e))
		.collect(Collectors.toList()));
		ExtensionUtils.addExtension(ext, "arbeitgeber", arbeitgeber);
		
		return ext;
	}
}
