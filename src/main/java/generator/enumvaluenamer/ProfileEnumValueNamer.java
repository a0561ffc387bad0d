/*
 * Contract for deriving an enum constant name from a profile's StructureDefinition.
 */
package generator.enumvaluenamer;

import org.hl7.fhir.r4.model.StructureDefinition;

public interface ProfileEnumValueNamer {

  String getEnumName(StructureDefinition sd);
}
