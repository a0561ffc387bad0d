/*
 * Builds a FHIR Provenance from a KbvPrAwProvenienz converter. convertSpecific fills one
 * Provenance held in a field with five steps, in this order: targets, recorded time, activity, one
 * agent and signatures. It then returns the resource so that FillResource.toFhir can add the id,
 * profile meta and narrative. The timestamp, the activity and the creator reference are required
 * and throw a NullPointerException when missing. Targets and signatures are skipped when their
 * lists are null.
 */
package brivenia.conversion.tofhir.additional;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.unterschrift.Unterschrift;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.additional.KbvPrAwProvenienz;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Provenance;

import fhir.type.util.CodeableConceptUtils;

/**
 * Provenienz Befüller
 *
 */
public class KbvPrAwProvenienzFiller extends FillResource<Provenance> {

	private Provenance provenance = new Provenance();

	private KbvPrAwProvenienz converter;

	/**
	 * Create a new {@code KbvPrAwProvenienzFiller}
	 *
	 * @param converter An adapted instance.
	 */
	public KbvPrAwProvenienzFiller(KbvPrAwProvenienz converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Completes the provenance with the following elements:
	 * <li>target
	 * <li>recorded
	 * <li>activity
	 * <li>agent
	 * <li>signature
	 *
	 * @see FillResource#convertSpecific()
	 */
	@Override
	public Provenance convertSpecific() {
		convertTarget();
		convertRecorded();
		convertActivity();
		convertAgent();
		convertSignature();
		return provenance;
	}

	private void convertTarget() {
		List<BriveniaReference> references = converter.convertReferenzen();
		if (references != null) {
			// Each BriveniaReference becomes its own target entry, and the order follows the list.
			references.forEach(ref -> this.provenance.addTarget(ref.obtainReference()));
		}
	}

	private void convertRecorded() {
		Date date = converter.convertZeitstempel();
		Objects.requireNonNull(date);
		this.provenance.setRecorded(date);
	}

	private void convertActivity() {
		ProvenanceActivityType pat = converter.convertActivity();
		Objects.requireNonNull(pat);
		// The activity enum value is wrapped as a CodeableConcept.
		this.provenance.setActivity(CodeableConceptUtils.create(pat));
	}

	/**
	 * Convert the following elements:
	 * <li>who - this is the person or the organisation who created the data
	 * <li>onBehalfOf - this is the entity (eg a "Betriebsstätte") for which the
	 * person/organisation who created the data works
	 *
	 *
	 */
	private void convertAgent() {
		// Exactly one agent is added, and both who and onBehalfOf are set on it.
		Provenance.ProvenanceAgentComponent pac = provenance.addAgent();
		boolean istArzt = converter.convertErstelltVonArzt();
		String who = converter.convertErstelltVonRef();
		Objects.requireNonNull(who);
		// The flag chooses the profile for the same id. True gives a BEHANDELNDERFUNKTION
		// reference and false gives a MITARBEITER reference.
		if (istArzt) {
			pac.setWho(BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, who).obtainReference());
		} else {
			pac.setWho(BriveniaReference.fromId(BriveniaProfile.MITARBEITER, who).obtainReference());
		}

		// The Boolean is unboxed in the if below, so a null value throws a NullPointerException.
		// True gives a BETRIEBSSTAETTE reference and false gives a BEHANDELNDERFUNKTION reference.
		Boolean istBetriebsstaette = converter.convertImAuftragVonBetriebsstaette();
		String onBehalfOf = converter.convertImAuftragVonRef();
		if (istBetriebsstaette) {
			pac.setOnBehalfOf(BriveniaReference.fromId(BriveniaProfile.BETRIEBSSTAETTE, onBehalfOf).obtainReference());
		} else {
			pac.setOnBehalfOf(BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, onBehalfOf).obtainReference());
		}
	}

	private void convertSignature() {
		List<Unterschrift> unterschriften = converter.convertUnterschriften();
		if (unterschriften != null) {
			// Null signatures are filtered out before conversion, and setSignature replaces any
			// existing list with the result.
			this.provenance.setSignature(
					unterschriften.stream().filter(us -> us != null).map(us -> us.toFhir()).collect(Collectors.toList()));
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		// The narrative elements come from the helper, built from the same converter.
		return BriveniaNarrativeHelper.obtainProvenienz(converter);
	}

}
