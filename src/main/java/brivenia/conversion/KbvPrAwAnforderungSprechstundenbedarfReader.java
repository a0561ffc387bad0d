/*
 * Turns a FHIR SupplyRequest into the KbvPrAwAnforderungSprechstundenbedarf view. The constructor
 * passes the resource and profile to BriveniaResourceReader and runs convertFromFhir, which copies
 * each value into a field that the getters then return. It reads from the places the filler
 * writes: the occurrence date, the requester, the category and the item Reference.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.SupplyRequest;

final class KbvPrAwAnforderungSprechstundenbedarfReader
	extends BriveniaResourceReader<SupplyRequest>
	implements KbvPrAwAnforderungSprechstundenbedarf {

	private Date anforderungsdatum;

	private FhirReference2 behandelnderRef;

	/**
	 * Holds the requester display, which getBehandelnderName returns.
	 */
	private String behandelnderInfo;

	private KBVVSAWArzneimittelart arzneimittelart;

	private String medikamentAlsText;

	private FhirReference2 medikamentReferenz;

	public KbvPrAwAnforderungSprechstundenbedarfReader(SupplyRequest supplyRequest) {
		super(supplyRequest, BriveniaProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF);
		convertFromFhir();
	}

	@Override
	public Date getAnforderungsdatum() {
		return anforderungsdatum;
	}

	@Override
	public FhirReference2 getBehandelnderRef() {
		return behandelnderRef;
	}

	@Override
	public String getBehandelnderName() {
		return behandelnderInfo;
	}

	@Override
	public KBVVSAWArzneimittelart getArzneimittelart() {
		return arzneimittelart;
	}

	@Override
	public String getMedikamentAlsText() {
		return medikamentAlsText;
	}

	@Override
	public FhirReference2 getMedikamentReferenz() {
		return medikamentReferenz;
	}

	public void convertFromFhir() {
		// HAPI's typed getter expects the occurrence as a dateTime, which is the form the filler
		// writes.
		anforderungsdatum = res.getOccurrenceDateTimeType().getValue();
		readRequester();
		arzneimittelart = KBVVSAWArzneimittelart.fromCodeableConcept(res.getCategory());
		// Text and reference both come from the one item Reference, as the filler writes them, so
		// either may be null while the other is set.
		medikamentAlsText = res.getItemReference().getDisplay();
		medikamentReferenz = FhirReference2.fromFhir(res.getItemReference());
	}

	private void readRequester() {
		// The reference string and the display are read from the same requester element.
		Reference requester = res.getRequester();
		behandelnderRef = FhirReference2.fromFhir(requester);
		behandelnderInfo = requester.getDisplay();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("anforderungsdatum: ").append(anforderungsdatum).append(",\n");
		sb.append("arzneimittelart: ").append(arzneimittelart).append(",\n");
		sb.append("behandelnderInfo: ").append(behandelnderInfo).append(",\n");
		sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
		sb.append("medikamentAlsText: ").append(medikamentAlsText).append(",\n");
		sb.append("medikamentReferenz: ").append(medikamentReferenz).append(",\n");
		return sb.toString();
	}

}
