/*
 * Holds one item of a coverage eligibility response: a required diagnosis group, a list of
 * ICD-10-GM codes, a name and a description. from reads these out of the item's modifiers.
 * toItemComponent writes them back with a fixed Heilmittel category, the diagnosis group as the
 * first modifier and one ICD-10-GM modifier per code in list order. Equality compares the codes as
 * an ordered list, so the same codes in another order make two items unequal.
 */
package brivenia.container.abrechnung;

import brivenia.constant.codesystem.codesystem.KBVCSAWEligibilityKategorie;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRHMDIAGNOSEGRUPPE;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

public final class LeistungsgenehmigungItem extends BriveniaContainer {

	private final KBVVSSFHIRHMDIAGNOSEGRUPPE diagnosegruppe;
	private final List<String> icdCodes;
	private final String name;
	private final String beschreibung;


	private LeistungsgenehmigungItem(KBVVSSFHIRHMDIAGNOSEGRUPPE diagnosegruppe, 
			Collection<String> icdCodes, 
			String name, 
			String beschreibung) {
		this.diagnosegruppe = Objects.requireNonNull(diagnosegruppe, "diagnosegruppe may not be null");
		// A null collection becomes an empty list and any other is copied, so the field is never
		// null and callers cannot change it afterwards.
		this.icdCodes = (icdCodes == null) ? Collections.emptyList() : new ArrayList<>(icdCodes);
		this.name = Objects.requireNonNull(name, "name may not be null");
		this.beschreibung = Objects.requireNonNull(beschreibung, "beschreibung may not be null");
	}


	public static LeistungsgenehmigungItem of(KBVVSSFHIRHMDIAGNOSEGRUPPE diagnosegruppe,
			List<String> icdCodes,
			String name,
			String beschreibung) {
		return new LeistungsgenehmigungItem(diagnosegruppe, icdCodes, name, beschreibung);
	}


	public static LeistungsgenehmigungItem of(KBVVSSFHIRHMDIAGNOSEGRUPPE diagnosegruppe,
			String name,
			String beschreibung) {
		// Same as the four-argument form, but with no ICD-10-GM codes.
		return new LeistungsgenehmigungItem(diagnosegruppe, Collections.emptyList(), name, beschreibung);
	}


	public static LeistungsgenehmigungItem from(CoverageEligibilityResponse.ItemsComponent item) {
		List<String> icdCodes = new ArrayList<>();
		KBVVSSFHIRHMDIAGNOSEGRUPPE diagnosegruppe = null;
		
		// ICD-10-GM modifiers are collected in order. A diagnosis-group modifier sets
		// diagnosegruppe, and a later one overwrites an earlier one. Any other system aborts with
		// BriveniaException.
		for (CodeableConcept modifier : item.getModifier()) {
			// A modifier without a coding system gives null here, and switching on a null String
			// throws NullPointerException.
			String system = modifier.getCodingFirstRep().getSystem();
			
			switch (system) {
				case "http://fhir.de/CodeSystem/dimdi/icd-10-gm": {
					icdCodes.add(modifier.getCodingFirstRep().getCode());
					break;
				}
				case "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_HM_DIAGNOSEGRUPPE": {
					diagnosegruppe = KBVVSSFHIRHMDIAGNOSEGRUPPE.fromCodeableConcept(modifier);
					break;
				}
				default: {
					throw new BriveniaException("Unknwon system " + system);
				}
			}
		}
		
		// If no diagnosis-group modifier was seen, diagnosegruppe is still null and the
		// constructor throws NullPointerException. A missing name or description does the same.
		String name = item.getName();
		String beschreibung = item.getDescription();
		
		return new LeistungsgenehmigungItem(diagnosegruppe, icdCodes, name, beschreibung);
	}


	public KBVVSSFHIRHMDIAGNOSEGRUPPE getDiagnosegruppe() {
		return diagnosegruppe;
	}


	/**
	 * Returns a copy, so changes to the result do not reach this item.
	 */
	public List<String> getIcdCodes() {
		return new ArrayList<>(icdCodes);
	}


	public String getName() {
		return name;
	}


	public String getBeschreibung() {
		return beschreibung;
	}
	
	
	@Override
	public boolean isEmpty() {
		// The diagnosis group, name and description are required, so an item is never empty.
		return false;
	}


	public CoverageEligibilityResponse.ItemsComponent toItemComponent() {
		CoverageEligibilityResponse.ItemsComponent item = new CoverageEligibilityResponse.ItemsComponent();
		// The category is always written here, but from never reads it, so it plays no part in a
		// round trip.
		item.setCategory(KBVCSAWEligibilityKategorie.HEILMITTEL_LEISTUNGSINFORMATION.toCodeableConcept());
		item.addModifier(diagnosegruppe.toCodeableConcept());
		for (String string : icdCodes) {
			item.addModifier().addCoding().setSystem("http://fhir.de/CodeSystem/dimdi/icd-10-gm").setCode(string);
		}
		item.setName(name);
		item.setDescription(beschreibung);
		
		return item;
	}


	@Override
	public String toString() {
		return "LeistungsgenehmigungItem [diagnosegruppe=" + diagnosegruppe + ", icdCodes=" + icdCodes + ", name=" + name + ", beschreibung=" + beschreibung + "]";
	}


	@Override
	public int hashCode() {
		return Objects.hash(beschreibung, diagnosegruppe, icdCodes, name);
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

		LeistungsgenehmigungItem other = (LeistungsgenehmigungItem) obj;
		return Objects.equals(beschreibung, other.beschreibung) &&
				(diagnosegruppe == other.diagnosegruppe) && 
				Objects.equals(icdCodes, other.icdCodes) &&
				Objects.equals(name, other.name);
	}

}
