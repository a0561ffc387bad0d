/*
 * Wraps a FHIR Extension that holds seven sub-entries about outpatient treatment, all stored under
 * URL. from passes its seven arguments to createExtension, which writes one sub-entry per argument
 * under a fixed string key. read adopts an existing Extension after checking only its url. Each
 * getter looks up the same key. Quantity values come back as the stored objects, while string and
 * boolean values are unwrapped from their FHIR primitive wrappers.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrankenbefoerderungReasoncodeZusatz implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ReasonCode_Zusatz";

	/**
	 * The wrapped Extension, shared and never replaced; read keeps the caller's object rather than
	 * a copy, so outside changes to it reach the getters.
	 */
	private final Extension extension;

	private KbvExAwKrankenbefoerderungReasoncodeZusatz(Extension extension) {
		this.extension = extension;
	}

	/**
	 * The arguments go to createExtension in the same order as its parameters. Two share a type
	 * (Quantity, and String or Boolean), so swapping two of them compiles but files values under
	 * the wrong keys.
	 */
	public static KbvExAwKrankenbefoerderungReasoncodeZusatz from(String ambulanteBehandlungVoraussichtlicheBehandlungsdauer, Quantity ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlProWoche, String ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall, Boolean ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen, Quantity ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlMonate, Boolean ambulanteBehandlungHochfrequenteBehandlungGemaessAnlage2, String ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige) {
		var ext = createExtension(ambulanteBehandlungVoraussichtlicheBehandlungsdauer, ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlProWoche, ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall, ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen, ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlMonate, ambulanteBehandlungHochfrequenteBehandlungGemaessAnlage2, ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige);
		return new KbvExAwKrankenbefoerderungReasoncodeZusatz(ext);
	}

	public static KbvExAwKrankenbefoerderungReasoncodeZusatz read(Extension ext) {
		// Only the url is compared; whether the seven sub-entries exist is not checked here. A
		// wrong url fails with a message that includes the url it found.
		if (ext == null || !ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		return new KbvExAwKrankenbefoerderungReasoncodeZusatz(ext);
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		// HAPI's copy() is deep, so callers can change the returned extension without affecting
		// later getter results.
		return extension.copy();
	}

	public String getValueAmbulanteBehandlungVoraussichtlicheBehandlungsdauer() {
		// This getter and the other string and boolean getters call getValue() on the wrapper that
		// readExtension returns, so they return plain Java values. The Quantity getters hand back
		// the stored object itself.
		return ExtensionUtils.readExtension(StringType.class, extension, "ambulante_Behandlung_voraussichtliche_Behandlungsdauer").getValue();
	}

	public Quantity getValueAmbulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlProWoche() {
		// Quantity is returned as stored, with no unwrapping, matching createExtension, which adds
		// the Quantity argument directly without wrapping it.
		return ExtensionUtils.readExtension(Quantity.class, extension, "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche");
	}

	public String getValueAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall() {
		return ExtensionUtils.readExtension(StringType.class, extension, "ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall").getValue();
	}

	public Boolean getValueAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen() {
		return ExtensionUtils.readExtension(BooleanType.class, extension, "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen").getValue();
	}

	public Quantity getValueAmbulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlMonate() {
		return ExtensionUtils.readExtension(Quantity.class, extension, "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate");
	}

	public Boolean getValueAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2() {
		return ExtensionUtils.readExtension(BooleanType.class, extension, "ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2").getValue();
	}

	public String getValueAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige() {
		return ExtensionUtils.readExtension(StringType.class, extension, "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige").getValue();
	}

	/**
	 * The key strings here must match the getters' keys character for character, including case,
	 * such as "Dauerhafte" versus "voraussichtliche". A key changed in only one place silently
	 * breaks the round trip.
	 */
	private static Extension createExtension(String ambulanteBehandlungVoraussichtlicheBehandlungsdauer, Quantity ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlProWoche, String ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall, Boolean ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen, Quantity ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlMonate, Boolean ambulanteBehandlungHochfrequenteBehandlungGemaessAnlage2, String ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige) {
		var ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "ambulante_Behandlung_voraussichtliche_Behandlungsdauer", new StringType(ambulanteBehandlungVoraussichtlicheBehandlungsdauer));
		ExtensionUtils.addExtension(ext, "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche", ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlProWoche);
		ExtensionUtils.addExtension(ext, "ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall", new StringType(ambulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall));
		ExtensionUtils.addExtension(ext, "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen", new BooleanType(ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen));
		ExtensionUtils.addExtension(ext, "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate", ambulanteBehandlungVoraussichtlicheBehandlungsfrequenzAnzahlMonate);
		ExtensionUtils.addExtension(ext, "ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2", new BooleanType(ambulanteBehandlungHochfrequenteBehandlungGemaessAnlage2));
		ExtensionUtils.addExtension(ext, "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige", new StringType(ambulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige));
		return ext;	}

}
