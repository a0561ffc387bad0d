/*
 * Reads a FHIR R4 Encounter into the fields behind the KbvPrAwBegegnung getters. The constructor
 * hands the resource and the BEGEGNUNG profile to the base reader and then runs convertFromFhir at
 * once, so each getter returns a value fixed at construction. The getters only return stored
 * fields and read nothing further. toString lists the fields after the base reader's own text.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.extension.KbvExAwBegegnungSpezielleBegegnungsinformationen;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Reference;

final class KbvPrAwBegegnungReader extends BriveniaResourceReader<Encounter> implements KbvPrAwBegegnung {

	private Date beginn;
	private FhirReference2 behandelnderFunktionRef;
	private String behandelnderLanr;
	private FhirReference2 betriebsstaetteRef;
	private Date ende;
	private FhirReference2 patientRef;
	private Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> speziellenKarteieintrag;
	private FhirReference2 uebergeordneteBegegnungRef;
	private FhirReference2 ueberweisungRef;
	private KBVVSAWVermittlungsart vermittlungsart;

	public KbvPrAwBegegnungReader(Encounter res) {
		super(res, BriveniaProfile.BEGEGNUNG);
		// convertFromFhir reads the inherited res, so it can only run after the base constructor
		// has stored the resource.
		convertFromFhir();
	}

	@Override
	public Date getBeginn() {
		return beginn;
	}

	@Override
	public FhirReference2 getBehandelnderFunktionRef() {
		return behandelnderFunktionRef;
	}

	@Override
	public String getBehandelnderLanr() {
		return behandelnderLanr;
	}

	@Override
	public FhirReference2 getBetriebsstaetteRef() {
		return betriebsstaetteRef;
	}

	@Override
	public Date getEnde() {
		return ende;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> getSpezielleBegegnungsinformationen() {
		return speziellenKarteieintrag;
	}

	@Override
	public FhirReference2 getUebergeordneteBegegnungRef() {
		return uebergeordneteBegegnungRef;
	}

	@Override
	public FhirReference2 getUeberweisungRef() {
		return ueberweisungRef;
	}

	@Override
	public KBVVSAWVermittlungsart getVermittlungsart() {
		return vermittlungsart;
	}

	public void convertFromFhir() {
		// In HAPI's R4 model the getXFirstRep calls add and return an empty element when the list
		// is empty. These calls therefore never return null, and only the first type, basedOn and
		// participant are looked at.
		vermittlungsart = KBVVSAWVermittlungsart.fromCodeableConcept(res.getTypeFirstRep());
		patientRef = FhirReference2.fromFhir(res.getSubject());
		ueberweisungRef = FhirReference2.fromFhir(res.getBasedOnFirstRep());
		// The same participant reference feeds both the function reference and the LANR. The LANR
		// is that reference's identifier value, which is null when the reference carries no
		// identifier.
		Reference ref = res.getParticipantFirstRep().getIndividual();
		behandelnderFunktionRef = FhirReference2.fromFhir(ref);
		behandelnderLanr = ref.getIdentifier().getValue();

		betriebsstaetteRef = FhirReference2.fromFhir(res.getServiceProvider());

		// HAPI creates an empty Period when none is set, so beginn and ende become null instead of
		// the call failing.
		Period period = res.getPeriod();
		beginn = period.getStart();
		ende = period.getEnd();

		uebergeordneteBegegnungRef = FhirReference2.fromFhir(res.getPartOf());

		// Every extension on the encounter is passed to the from method. Results that are equal
		// collapse into one set entry, and the original order is not kept.
		speziellenKarteieintrag = res.getExtension().stream().map(KbvExAwBegegnungSpezielleBegegnungsinformationen::from)
				.collect(Collectors.toSet());
	}

	@Override
	public String toString() {
		// Each field is appended as "name: value,\n", and a null field prints as "null".
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("beginn: ").append(beginn).append(",\n");
		sb.append("behandelnderFunktionId: ").append(behandelnderFunktionRef).append(",\n");
		sb.append("behandelnderLanr: ").append(behandelnderLanr).append(",\n");
		sb.append("betriebsstaetteId: ").append(betriebsstaetteRef).append(",\n");
		sb.append("ende: ").append(ende).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("speziellenKarteieintrag: ").append(speziellenKarteieintrag).append(",\n");
		sb.append("uebergeordneteBegegnungId: ").append(uebergeordneteBegegnungRef).append(",\n");
		sb.append("ueberweisungRef: ").append(ueberweisungRef).append(",\n");
		sb.append("vermittlungsart: ").append(vermittlungsart).append(",\n");
		return sb.toString();
	}
}
