/*
 * Models the complex gkv/onlinepruefung-egk extension, made of four named sub-extensions: ergebnis
 * and errorCode as CodeType, pruefzifferFachdienst as StringType and timestamp as DateTimeType.
 * from() checks the required parts and delegates to createExtension, which builds the parent with
 * the fixed URL and adds each part through ExtensionUtils. The getters read the parts back by the
 * same names and types.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

// Complex Extension
public class Gkvonlinepruefungegk implements FhirExtension {

	private static final String URL = "http://fhir.de/StructureDefinition/gkv/onlinepruefung-egk";
	
	private final Extension extension;
	
	private Gkvonlinepruefungegk(Extension extension) {
		this.extension = extension;
	}
	
	public static Gkvonlinepruefungegk from(
			String ergebnis,
			String pruefzifferFachdienst,
			String errorCode,
			DateTimeType timestamp) {
		
		// ergebnis, errorCode and timestamp must be non-null, or a NullPointerException is thrown;
		// pruefzifferFachdienst alone may be null and is still wrapped in a StringType.
		Objects.requireNonNull(ergebnis);
		Objects.requireNonNull(errorCode);
		Objects.requireNonNull(timestamp);
		
		Extension ext = createExtension(
				ergebnis, 
				pruefzifferFachdienst, 
				errorCode, 
				timestamp);
		return new Gkvonlinepruefungegk(ext);
	}
	
	public static Gkvonlinepruefungegk read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvonlinepruefungegk(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	public String getValueErgebnis() {
		return (String) ExtensionUtils.readExtension(CodeType.class, extension, "ergebnis")
				.getValue();
	}
	
	public String getValuePruefzifferFachdienst() {
		return (String) ExtensionUtils.readExtension(StringType.class, extension, "pruefzifferFachdienst")
				.getValue();
	}
	
	public String getValueErrorCode() {
		return (String) ExtensionUtils.readExtension(CodeType.class, extension, "errorCode")
				.getValue();
	}
	
	/**
	 * Unlike the other getters, this one returns the DateTimeType itself rather than an unwrapped
	 * value.
	 */
	public DateTimeType getValueTimestamp() {
		return ExtensionUtils.readExtension(DateTimeType.class, extension, "timestamp");
	}
	
	private static Extension createExtension(
			String ergebnis,
			String pruefzifferFachdienst,
			String errorCode,
			DateTimeType timestamp) {
		
		Extension ext = new Extension(URL);
		
		// Each part's wrapper type must match the class its getter passes to readExtension; for
		// example, CodeType is used both here and in getValueErgebnis.
		ExtensionUtils.addExtension(ext, "ergebnis", new CodeType(ergebnis));
		ExtensionUtils.addExtension(ext, "pruefzifferFachdienst", new StringType(pruefzifferFachdienst));
		ExtensionUtils.addExtension(ext, "errorCode", new CodeType(errorCode));
		ExtensionUtils.addExtension(ext, "timestamp", timestamp);
		
		return ext;
	}

}
