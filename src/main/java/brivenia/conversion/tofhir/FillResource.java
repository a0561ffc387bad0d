package brivenia.conversion.tofhir;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaId;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.NarrativeCreator;
import narrative.NarrativeElement;
import brivenia.conversion.profile.BriveniaFhirInterface;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Narrative;

/**
 * Template for building one FHIR resource from a converter. Subclasses supply the resource body
 * and the narrative entries. toFhir then adds the id, the profile meta and the text.
 */
public abstract class FillResource<T extends DomainResource> {

	private T res;

	private BriveniaFhirInterface converter;

	private BriveniaProfile profile;

	private String id;

	/**
	 * This flag is static and public, so changing it switches narrative output for every filler in
	 * the process, not just for one instance.
	 */
	public static boolean shouldAddNarrative = true;

	public FillResource(BriveniaFhirInterface converter) {
		this.converter = Objects.requireNonNull(converter);
	}

	/**
	 * This method is specific for each resource and create the result.
	 *
	 * @return the resource
	 */
	protected abstract T convertSpecific();

	/**
	 * From a list with {@link NarrativeElement} the narrative is created in a
	 * structured manner.
	 *
	 * @return a valid list (may be empty)
	 */
	protected abstract List<NarrativeElement> obtainStructuredNarrative();

	/**
	 * Fill the ressource with the converted data.<br>
	 * Invokes <code>convertSpecific()</code>, afterwards an {@link BriveniaId} is set
	 * for the ressource and the {@link BriveniaProfile} of the converter is added as
	 * meta.
	 *
	 * @return the completed ressource
	 */
	public T toFhir() {

		// obtain necessary information from converter
		profile = converter.getProfile();
		// The profile and the id are checked before convertSpecific runs, so a missing one fails
		// before any subclass work is done.
		Objects.requireNonNull(profile, "A profile is required for every resource!");
		id = converter.getId();
		Objects.requireNonNull(id, "An Id is required for every resource!");

		// This must run first, because setId, addMeta and addText all write onto the resource
		// returned here.
		this.res = convertSpecific();

		// create id dependent on resource type
		res.setId(BriveniaId.from(profile, id).getId());

		// add profile in meta
		BriveniaProfileWrapper.of(profile).addMeta(res);

		// This is the last step because createNarrative reads the id and the profile meta of the
		// resource, so both must be set first.
		addText();

		return res;

	}

	/**
	 * Add the text element in the resource.
	 *
	 * <p>
	 * The logic is:
	 * <li>The narrative status is always set to
	 * {@link Narrative.NarrativeStatus#EXTENSIONS}
	 * <li>When {@link #shouldAddNarrative} is true, add the narrative to the
	 * resource, else "Left out on purpose"
	 * </p>
	 */
	private void addText() {
		res.getText().setStatus(Narrative.NarrativeStatus.EXTENSIONS);
		if (shouldAddNarrative) {
			res.getText().setDivAsString(createNarrative());
		} else {
			res.getText().setDivAsString("Left ouf on purpose");
		}
	}

	/**
	 * Create appropriate String composite from data.
	 * <p>
	 * The logic is:
	 * <li>Obtain a List with {@link NarrativeElement}s from
	 * {@link #obtainStructuredNarrative()}
	 * </p>
	 *
	 * @return the narrative
	 */
	private String createNarrative() {
		// This reads the profile meta added in toFhir, so it must run after addMeta.
		String resourceKind = BriveniaProfileWrapper.fromResource(res).findKindHumanreadable();
		// Uses the id that has just been set, so the narrative names the final resource id.
		String resourceRef = BriveniaReference.fromClass(res.getClass(), res.getId()).getRef();
		NarrativeCreator narrativeCreator = new NarrativeCreator(resourceKind, resourceRef);
		List<NarrativeElement> structureNarrativeElements = obtainStructuredNarrative();
		if (structureNarrativeElements.isEmpty()) {
			narrativeCreator.addLine("Here the text element is still ToDo");
		} else {
			// Sorts the list from the subclass in place, so that list must be modifiable and its
			// elements comparable.
			Collections.sort(structureNarrativeElements);
			narrativeCreator.addElements(structureNarrativeElements);
		}
		return narrativeCreator.toString();

	}

	/**
	 * Get additional information as Narrative in XHTML-format.
	 * <p>
	 * The logic is:
	 * <li>obtain a List from calling {@code convertAdditional()} from the
	 * converter, pass this list to the {@code NarrativeCreator} if it is not null
	 * or empty
	 * </p>
	 *
	 * @return information as Html
	 */
	public String obtainAdditionalInformationAsXhtml() {
		NarrativeCreator narrativeCreator = new NarrativeCreator();
		List<NarrativeElement> additionalList = converter.convertAdditional();
		// With a null or empty list the creator gets no elements, and the method returns whatever
		// the empty creator renders.
		if (additionalList != null && !additionalList.isEmpty()) {
			Collections.sort(additionalList);
			narrativeCreator.addElements(additionalList);
		}
		return narrativeCreator.toString();
	}

}
