/*
 * Pairs a reference to an insurance relationship with an optional Vertragskennzeichen and carries
 * both in one FHIR Reference. The reference string goes into the reference element and the
 * Vertragskennzeichen into the identifier value. from reads both back from such a Reference, and
 * the of overloads build an instance directly.
 */
package brivenia.container.abrechnung;

import brivenia.container.BriveniaContainer;

import fhir.base.FhirReference2;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;

public class HzvVersicherungsverhaeltnis extends BriveniaContainer {

	private final FhirReference2 krankenversicherungsverhaeltnisRef;
	private final String vertragskennzeichen;


	private HzvVersicherungsverhaeltnis(FhirReference2 krankenversicherungsverhaeltnisRef,
			String vertragskennzeichen) {
		// A null reference is replaced by FhirReference2.empty(), so the field is never null and
		// the getter and toReference can call it without a check.
		this.krankenversicherungsverhaeltnisRef = (krankenversicherungsverhaeltnisRef == null) ? 
				FhirReference2.empty() : krankenversicherungsverhaeltnisRef;
		this.vertragskennzeichen = vertragskennzeichen;
	}


	public static HzvVersicherungsverhaeltnis of(FhirReference2 krankenversicherungsverhaeltnisRef,
			String vertragskennzeichen) {
		return new HzvVersicherungsverhaeltnis(krankenversicherungsverhaeltnisRef, vertragskennzeichen);
	}


	public static HzvVersicherungsverhaeltnis of(FhirReference2 krankenversicherungsverhaeltnisRef) {
		return new HzvVersicherungsverhaeltnis(krankenversicherungsverhaeltnisRef, null);
	}


	public static HzvVersicherungsverhaeltnis of(String vertragskennzeichen) {
		return new HzvVersicherungsverhaeltnis(FhirReference2.empty(), vertragskennzeichen);
	}


	public static HzvVersicherungsverhaeltnis from(Reference reference) {
		FhirReference2 krankenversicherungsverhaeltnisRef = FhirReference2.fromFhir(reference);
		// getIdentifier yields an empty Identifier when none is set, so a Reference without one
		// gives a null Vertragskennzeichen.
		String vertragskennzeichen = reference.getIdentifier().getValue();
		return new HzvVersicherungsverhaeltnis(krankenversicherungsverhaeltnisRef, vertragskennzeichen);
	}


	@Nullable
	public String getKrankenversicherungsverhaeltnisReferenceString() {
		return krankenversicherungsverhaeltnisRef.getReferenceString();
	}

	
	@Nullable
	public String getVertragskennzeichen() {
		return vertragskennzeichen;
	}
	
	
	public Reference toReference() {
		Reference reference = new Reference();

		if (krankenversicherungsverhaeltnisRef != null) {
			reference.setReference(krankenversicherungsverhaeltnisRef.getReferenceString());
		}

		addVertragskennzeichen(reference);

		return reference;
	}


	private void addVertragskennzeichen(Reference reference) {
		// Without a Vertragskennzeichen the identifier is left untouched. With one, its type text
		// labels it, though from reads back only the value.
		if (vertragskennzeichen != null) {
			Identifier identifier = reference.getIdentifier();
			identifier.setType(new CodeableConcept().setText("Vertragskennzeichen"));
			identifier.setValue(vertragskennzeichen);
		}
	}

	
	@Override
	public boolean isEmpty() {
		// True only when both the reference and the Vertragskennzeichen count as null or empty
		// under isNullOrEmpty.
		return isNullOrEmpty(krankenversicherungsverhaeltnisRef) &&
				isNullOrEmpty(vertragskennzeichen);
	}

	@Override
	public String toString() {
		return "HzvVersicherungsverhaeltnis [krankenversicherungsverhaeltnisId=" + krankenversicherungsverhaeltnisRef + ", vertragskennzeichen=" + vertragskennzeichen + "]";
	}

	
	@Override
	public int hashCode() {
		return Objects.hash(krankenversicherungsverhaeltnisRef, vertragskennzeichen);
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		HzvVersicherungsverhaeltnis other = (HzvVersicherungsverhaeltnis) obj;
		return Objects.equals(krankenversicherungsverhaeltnisRef, other.krankenversicherungsverhaeltnisRef) &&
				Objects.equals(vertragskennzeichen, other.vertragskennzeichen);
	}
}
