/*
 * Models the complex gkv/zuzahlungsstatus extension: a required Boolean status plus a list of
 * DateType entries under gueltigBis. createExtension builds the parent with the fixed URL, adds
 * status as one BooleanType sub-extension and hands the whole list to
 * ExtensionUtils.addMultipleExtensions. The getters use the same names, reading status back as a
 * single value and gueltigBis as a list.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.util.ExtensionUtils;

// Complex Extension
public class Gkvzuzahlungsstatus implements FhirExtension {

	private static final String URL = "http://fhir.de/StructureDefinition/gkv/zuzahlungsstatus";
	
	private final Extension extension;
	
	private Gkvzuzahlungsstatus(Extension extension) {
		this.extension = extension;
	}
	
	public static Gkvzuzahlungsstatus from(
			Boolean status,
			List<DateType> gueltigBis) {
		
		// Only status is required; gueltigBis is not checked here and is passed on as given.
		Objects.requireNonNull(status);
		
		Extension ext = createExtension(
				status,
				gueltigBis);
		return new Gkvzuzahlungsstatus(ext);
	}
	
	public static Gkvzuzahlungsstatus read(Extension ext) {
		if(ext==null || ! ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url");
		return new Gkvzuzahlungsstatus(ext);
	}
	
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		return extension;
	}

	public Boolean getValueStatus() {
		return  (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "status")
				.getValue();
	}
	
	/**
	 * Returns a list rather than one value, because gueltigBis is stored through
	 * addMultipleExtensions.
	 */
	public List<DateType> getValueGueltigBis() {
		return ExtensionUtils.readExtensions(DateType.class, extension, "gueltigBis");
	}
	
	private static Extension createExtension(
			Boolean status,
			List<DateType> gueltigBis) {
		
		Extension ext = new Extension(URL);
		
		ExtensionUtils.addExtension(ext, "status", new BooleanType(status));
		ExtensionUtils.addMultipleExtensions(ext, "gueltigBis", gueltigBis);
		
		return ext;
	}

}
