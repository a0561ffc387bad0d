package util.fhir;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.Reference;

/**
 * Functions to create {@link Reference}s from different input types, especially
 * single or {@link Collection} of {@link String} or {@link IBaseResource}.
 *
 */
public class ReferenceUtils {

	private ReferenceUtils() {
	}

	/**
	 * Create a list of {@link Reference}s for a {@link Collection} of
	 * {@link String}.
	 * 
	 * @param ids Collection of IDs.
	 * @return List of {@link Reference}s
	 */
	public static List<Reference> referencesOfIds(Collection<String> ids) {

		// Each ID is used verbatim as the reference string, in the collection's iteration order. A
		// null collection throws NullPointerException.
		return ids.stream().map(id -> new Reference().setReference(id)).collect(Collectors.toList());

	}

	/**
	 * Create a {@link Reference} with a resource.
	 * 
	 * @param resource The {@link IBaseResource} in the {@link Reference}.
	 * @return {@link Reference} with the specified {@link IBaseResource} in it.
	 */
	public static Reference referenceOfResource(IBaseResource resource) {

		Reference ref = new Reference();
		// Only the resource object is held; no reference string is set.
		ref.setResource(resource);
		return ref;

	}

	/***
	 * Create a list of references for an {@link Collection} of
	 * {@link IBaseResource}.
	 * 
	 * @param resources {@link Collection} of {@link IBaseResource}
	 * @return List of {@link Reference}s.
	 */
	public static List<Reference> referencesOfResources(Collection<IBaseResource> resources) {

		return resources.stream().map(res -> referenceOfResource(res))
				.collect(Collectors.toList());

	}

	/**
	 * Generate a {@link String} ID from a {@link IBaseResource}
	 * @param resource Single {@link IBaseResource}
	 * @return ID from the resource
	 */
	public static String idFromResource(IBaseResource resource) {
		
		return resource.getIdElement().getValue();
		
	}
	
	/***
	 * Create a list of {@link String} IDs for an {@link Collection} of
	 * {@link IBaseResource}.
	 * 
	 * @param resources {@link Collection} of {@link IBaseResource}
	 * @return List of IDs.
	 */
	public static List<String> idsFromResources(Collection<IBaseResource> resources) {

		return resources.stream().map(res -> idFromResource(res))
				.collect(Collectors.toList());

	}
	
}
