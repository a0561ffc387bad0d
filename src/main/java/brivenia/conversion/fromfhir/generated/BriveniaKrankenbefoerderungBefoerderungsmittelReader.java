/*
 * Reads a FHIR R4 Device under BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL for
 * KbvPrAwKrankenbefoerderungBefoerderungsmittel. It exposes a patientId, a typ from
 * KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp and the
 * spezifizierungSonstigesBefoerderungsmittel string. The constructor hands the resource and
 * profile to BriveniaResourceReader, then runs convertFromFhir to set the three fields the getters
 * return. toString delegates to
 * ConvertInterfaceToString.encodeKrankenbefoerderungBefoerderungsmittel.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrankenbefoerderungBefoerderungsmittel;

import org.hl7.fhir.r4.model.Device;

@SuppressWarnings("unused")
public class BriveniaKrankenbefoerderungBefoerderungsmittelReader extends BriveniaResourceReader<Device>
	implements KbvPrAwKrankenbefoerderungBefoerderungsmittel {
	private String patientId;
	private String spezifizierungSonstigesBefoerderungsmittel;
	private KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ;

	public BriveniaKrankenbefoerderungBefoerderungsmittelReader(Device ressource) {
		super(ressource, BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL);
		convertFromFhir();
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public String convertSpezifizierungSonstigesBefoerderungsmittel() {
		return spezifizierungSonstigesBefoerderungsmittel;
	}

	@Override
	public KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp convertTyp() {
		return typ;
	}

	/**
	 * Sets typ to null along with the strings, so convertTyp returns null, not an enum constant.
	 * Code that uses its result in a switch must check for null first, because switching on a null
	 * enum throws NullPointerException.
	 */
	public void convertFromFhir() {
		patientId = null;
		spezifizierungSonstigesBefoerderungsmittel = null;
		typ = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrankenbefoerderungBefoerderungsmittel(this);
	}
}
