/*
 * Wraps a FHIR Composition read under BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN and exposes it
 * through the KbvPrAwKrebsfrueherkennungFrauen getters. The constructor passes the resource and
 * profile to BriveniaResourceReader, then convertFromFhir fills the private fields that the
 * getters return. toString hands the reader to ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.KrebsfrueherkennungFrauenElement;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;

public class BriveniaKrebsfrueherkennungFrauenReader
		extends BriveniaResourceReader<Composition>
		implements KbvPrAwKrebsfrueherkennungFrauen {

	private String begegnungId;
	private Date erstellzeitpunkt;
	private Set<KrebsfrueherkennungFrauenElement> krebsfrueherkennungFrauenElemente;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenReader(
			Composition composition) {
		super(
				composition,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN);
		// Runs once super(...) has returned, and no field initializers follow that could overwrite
		// the values it sets.
		convertFromFhir();
	}

	@Override
	public String convertBegegnungId() {
		return this.begegnungId;
	}

	@Override
	public Date convertErstellzeitpunkt() {
		return this.erstellzeitpunkt;
	}

	@Override
	public Set<KrebsfrueherkennungFrauenElement> convertKrebsfrueherkennungFrauenElemente() {
		// Returns the field itself, not a copy. Because it is null here rather than an empty set,
		// callers must test for null before iterating.
		return this.krebsfrueherkennungFrauenElemente;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	public void convertFromFhir() {
		this.begegnungId = null;
		this.erstellzeitpunkt = null;
		this.krebsfrueherkennungFrauenElemente = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauen(this);
	}

}
