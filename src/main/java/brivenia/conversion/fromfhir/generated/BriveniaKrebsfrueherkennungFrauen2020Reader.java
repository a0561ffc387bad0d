package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.KrebsfrueherkennungFrauen2020Element;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauen2020;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;

/**
 * Reads a FHIR Composition under the KREBSFRUEHERKENNUNG_FRAUEN_2020 profile. Values are fixed
 * once, in the constructor, and the getters only return them.
 */
public class BriveniaKrebsfrueherkennungFrauen2020Reader extends BriveniaResourceReader<Composition>
implements KbvPrAwKrebsfrueherkennungFrauen2020 {

	private String patientId;

	private Date erstellzeitpunkt;

	private String begegnungId;

	private Set<KrebsfrueherkennungFrauen2020Element> krebsfrueherkennungFrauenElemente;

	public BriveniaKrebsfrueherkennungFrauen2020Reader(final Composition composition) {
		super(composition, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_2020);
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

	/**
	 * Returns the stored Set itself without copying it, so changes made by a caller are shared.
	 */
	@Override
	public Set<KrebsfrueherkennungFrauen2020Element> convertKrebsfrueherkennungFrauenElemente() {
		return this.krebsfrueherkennungFrauenElemente;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	/**
	 * Sets all four fields to null, so every getter returns null for any Composition. Repeated
	 * calls overwrite rather than merge.
	 */
	public void convertFromFhir() {
		this.begegnungId = null;
		this.erstellzeitpunkt = null;
		this.krebsfrueherkennungFrauenElemente = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauen2020(this);
	}

}
