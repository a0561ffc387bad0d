/*
 * Static helpers that convert whole collections between FHIR ContactPoints and KontaktDaten, and
 * return an empty collection for null input.
 */
package container;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ContactPoint;

public class KontaktdatenUtils {
	
	public static Set<KontaktDaten> mapContactPointsToKontaktDaten(Collection<ContactPoint> collection){
		// Collecting into a set merges entries that are equal under KontaktDaten.equals.
		if (collection != null)
			return collection.stream().map(KontaktDaten::from).collect(Collectors.toSet());
		else
			return Collections.emptySet();
	}
	
	public static List<ContactPoint> mapToContactPoints(Collection<KontaktDaten> kontaktDaten) {
		if (kontaktDaten != null)
			return kontaktDaten.stream().filter(kd -> kd != null).map(KontaktDaten::toContactPoint).collect(Collectors.toList());
		else
			return Collections.emptyList();
	}
}
