/*
 * Loads every XML resource from the dependencies folder with an R4 FhirContext and lets
 * ProfileGenerator write a class named BriveniaProfile into the constant package. The nested namer
 * turns each StructureDefinition URL into an enum constant name and remembers names already handed
 * out, so its results depend on the order of calls.
 */
package brivenia.generator;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourcesFilesReader;

import generator.ProfileGenerator;
import generator.enumvaluenamer.ProfileEnumValueNamer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.hl7.fhir.r4.model.StructureDefinition;

public class BriveniaProfileGenerator {

	private static final Path PATH_TO_PROFILES = Paths.get("src/main/resources/awsstdependencies");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/constant");
	private static final String CLASS_NAME = "BriveniaProfile";

	public static void main(String[] args) {
		new ProfileGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), PATH_TO_PROFILES), TARGET_FOLDER,
				CLASS_NAME, new BriveniaProfileEnumValueNamer()).generate();
	}

	/**
	 * Derives enum constant names from the last URL segment, e.g. "KBV_PR_AW_Patient" gives
	 * "PATIENT". A "KBV_PR_Base_" profile whose name an earlier one has keeps the prefix, e.g.
	 * "KBV_PR_Base_Patient" gives "BASE_PATIENT"; ProfileGenerator asks in the order of the URLs, so
	 * "KBV_PR_AW_Patient" comes first.
	 */
	private static class BriveniaProfileEnumValueNamer implements ProfileEnumValueNamer {

		/**
		 * Names returned so far by this namer instance; "BASE_" names are never added.
		 */
		private final Set<String> names = new HashSet<>();

		@Override
		public String getEnumName(StructureDefinition sd) {
			String url = sd.getUrl();
			String lastPart = findLastPartOfUrl(url);
			String notFormatted = findStringNotFormatted(lastPart);
			String formatted = formatToEnumString(notFormatted);
			// A repeated name that does not come from a "KBV_PR_Base_" URL is returned unchanged,
			// so two such profiles get the same name.
			return names.add(formatted) || !lastPart.startsWith("KBV_PR_Base_") ? formatted : "BASE_" + formatted;
		}

		private String findLastPartOfUrl(String url) {
			// split drops trailing empty strings, so "a/b/" yields "b" rather than an empty
			// segment.
			String[] parts = url.split("/");
			return parts[parts.length - 1];
		}

		private String findStringNotFormatted(String lastPart) {
			if (lastPart.startsWith("KBV_PR_AW_")) {
				return lastPart.substring("KBV_PR_AW_".length());
			} else if (lastPart.startsWith("KBV_PR_Base_")) {
				return lastPart.substring("KBV_PR_Base_".length());
			}
			return lastPart;
		}

		private String formatToEnumString(String string) {
			String formatted = string.replaceAll("([A-Z])", "_$1");
			// Keeps only letters, digits and underscores of the input, e.g. "Patient-Extra" gives
			// "PatientExtra" and then "PATIENTEXTRA".
			formatted = string.replaceAll("[^A-Za-z0-9_]", "");
			return formatted.toUpperCase();
		}

	}

}
