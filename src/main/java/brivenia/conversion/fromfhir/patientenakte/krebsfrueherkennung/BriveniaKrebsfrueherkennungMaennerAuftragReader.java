/*
 * Reads a FHIR R4 ServiceRequest into the subject patient id and five order details carried as
 * nested extensions under one Zusatzinformation extension. convertFromFhir sets the patient id and
 * then calls convertExtension, which walks the nested extensions, maps each URL to a constant and
 * stores the typed value in the matching field. The constructor runs this once after giving the
 * resource to the base reader, and the getters return the fields; a detail with no nested
 * extension keeps null.
 */
package brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAuftrag;
import brivenia.exception.BriveniaException;

import java.util.Date;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.ServiceRequest;

import util.mapper.TimeUtil;

import fhir.type.wrapper.TypeWrapper;

public class BriveniaKrebsfrueherkennungMaennerAuftragReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwKrebsfrueherkennungMaennerAuftrag {

	private String gruppeDesLetztenBefundes;
	private Boolean istWiederholungsuntersuchung;
	private Integer jahrDerLetztenUntersuchung;
	private String nummerLetzterZytologischerBefund;
	private String patientId;
	private String untersuchungsnummer;

	public BriveniaKrebsfrueherkennungMaennerAuftragReader(final ServiceRequest serviceRequest) {
		super(serviceRequest, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG);
		convertFromFhir();
	}

	@Override
	public String convertGruppeDesLetztenBefundes() { return gruppeDesLetztenBefundes; }
	
	@Override
	public Boolean convertIstWiederholungsuntersuchung() { return istWiederholungsuntersuchung; }
	
	@Override
	public Integer convertJahrDerLetztenUntersuchung() { return jahrDerLetztenUntersuchung; }
	
	@Override
	public String convertNummerLetzterZytologischerBefund() { return nummerLetzterZytologischerBefund; }
	
	@Override
	public String convertPatientId() { return patientId; }
	
	@Override
	public String convertUntersuchungsnummer() { return untersuchungsnummer; }

	public void convertFromFhir() {
		patientId =
			BriveniaReference.fromReference(res.getSubject()).findId();
		convertExtension();
	}

	/**
	 * HAPI getExtensionByUrl returns null when no extension has the URL and rejects more than one
	 * match, so the request needs exactly one outer Zusatzinformation extension.
	 */
	private void convertExtension() {
		final Extension extension =
			res.getExtensionByUrl(
				BriveniaExtensionUrls.AWKrebsfrueherkennungMaennerAuftrag.ZUSATZINFORMATION.getUrl());
		// Fields are assigned in loop order, so if a nested URL appears twice the later value
		// wins.
		for (final Extension ext : extension.getExtension()) {
			// The case chosen below decides whether this wrapped value is read as a string, a
			// boolean or a date.
			final TypeWrapper value = TypeWrapper.fromExtension(ext);
			final BriveniaExtensionUrls.AWKrebsfrueherkennungMaennerAuftrag url =
				BriveniaExtensionUrls.AWKrebsfrueherkennungMaennerAuftrag.fromUrl(ext.getUrl());
			switch (url) {
			case ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER -> {
				untersuchungsnummer =
					value.obtainString();
			}
			case ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG -> {
				istWiederholungsuntersuchung =
					value.obtainBoolean();
			}
			case ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG -> {
				// Only the year of the date is kept; month and day are discarded by
				// TimeUtil.obtainYearFromDate.
				final Date date =
					value.obtainDate();
				jahrDerLetztenUntersuchung =
					TimeUtil.obtainYearFromDate(date);
			}
			case ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND -> {
				nummerLetzterZytologischerBefund =
					value.obtainString();
			}
			case ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES -> {
				gruppeDesLetztenBefundes =
					value.obtainString();
			}
			// A nested URL that maps to any constant not listed above aborts the whole read with
			// BriveniaException. This includes ZUSATZINFORMATION itself.
			default -> throw new BriveniaException("Should not be reachable");
			}
		}
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungMaennerAuftrag(this);
	}

}
