package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaFhirInterface;

import org.hl7.fhir.r4.model.Device;

/**
 * A material or thing (Material/Sache) on a FHIR Device, for example one that a bill's material
 * costs point at. The filler needs the manufacturer and the name, and throws if either is null.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Material_Sache|1.2.0")
public interface KbvPrAwMaterialSache extends BriveniaFhirInterface {

	/**
	 * Name des Herstellers<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Device.manufacturer")
	String getNameDesHerstellers();

	/**
	 * Name des Materials oder der Sache<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Device.deviceName.name")
	String getMaterialOderSachName();

	/**
	 * Artikelnummer<br>
	 * 0..1
	 */
	@FhirHierarchy("Device.modelNumber")
	String getArtikelnummer();

	/**
	 * Aufbewahrungsort, als Text<br>
	 * 0..1
	 */
	@FhirHierarchy("Device.location.display")
	String getAufbewahrungsOrt();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.MATERIAL_SACHE;
	}

	@Override
	default Device toFhir() {
		return new KbvPrAwMaterialSacheFiller(this).toFhir();
	}

	static KbvPrAwMaterialSache from(Device device) {
		return new KbvPrAwMaterialSacheReader(device);
	}
}
