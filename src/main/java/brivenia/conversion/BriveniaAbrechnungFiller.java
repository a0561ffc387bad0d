/*
 * Builds a FHIR R4 Claim from a BriveniaAbrechnung through protected add steps that subclasses
 * call, each filling one part of the inherited res. Type professional, use claim and priority
 * normal are fixed. The other values come from the converter, and the required ones throw when
 * they are null. fillSupportingInfo numbers its entries from a counter held by the filler, so the
 * order of calls decides the sequence numbers.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.container.abrechnung.sonstigekosten.AbrechnungItemComponent;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Type;
import org.hl7.fhir.r4.model.codesystems.ClaimType;
import org.hl7.fhir.r4.model.codesystems.ProcessPriority;

import util.group.IterableUtil;

abstract class BriveniaAbrechnungFiller<T extends BriveniaAbrechnung> extends BriveniaResourceFiller<Claim, T> {
	/**
	 * Next supporting-info sequence number. It starts at 1, rises once per entry added and is
	 * never reset.
	 */
	private int supportingInfoCounter = 1;

	public BriveniaAbrechnungFiller(T converter) {
		super(new Claim(), converter);
	}

	protected void addStatus() {
		final Boolean bool = converter.getIstAbgerechnet();
		// true gives status active and false gives draft. BriveniaAbrechnungReader turns active
		// back into true.
		if (bool) {
			res.setStatus(Claim.ClaimStatus.ACTIVE);
		} else {
			res.setStatus(Claim.ClaimStatus.DRAFT);
		}
	}

	protected void addType() {
		final ClaimType professional = ClaimType.PROFESSIONAL;
		res.setType(CodeableConceptUtils.create(professional.getSystem(), professional.toCode()));
	}

	protected void addUse() {
		res.setUse(Claim.Use.CLAIM);
	}

	protected void addPatient() {
		final FhirReference2 id = converter.getPatientRef();
		// A missing patient reference throws NullPointerException before the claim is changed.
		Objects.requireNonNull(id, "Patient reference is required");
		res.getPatient().setReference(id.getReferenceString());
	}

	protected void addPriority() {
		final ProcessPriority normal = ProcessPriority.NORMAL;
		res.setPriority(CodeableConceptUtils.create(normal.getSystem(), normal.toCode()));
	}

	protected void addRelated() {
		// The preceding claim is required. Each call appends another related entry.
		final FhirReference2 abrechnungVorlaeufigRef = Objects.requireNonNull(converter.getAbrechnungVorlaeufigRef(),
				"converter.getAbrechnungVorlaeufigRef() may not be null");
		final Claim.RelatedClaimComponent rcc = res.addRelated();
		rcc.getClaim().setReference(abrechnungVorlaeufigRef.getReferenceString());
	}

	protected void addReferral() {
		final FhirReference2 weiterbehandlungDurchRef = converter.getWeiterbehandlungDurchRef();
		// A null referral leaves Claim.referral unset.
		if (weiterbehandlungDurchRef != null) {
			res.getReferral().setReference(weiterbehandlungDurchRef.getReferenceString());
		}
	}

	protected void addInsurance() {
		final FhirReference2 krankenversicherungsverhaeltnisRef = converter.getKrankenversicherungsverhaeltnisRef();
		final Claim.InsuranceComponent ic = res.addInsurance();
		// The claim always gets exactly one insurance entry, with sequence 1 and marked focal.
		ic.setSequence(1);
		ic.setFocal(true);
		// When the coverage reference is null or empty, the display text unbekannt is written
		// instead of a reference.
		if (!isNullOrEmpty(krankenversicherungsverhaeltnisRef)) {
			ic.getCoverage().setReference(krankenversicherungsverhaeltnisRef.getReferenceString());
		} else {
			ic.getCoverage().setDisplay("unbekannt");
		}
	}

	protected void addItem(List<? extends AbrechnungItemComponent> list) {
		// Each element turns itself into a Claim item through toItemComponent, and the items are
		// appended in list order.
		IterableUtil //
				.doForEachNonNullElement(list, (element) -> {
					res.addItem(element.toItemComponent());
				});
	}
	

	protected <T2, K extends Type> void fillSupportingInfo(T2 t, KBVCSAWAbrechnungInformationKategorie kategorie,
			Function<T2, K> function) {

		// A null value adds nothing and uses up no sequence number. For example, three calls whose
		// second value is null produce sequences 1 and 2.
		if (t != null) {
			final Claim.SupportingInformationComponent sic = new Claim.SupportingInformationComponent();
			sic.setSequence(this.supportingInfoCounter++);
			sic.setCategory(kategorie.toCodeableConcept());
			// function turns the value into the FHIR Type stored in value[x];
			// fillSupportingInformation passes FhirReference2::toReference.
			sic.setValue(function.apply(t));
			res.addSupportingInfo(sic);
		}
	}

	protected void fillSupportingInformation(List<FhirReference2> refList,
			KBVCSAWAbrechnungInformationKategorie kategorie) {
		// Each reference becomes its own entry with the same category and the next sequence
		// number.
		IterableUtil.doForEachNonNullElement(refList,
				ref -> fillSupportingInfo(ref, kategorie, FhirReference2::toReference));
	}

	/**
	 * Throws BriveniaException rather than NullPointerException.
	 */
	protected void assertNotNull(String string, Object obj) {
		if (obj == null) {
			throw new BriveniaException(string);
		}
	}
}
