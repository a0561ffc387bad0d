package validation.ivalidsupport;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Objects;

import org.hl7.fhir.common.hapi.validation.support.PrePopulatedValidationSupport;
import org.hl7.fhir.instance.model.api.IBaseResource;

import util.FileUtil;

import validation.loader.IBaseResourceLoader;

/**
 * Validation support that holds the conformance resources (StructureDefinitions, CodeSystems,
 * ValueSets) read from XML files. Files with other resources are read and left aside.
 */
public final class IValidSupportXmls extends PrePopulatedValidationSupport {

	private IValidSupportXmls(FhirContext ctx, Collection<Path> xmlFiles) {
		super(Objects.requireNonNull(ctx, "ctx may not be null"));
		Objects.requireNonNull(xmlFiles, "xmlFiles may not be null");
		for (Path xmlFile : xmlFiles) {
			IBaseResource resource = new IBaseResourceLoader(xmlFile).load(ctx);
			if (resource != null) {
				addResource(resource);
			}
		}
	}

	/**
	 * @param ctx      context used for parsing
	 * @param xmlFiles the XML files to load
	 */
	public static IValidSupportXmls of(FhirContext ctx, Collection<Path> xmlFiles) {
		return new IValidSupportXmls(ctx, xmlFiles);
	}

	/**
	 * @param ctx                   context used for parsing
	 * @param pathToAllDependencies folder whose XML files (subfolders included) are loaded
	 */
	public static IValidSupportXmls fromExternalPath(FhirContext ctx, Path pathToAllDependencies) {
		if (!Files.isDirectory(pathToAllDependencies)) {
			throw new RuntimeException(pathToAllDependencies + " is not a directory");
		}
		return new IValidSupportXmls(ctx, FileUtil.findXmlFiles(pathToAllDependencies));
	}

}
