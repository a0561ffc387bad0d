/*
 * Wraps a FHIR R4 extension, keyed by the URL constant, that holds one "element" URL sub-extension
 * and a list of "begruendung" string sub-extensions. from() builds a new extension through
 * createExtension. read() wraps an existing extension after checking its URL. The getters pull the
 * sub-extensions back out through ExtensionUtils, and getExtension returns a copy, so callers
 * cannot change the wrapped object through it.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.UrlType;

import fhir.type.util.ExtensionUtils;

/**
 * Extension definition
 * <p>
 * Report-Import-Information
 * <p>
 * URL: <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Report_Import_Information" >https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Report_Import_Information</a>
 */
public final class KbvExAwReportImportInformation implements FhirExtension
{
	/**
	 * The URL of the extension
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Report_Import_Information";

	/**
	 * The wrapped extension, fixed at construction and only handed out as a copy.
	 */
	private final Extension extension;

	private KbvExAwReportImportInformation(final Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * Both arguments must be non-null; a null one throws NullPointerException before any extension
	 * is built.
	 */
	public static KbvExAwReportImportInformation from(final UrlType element, final List<String> begruendung)
	{
		Objects.requireNonNull(element);
		Objects.requireNonNull(begruendung);
		final Extension ext = createExtension(element, begruendung);
		return new KbvExAwReportImportInformation(ext);
	}

	/**
	 * The extension is wrapped as it is, not copied, so later changes the caller makes to it show
	 * up in the getters.
	 */
	public static KbvExAwReportImportInformation read(final Extension ext)
	{
		if (ext == null || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		return new KbvExAwReportImportInformation(ext);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getUrl()
	{
		return URL;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Extension getExtension()
	{
		return this.extension.copy();
	}

	public UrlType getValueElement()
	{
		return ExtensionUtils.readExtension(UrlType.class, this.extension, "element");
	}

	/**
	 * Turns each begruendung StringType into its plain String, keeping the order in which
	 * ExtensionUtils returns them.
	 */
	public List<String> getValueBegruendung()
	{
		return ExtensionUtils.readExtensions(StringType.class, this.extension, "begruendung").stream()
				.map(e -> e.getValue()).collect(Collectors.toList());
	}

	/**
	 * Adds the element sub-extension first, then one begruendung sub-extension per list entry, in
	 * list order.
	 */
	private static Extension createExtension(final UrlType element, final List<String> begruendung)
	{
		final Extension ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "element", element);
		ExtensionUtils.addMultipleExtensions(ext, "begruendung",
				begruendung.stream().map(e -> new StringType(e)).collect(Collectors.toList()));
		return ext;
	}
}
