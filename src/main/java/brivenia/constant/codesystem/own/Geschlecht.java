package brivenia.constant.codesystem.own;

import brivenia.constant.codesystem.codesystem.GenderAmtlichDE;
import brivenia.constant.extension.GenderAmtlichDe;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Enumeration;
import org.hl7.fhir.r4.model.Enumerations.AdministrativeGender;
import org.hl7.fhir.r4.model.Enumerations.AdministrativeGenderEnumFactory;
import org.hl7.fhir.r4.model.Extension;

/**
 * Gender of a person as the practice system keeps it. FHIR knows only male, female, other and
 * unknown, so DIVERS and UNBESTIMMT are written as other with the gender-amtlich-de extension
 * (code D or X), as the German base profiles ask. NULL stands for a gender that is not given.
 */
public enum Geschlecht {

	MAENNLICH(AdministrativeGender.MALE, null, "männlich"),
	WEIBLICH(AdministrativeGender.FEMALE, null, "weiblich"),
	DIVERS(AdministrativeGender.OTHER, GenderAmtlichDE.D, "divers"),
	UNBESTIMMT(AdministrativeGender.OTHER, GenderAmtlichDE.X, "unbestimmt"),
	UNBEKANNT(AdministrativeGender.UNKNOWN, null, "unbekannt"),
	/**
	 * No gender: its element and its card extension carry no value.
	 */
	NULL(null, null, "");

	private static final String ADMINISTRATIVE_GENDER_SYSTEM = "http://hl7.org/fhir/administrative-gender";
	private static final String KARTENDATEN_URL = "geschlecht";

	private final AdministrativeGender gender;
	private final GenderAmtlichDE genderAmtlich;
	private final String display;

	Geschlecht(final AdministrativeGender gender, final GenderAmtlichDE genderAmtlich, final String display) {
		this.gender = gender;
		this.genderAmtlich = genderAmtlich;
		this.display = display;
	}

	/**
	 * Reads the gender element of a Patient, Practitioner, RelatedPerson or Person. Other without a
	 * gender-amtlich-de code X is read as DIVERS; an element without value gives NULL.
	 */
	public static Geschlecht fromGenderElement(final Enumeration<AdministrativeGender> element) {
		if (element == null || element.getValue() == null) {
			return NULL;
		}
		switch (element.getValue()) {
			case MALE:
				return MAENNLICH;
			case FEMALE:
				return WEIBLICH;
			case UNKNOWN:
				return UNBEKANNT;
			case OTHER:
				final Extension ext = element.getExtensionByUrl(GenderAmtlichDe.URL);
				final boolean unbestimmt = ext != null && ext.getValue() instanceof Coding
						&& GenderAmtlichDE.X.getCode().equals(((Coding) ext.getValue()).getCode());
				return unbestimmt ? UNBESTIMMT : DIVERS;
			default:
				return NULL;
		}
	}

	/**
	 * The gender element to set on a resource; DIVERS and UNBESTIMMT carry the gender-amtlich-de
	 * extension.
	 */
	public Enumeration<AdministrativeGender> toFhirGenderElement() {
		final Enumeration<AdministrativeGender> element = new Enumeration<>(new AdministrativeGenderEnumFactory());
		if (gender != null) {
			element.setValue(gender);
		}
		if (genderAmtlich != null) {
			element.addExtension(GenderAmtlichDe.from(genderAmtlich.toCoding()).getExtension());
		}
		return element;
	}

	/**
	 * The sub-extension "geschlecht" of the insurance card data (Versichertendaten); DIVERS and
	 * UNBESTIMMT are coded in gender-amtlich-de, the others in administrative-gender.
	 */
	public Extension toKartendatenExtension() {
		final Extension ext = new Extension(KARTENDATEN_URL);
		if (genderAmtlich != null) {
			ext.setValue(genderAmtlich.toCoding());
		} else if (gender != null) {
			ext.setValue(new Coding(ADMINISTRATIVE_GENDER_SYSTEM, gender.toCode(), gender.getDisplay()));
		}
		return ext;
	}

	@Override
	public String toString() {
		return display;
	}
}
