/*
 * Reads a FHIR R4 Device under BriveniaProfile.HILFSMITTEL for KbvPrAwHilfsmittel, exposing a
 * KBVVSAWHilfsmittelHilfsmittelart, a patientId and the produktname and produktnummer strings. The
 * constructor passes the resource up to BriveniaResourceReader, then calls convertFromFhir to set
 * these four fields. The getters return the fields unchanged, and toString uses
 * ConvertInterfaceToString.encodeHilfsmittel.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwHilfsmittel;

import org.hl7.fhir.r4.model.Device;

@SuppressWarnings("unused")
public class BriveniaHilfsmittelReader extends BriveniaResourceReader<Device>
	implements KbvPrAwHilfsmittel {
	private KBVVSAWHilfsmittelHilfsmittelart hilfsmittelart;
	private String patientId;
	private String produktname;
	/**
	 * Kept as a String, so a product number with leading zeros or letters, such as 0042A, passes
	 * through without any numeric parsing.
	 */
	private String produktnummer;

	public BriveniaHilfsmittelReader(Device ressource) {
		super(ressource, BriveniaProfile.HILFSMITTEL);
		convertFromFhir();
	}

	@Override
	public KBVVSAWHilfsmittelHilfsmittelart convertHilfsmittelart() {
		return hilfsmittelart;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public String convertProduktname() {
		return produktname;
	}

	@Override
	public String convertProduktnummer() {
		return produktnummer;
	}

	public void convertFromFhir() {
		hilfsmittelart = null;
		patientId = null;
		produktname = null;
		produktnummer = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeHilfsmittel(this);
	}
}
