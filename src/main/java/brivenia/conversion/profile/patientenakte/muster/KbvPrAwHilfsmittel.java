/*
 * Maps an aid onto a FHIR Device: a required product name in deviceName, an optional model number
 * and a required aid type coded from a value set. toFhir and from link it to its Filler and
 * Reader.
 */
package brivenia.conversion.profile.patientenakte.muster;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.conversion.fromfhir.patientenakte.BriveniaHilfsmittelReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.muster.KbvPrAwHilfsmittelFiller;

import org.hl7.fhir.r4.model.Device;

/**
 * Aid profile on a FHIR Device. It extends BriveniaPatientResource directly rather than BriveniaMuster,
 * so it carries no encounter reference.
 */
public interface KbvPrAwHilfsmittel extends BriveniaPatientResource {

	@Required
	@FhirHierarchy( "Device.deviceName.name" )
	String convertProduktname();

	@FhirHierarchy( "Device.modelNumber" )
	String convertProduktnummer();

	@Required
	@FhirHierarchy( "Device.type.coding" )
	KBVVSAWHilfsmittelHilfsmittelart convertHilfsmittelart();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.HILFSMITTEL;
	}

	@Override
	default Device toFhir() {
		return new KbvPrAwHilfsmittelFiller( this ).toFhir();
	}

	/**
	 * Wraps the given Device in a Reader that answers these getters; toFhir above goes the other
	 * way through the Filler.
	 */
	static KbvPrAwHilfsmittel from( final Device device ) { return new BriveniaHilfsmittelReader( device ); }
}
