/*
 * Wraps one FHIR extension for the profile at URL, made of named sub-extensions, one per accident
 * detail. from hands its thirteen arguments to createExtension, which builds the parent extension
 * under URL and adds each detail as a sub-extension under a fixed key. read instead adopts an
 * existing extension after checking its URL. Both paths end in the private constructor, so each
 * instance holds one Extension that every getter queries by the same keys createExtension writes,
 * and getExtension hands out only copies of it.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

/**
 * Profile: KBV_EX_AW_Unfall_Zusatzinfo
 */
public final class KbvExAwUnfallZusatzinfo implements FhirExtension
{

	/**
	 * Canonical profile URL: createExtension sets it on the parent, and read requires an incoming
	 * extension to carry exactly this string, compared case-sensitively by equals.
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unfall_Zusatzinfo";


	/**
	 * Parent extension whose sub-extensions hold the values; it is never reassigned and leaves the
	 * class only as a copy.
	 */
	private final Extension extension;


	/**
	 * Private, so instances come only from from, which builds the extension under URL, or from
	 * read, which has checked URL.
	 */
	private KbvExAwUnfallZusatzinfo(Extension extension)
	{
		this.extension = extension;
	}

	/**
	 * String and Boolean arguments are wrapped in StringType and BooleanType by createExtension.
	 * Reference and DateTimeType arguments go in as given, and the physician list is handed to
	 * addMultipleExtensions under one key and read back as a list by its matching getter.
	 */
	public static KbvExAwUnfallZusatzinfo from(Reference unfallort,
		Reference weiterbehandlungErfolgtDurch,
		String ergebenSichZweifelAnEinemArbeitsunfallAusHergangUndBefund,
		Boolean allgemeineBesondereBehandlung, Boolean ambulantStationaer,
		String verhaltenDerVersichertenPersonNachDemUnfall,
		DateTimeType endeDerArbeitszeit, String beurteilungDerArbeitsfaehigkeit,
		Reference unfallbetrieb,
		List<Reference> folgendeAerzteSindZurKlaerungDerDiagnoseOderWeiterbehandlungNotwendig,
		DateTimeType beginnDerArbeitszeit,
		String angabenZumUnfallhergangUndZurTaetigkeit,
		String artDerErstenNichtZuDerFachgruppeDesBehandelndenArztesSpezifizierteVersorgung)
	{
		Extension ext = createExtension(unfallort, weiterbehandlungErfolgtDurch,
			ergebenSichZweifelAnEinemArbeitsunfallAusHergangUndBefund,
			allgemeineBesondereBehandlung, ambulantStationaer,
			verhaltenDerVersichertenPersonNachDemUnfall, endeDerArbeitszeit,
			beurteilungDerArbeitsfaehigkeit, unfallbetrieb,
			folgendeAerzteSindZurKlaerungDerDiagnoseOderWeiterbehandlungNotwendig,
			beginnDerArbeitszeit, angabenZumUnfallhergangUndZurTaetigkeit,
			artDerErstenNichtZuDerFachgruppeDesBehandelndenArztesSpezifizierteVersorgung);
		return new KbvExAwUnfallZusatzinfo(ext);
	}

