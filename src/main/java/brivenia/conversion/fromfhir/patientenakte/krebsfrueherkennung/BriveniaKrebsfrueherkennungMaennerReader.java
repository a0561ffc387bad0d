/*
 * Reads a FHIR R4 Composition into the encounter id, the composition date, a set of elements built
 * from its sections and the subject patient id. Encounter and subject are both reduced to plain
 * ids through BriveniaReference, each section is converted by
 * KrebsfrueherkennungMaennerElement.from, and the constructor does all of this once after handing
 * the composition to the base reader.
 */
package brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.krebsfrueherkennung.KrebsfrueherkennungMaennerElement;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaenner;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Composition;

public class BriveniaKrebsfrueherkennungMaennerReader extends BriveniaResourceReader<Composition> implements KbvPrAwKrebsfrueherkennungMaenner {

	private String begegnungId;
	private java.util.Date erstellzeitpunkt;
	private Set<KrebsfrueherkennungMaennerElement> krebsfrueherkennungMaennerElemente;
	private String patientId;

	public BriveniaKrebsfrueherkennungMaennerReader(final Composition composition) {
		super(composition, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER);
		convertFromFhir();
	}

	@Override
	public String convertBegegnungId() { return begegnungId; }
	
	@Override
	public java.util.Date convertErstellzeitpunkt() { return erstellzeitpunkt; }
	
	@Override
	public Set<KrebsfrueherkennungMaennerElement> convertKrebsfrueherkennungMaennerElemente() { return krebsfrueherkennungMaennerElemente; }
	
	@Override
	public String convertPatientId() { return patientId; }

	/**
	 * The two references go through the same fromReference and findId steps, so begegnungId and
	 * patientId are read the same way from different fields.
	 */
	public void convertFromFhir() {
		begegnungId =
			BriveniaReference.fromReference(res.getEncounter()).findId();
		erstellzeitpunkt =
			res.getDate();
		// A Set loses the section order and merges sections that produce equal elements; a
		// composition with no sections gives an empty set.
		krebsfrueherkennungMaennerElemente =
			res.getSection().stream()
				.map(KrebsfrueherkennungMaennerElement::from)
				.collect(Collectors.toSet());
		patientId =
			BriveniaReference.fromReference(res.getSubject()).findId();
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungMaenner(this);
	}

}
