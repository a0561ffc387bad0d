/*
 * Wraps one FHIR reference string that points to an organisation, a Betriebsstaette or a
 * BehandelnderFunktion. The static factories build that string with BriveniaReference.fromId and
 * the matching profile, or copy it from an existing Reference, and toReference turns it back into
 * a FHIR Reference. Equality, hash and emptiness all rest on this single string, and a null string
 * counts as empty.
 */
package brivenia.container.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaContainer;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.KbvPrAwBehandelnderFunktion;
import brivenia.conversion.KbvPrAwBetriebsstaette;
import brivenia.conversion.KbvPrAwOrganisation;

import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;

@Deprecated
public class EinrichtungReferenz extends BriveniaContainer {

	/**
	 * Null when built from a Reference that carries no reference value; isEmpty and toReference
	 * handle that case.
	 */
	private final String referenzString;

	private EinrichtungReferenz(String referenzString) {
		this.referenzString = referenzString;
	}
	
	public static EinrichtungReferenz forOrganisation(String id) {
		String refString = BriveniaReference.fromId(BriveniaProfile.ORGANISATION, id).getRef();
		
		return new EinrichtungReferenz(refString);
	}
	
	public static EinrichtungReferenz forOrganisation(KbvPrAwOrganisation orga) {
		// Only the id of the resource is used; a null argument fails with a NullPointerException
		// when getId is called.
		return forOrganisation(orga.getId());
	}
	
	public static EinrichtungReferenz forBetriebsstaette(String id) {
		String refString = BriveniaReference.fromId(BriveniaProfile.BETRIEBSSTAETTE, id).getRef();
		
		return new EinrichtungReferenz(refString);
	}
	
	public static EinrichtungReferenz forBetriebsstaette(KbvPrAwBetriebsstaette bs) {
		return forBetriebsstaette(bs.getId());
	}
	
	public static EinrichtungReferenz forBehandelnderFunktion(String id) {
		String refString = BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, id).getRef();
		
		return new EinrichtungReferenz(refString);
	}
	
	public static EinrichtungReferenz forBehandelnderFunktion(KbvPrAwBehandelnderFunktion bf) {
		return forBehandelnderFunktion(bf.getId());
	}
	
	public static EinrichtungReferenz from(Reference reference) {
		// The string is taken as is, with no check of which profile it points to.
		String refString = reference.getReference();
		return new EinrichtungReferenz(refString);
	}

	public String getReferenzString() {
		return referenzString;
	}
	
	public Reference toReference() {
		// A null string gives a Reference with nothing set, so an empty instance maps to an empty
		// FHIR Reference.
		if (referenzString != null) {
			return new Reference(referenzString);
		} else {
			return new Reference();
		}
	}

	@Override
	public boolean isEmpty() {
		return referenzString == null;
	}

	@Override
	public String toString() {
		return "EinrichtungReferenz [referenzString=" + referenzString + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(referenzString);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class must match, so subclass instances never compare equal.
		if (getClass() != obj.getClass())
			return false;
		EinrichtungReferenz other = (EinrichtungReferenz) obj;
		return Objects.equals(referenzString, other.referenzString);
	}
	

}