	/**
	 * Keeps the given extension as is rather than copying it; only the parent URL is checked here,
	 * and sub-extensions are first looked at when a getter reads them.
	 */
	public static KbvExAwUnfallZusatzinfo read(Extension ext)
	{
		// Null and a wrong URL fail alike; the message shows the URL found, or null when the
		// extension itself was null.
		if ((ext == null) || !ext.getUrl().equals(URL))
		{
			throw new RuntimeException(
				"Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}

		return new KbvExAwUnfallZusatzinfo(ext);
	}

	@Override
	public String getUrl()
	{
		return URL;
	}

	@Override
	public Extension getExtension()
	{
		// Returns a copy, so callers that modify or attach the result do not change the extension
		// this wrapper reads from.
		return extension.copy();
	}

	/**
	 * Each getter reads the sub-extension under the same key createExtension used for that
	 * argument; changing a key on only one side makes the getter miss the value.
	 */
	public Reference getValueUnfallort()
	{
		return ExtensionUtils.readExtension(Reference.class, extension, "unfallort");
	}

	public Reference getValueWeiterbehandlungErfolgtDurch()
	{
		return ExtensionUtils.readExtension(Reference.class, extension,
			"weiterbehandlung_erfolgt_durch");
	}

	/**
	 * String getters unwrap the StringType that createExtension put around the argument and return
	 * the plain Java String.
	 */
	public String getValueErgebenSichZweifelAnEinemArbeitsunfallAusHergangUndBefund()
	{
		return ExtensionUtils
			.readExtension(StringType.class, extension,
				"ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund")
			.getValue();
	}

	/**
	 * Boolean getters likewise unwrap the BooleanType, so a Boolean passed to from comes back as
	 * the same true or false.
	 */
	public Boolean getValueAllgemeineBesondereBehandlung()
	{
		return ExtensionUtils.readExtension(BooleanType.class, extension,
			"allgemeine_besondere_Behandlung").getValue();
	}

	public Boolean getValueAmbulantStationaer()
	{
		return ExtensionUtils.readExtension(BooleanType.class, extension, "ambulant_stationaer")
			.getValue();
	}

	public String getValueVerhaltenDerVersichertenPersonNachDemUnfall()
	{
		return ExtensionUtils
			.readExtension(StringType.class, extension,
				"verhalten_der_versicherten_Person_nach_dem_Unfall")
			.getValue();
	}

	/**
	 * Date-time values are stored unwrapped, so this returns a DateTimeType, not a java.util.Date.
	 */
	public DateTimeType getValueEndeDerArbeitszeit()
	{
		return ExtensionUtils.readExtension(DateTimeType.class, extension, "ende_der_Arbeitszeit");
	}

	public String getValueBeurteilungDerArbeitsfaehigkeit()
	{
		return ExtensionUtils.readExtension(StringType.class, extension,
			"beurteilung_der_arbeitsfaehigkeit").getValue();
	}

	public Reference getValueUnfallbetrieb()
	{
		return ExtensionUtils.readExtension(Reference.class, extension, "unfallbetrieb");
	}

	/**
	 * The only multi-valued entry: readExtensions collects the references stored under this key as
	 * a list, matching the addMultipleExtensions call in createExtension.
	 */
	public List<Reference> getValueFolgendeAerzteSindZurKlaerungDerDiagnoseOderWeiterbehandlungNotwendig()
	{
		return ExtensionUtils.readExtensions(Reference.class, extension,
			"folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig");
	}

	public DateTimeType getValueBeginnDerArbeitszeit()
	{
		return ExtensionUtils.readExtension(DateTimeType.class, extension, "beginn_der_Arbeitszeit");
	}

	public String getValueAngabenZumUnfallhergangUndZurTaetigkeit()
	{
		return ExtensionUtils
			.readExtension(StringType.class, extension,
				"angaben_zum_Unfallhergang_und_zur_Taetigkeit")
			.getValue();
	}

	public String getValueArtDerErstenNichtZuDerFachgruppeDesBehandelndenArztesSpezifizierteVersorgung()
	{
		return ExtensionUtils
			.readExtension(StringType.class, extension,
				"art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung")
			.getValue();
	}

	/**
	 * Builds the parent under URL and adds the sub-extensions one after another; these key strings
	 * are what the getters depend on, so each must stay identical to the string in its getter.
	 */
	private static Extension createExtension(Reference unfallort,
		Reference weiterbehandlungErfolgtDurch,
		String ergebenSichZweifelAnEinemArbeitsunfallAusHergangUndBefund,
		Boolean allgemeineBesondereBehandlung, Boolean ambulantStationaer,
		String verhaltenDerVersichertenPersonNachDemUnfall,
		DateTimeType endeDerArbeitszeit, String beurteilungDerArbeitsfaehigkeit,
		Reference unfallbetrieb,
		List<Reference> folgendeAerzteSindZurKlaerungDerDiagnoseOderWeiterbehandlungNotwendig,
		DateTimeType beginnDerArbeitszeit,
		String angabenZumUnfallhergangUndZurTaetigkeit,
		String artDerErstenNichtZuDerFachgruppeDesBehandelndenArztesSpezifizierteVersorgung)
	{
		// Passing URL to the constructor sets the parent's url, which is what read checks when
		// this extension is wrapped again.
		var ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "unfallort", unfallort);
		ExtensionUtils.addExtension(ext, "weiterbehandlung_erfolgt_durch",
			weiterbehandlungErfolgtDurch);
		ExtensionUtils.addExtension(ext,
			"ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund",
			new StringType(ergebenSichZweifelAnEinemArbeitsunfallAusHergangUndBefund));
		ExtensionUtils.addExtension(ext, "allgemeine_besondere_Behandlung",
			new BooleanType(allgemeineBesondereBehandlung));
		ExtensionUtils.addExtension(ext, "ambulant_stationaer",
			new BooleanType(ambulantStationaer));
		ExtensionUtils.addExtension(ext,
			"verhalten_der_versicherten_Person_nach_dem_Unfall",
			new StringType(verhaltenDerVersichertenPersonNachDemUnfall));
		ExtensionUtils.addExtension(ext, "ende_der_Arbeitszeit", endeDerArbeitszeit);
		ExtensionUtils.addExtension(ext, "beurteilung_der_arbeitsfaehigkeit",
			new StringType(beurteilungDerArbeitsfaehigkeit));
		ExtensionUtils.addExtension(ext, "unfallbetrieb", unfallbetrieb);
		// Unlike the other entries, the list goes through addMultipleExtensions so that several
		// references share one key.
		ExtensionUtils.addMultipleExtensions(ext,
			"folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig",
			folgendeAerzteSindZurKlaerungDerDiagnoseOderWeiterbehandlungNotwendig);
		ExtensionUtils.addExtension(ext, "beginn_der_Arbeitszeit", beginnDerArbeitszeit);
		ExtensionUtils.addExtension(ext, "angaben_zum_Unfallhergang_und_zur_Taetigkeit",
			new StringType(angabenZumUnfallhergangUndZurTaetigkeit));
		ExtensionUtils.addExtension(ext,
			"art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung",
			new StringType(
				artDerErstenNichtZuDerFachgruppeDesBehandelndenArztesSpezifizierteVersorgung));
		return ext;
	}
}
