/*
 * Wraps a FHIR Extension that holds a reference and a free-text string as two named sub-entries
 * under URL. from builds a new Extension through createExtension, while read adopts an existing
 * one after checking only its url. The getters then look up each sub-entry by the same key that
 * createExtension writes.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrankenbefoerderungPerformerBegruednung implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Performer_Begruednung";

	/**
	 * read stores the caller's own object here, so changes the caller later makes to it show up in
	 * the getters.
	 */
	private final Extension extension;

	private KbvExAwKrankenbefoerderungPerformerBegruednung(Extension extension) {
		this.extension = extension;
	}

	public static KbvExAwKrankenbefoerderungPerformerBegruednung from(Reference referenz, String freitext) {
		var ext = createExtension(referenz, freitext);
		return new KbvExAwKrankenbefoerderungPerformerBegruednung(ext);
	}

	public static KbvExAwKrankenbefoerderungPerformerBegruednung read(Extension ext) {
		// Sub-entries are not checked, so an extension with the right url and missing content
		// still passes.
		if (ext == null || !ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		return new KbvExAwKrankenbefoerderungPerformerBegruednung(ext);
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		// HAPI's copy() is deep, so editing the result leaves this wrapper unchanged.
		return extension.copy();
	}

	public Reference getValueReferenz() {
		return ExtensionUtils.readExtension(Reference.class, extension, "referenz");
	}

	public String getValueFreitext() {
		// The key must match the one written in createExtension, or this lookup no longer finds
		// the stored text.
		return ExtensionUtils.readExtension(StringType.class, extension, "freitext").getValue();
	}

	private static Extension createExtension(Reference referenz, String freitext) {
		var ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "referenz", referenz);
		ExtensionUtils.addExtension(ext, "freitext", new StringType(freitext));
		return ext;	}

}
