/*
 * Lists the codes that a German-basis FHIR value set for insurance types accepts. Each constant
 * carries its code system URI, code, German display text and version. The constants come from
 * three code systems. A static map built from the constants lets fromCode and fromCodeableConcept
 * find a constant by its code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This value and the URL field must be kept identical.
 */
@FhirUrl("http://fhir.de/ValueSet/versicherungsart-de-basis")
public enum VersicherungsartDeBasis implements ICodeSystem
	{
		//Code System: http://fhir.de/CodeSystem/versicherungsart-de-basis
		GKV("http://fhir.de/CodeSystem/versicherungsart-de-basis", "GKV", "gesetzliche Krankenversicherung",
			null),
		PKV("http://fhir.de/CodeSystem/versicherungsart-de-basis", "PKV", "private Krankenversicherung",
			null),
		BG("http://fhir.de/CodeSystem/versicherungsart-de-basis", "BG", "Berufsgenossenschaft", null),
		SEL("http://fhir.de/CodeSystem/versicherungsart-de-basis", "SEL", "Selbstzahler", null),
		SOZ("http://fhir.de/CodeSystem/versicherungsart-de-basis", "SOZ", "Sozialamt", null),
		GPV("http://fhir.de/CodeSystem/versicherungsart-de-basis", "GPV", "gesetzliche Pflegeversicherung", null),
		PPV("http://fhir.de/CodeSystem/versicherungsart-de-basis", "PPV", "private Pflegeversicherung", null),
		BEI("http://fhir.de/CodeSystem/versicherungsart-de-basis", "BEI", "Beihilfe", null),

		//Code System: https://fhir.kbv.de/CodeSystem/KBV_CS_FOR_Payor_Type_KBV
		SKT("https://fhir.kbv.de/CodeSystem/KBV_CS_FOR_Payor_Type_KBV", "SKT", "Sonstige Kostenträger", null),
		/**
		 * Belongs to a different code system than the eight constants above it, so getSystem
		 * returns a different URI for SKT and UK.
		 */
		UK("https://fhir.kbv.de/CodeSystem/KBV_CS_FOR_Payor_Type_KBV", "UK", "Unfallkassen", null),

		//Code System: http://terminology.hl7.org/CodeSystem/v3-NullFlavor
		UNK("http://terminology.hl7.org/CodeSystem/v3-NullFlavor", "UNK", null, null);

	private static final String URL = "http://fhir.de/ValueSet/versicherungsart-de-basis";
	private final String system, code, display, version;
	/**
	 * Built after the constants exist and keyed by getCode. All eleven codes are distinct, so the
	 * merge function that keeps the first entry never runs with the current constants.
	 */
	private static final Map<String, VersicherungsartDeBasis> CODE_TO_ENUM =
		Stream.of(VersicherungsartDeBasis.values())
			.collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	VersicherungsartDeBasis(final String system, final String code, final String display, final String version)
		{
		this.system = system;
		this.code = code;
		this.display = display;
		this.version = version;
		}

	public static VersicherungsartDeBasis fromCode(final String code)
		{
		return CODE_TO_ENUM.get(code);
		}

	/**
	 * Only the first coding's code is looked up and its system is ignored. For example, code "UK"
	 * under any system gives UK, and an unknown code gives null. A null cc throws
	 * NullPointerException.
	 */
	public static VersicherungsartDeBasis fromCodeableConcept(final CodeableConcept cc)
		{
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
		}

	@Override
	public String getSystem()
		{
		return system;
		}

	@Override
	public String getCode()
		{
		return code;
		}

	@Override
	public String getDisplay()
		{
		return display;
		}

	@Override
	public String getVersion()
		{
		return version;
		}

	@Override
	public String toString()
		{
		// Yields the display text, so GKV prints as "gesetzliche Krankenversicherung" rather than
		// "GKV".
		return display;
		}

	public String getUrl()
		{
		return URL;
		}
	}
