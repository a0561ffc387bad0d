/*
 * Turns a Medication into the values of a drug. The constructor passes it with the profile to
 * BriveniaResourceReader and then calls convertFromFhir. That method takes the name and PZN from
 * code, the form from form, and value, unit and packaging code from the amount's numerator. The
 * getters return the stored values unchanged.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.Pzn;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDARREICHUNGSFORM;
import brivenia.conversion.base.BriveniaResourceReader;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Medication;
import org.hl7.fhir.r4.model.Quantity;

/**
 * Reads a drug from a Medication. All fields are filled once, in the constructor.
 */
final class KbvPrAwMedikamentReader extends BriveniaResourceReader<Medication> implements KbvPrAwMedikament {

	private String abbildung;
	/**
	 * Stays null when no coding carries the PZN system.
	 */
	private String pznCode;
	private KBVVSSFHIRKBVDARREICHUNGSFORM darreichungsform;
	private BigDecimal anzahlOderMenge;
	private String anzahlOderMengeEinheit;
	private String packungseinheit;

	public KbvPrAwMedikamentReader(Medication medication) {
		super(medication, BriveniaProfile.MEDIKAMENT);
		convertFromFhir();
	}

	@Override
	public String getAbbildung() {
		return abbildung;
	}

	@Override
	public String getPznCode() {
		return pznCode;
	}

	@Override
	public KBVVSSFHIRKBVDARREICHUNGSFORM getDarreichungsform() {
		return darreichungsform;
	}

	@Override
	public BigDecimal getAnzahlOderMenge() {
		return anzahlOderMenge;
	}

	@Override
	public String getAnzahlOderMengeEinheit() {
		return anzahlOderMengeEinheit;
	}

	@Override
	public String getPackungseinheit() {
		return packungseinheit;
	}

	/**
	 * Public, so a second call rereads res; pznCode and darreichungsform are only set when found,
	 * so they can keep values from an earlier call.
	 */
	public void convertFromFhir() {
		abbildung = res.getCode().getText();
		// Each coding whose system equals the PZN URL overwrites pznCode, so with two PZN codings
		// the later one wins; codings of other systems are skipped.
		for (Coding coding : res.getCode().getCoding()) {
			// Calling equals on the system URL keeps a coding with no system from causing an
			// exception.
			if (Pzn.getSystemUrl().equals(coding.getSystem())) {
				pznCode = coding.getCode();
			}
		}
		// Without a form the Darreichungsform stays null.
		if (res.hasForm()) {
			darreichungsform = KBVVSSFHIRKBVDARREICHUNGSFORM.fromCodeableConcept(res.getForm());
		}
		// The filler writes the amount as a ratio whose numerator holds value, unit and code.
		Quantity numerator = res.getAmount().getNumerator();
		// HAPI creates an empty Ratio and Quantity when amount is missing, so value, unit and code
		// are then all null and no exception occurs.
		anzahlOderMenge = numerator.getValue();
		anzahlOderMengeEinheit = numerator.getUnit();
		packungseinheit = numerator.getCode();
	}

	@Override
	public String toString() {
		// Appends the fields in alphabetical order after the superclass text, one per line ending
		// in a comma.
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("abbildung: ").append(abbildung).append(",\n");
		sb.append("anzahlOderMenge: ").append(anzahlOderMenge).append(",\n");
		sb.append("anzahlOderMengeEinheit: ").append(anzahlOderMengeEinheit).append(",\n");
		sb.append("darreichungsform: ").append(darreichungsform).append(",\n");
		sb.append("packungseinheit: ").append(packungseinheit).append(",\n");
		sb.append("pznCode: ").append(pznCode).append(",\n");
		return sb.toString();
	}
}
