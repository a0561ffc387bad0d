/*
 * Fills a new Location for the place of a home visit. The type is always the V3 RoleCode PTRES,
 * while description, telecom and address come from converter. toFhir runs the steps on the shared
 * res and returns it.
 */
package brivenia.conversion;

import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Location;
import org.hl7.fhir.r4.model.codesystems.V3RoleCode;

final class KbvPrAwHausbesuchOrtFiller extends BriveniaResourceFiller<Location, KbvPrAwHausbesuchOrt> {

	public KbvPrAwHausbesuchOrtFiller(KbvPrAwHausbesuchOrt converter) {
		super(new Location(), converter);
	}

	public Location toFhir() {

		addDescription();
		addType();
		addTelecom();
		addAddress();

		return res;
	}

	private void addDescription() {
		String description = converter.getBesuchsort();
		res.setDescription(description);
	}

	/**
	 * The type is one CodeableConcept with one coding, built from the enum's own system and code.
	 */
	private void addType() {
		V3RoleCode code = V3RoleCode.PTRES;
		Coding coding = new Coding();
		coding.setSystem(code.getSystem()).setCode(code.toCode());
		res.addType(new CodeableConcept(coding));
	}

	/**
	 * The whole telecom list is replaced by the contact points that KontaktdatenUtils maps from
	 * the set.
	 */
	private void addTelecom() {
		Set<KontaktDaten> kdSet = converter.getKontaktdaten();
		res.setTelecom(KontaktdatenUtils.mapToContactPoints(kdSet));
	}

	/**
	 * A null address leaves Location.address unset instead of failing.
	 */
	private void addAddress() {
		BriveniaAdresse adresse = converter.getAdresse();
		if (adresse != null) {
			res.setAddress(adresse.toAddress());
		}
	}

	@Override 
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwHausbesuchOrt(converter);
	}
}
