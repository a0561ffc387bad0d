/*
 * Builds one shared FHIR R4 validator on first request, from every XML file under the
 * awsstdependencies classpath folder. getInstance calls setUpValidator, which collects the file
 * paths, wraps them as validation support and passes that to the factory in the validation
 * package. The result is kept in a static field and returned on later calls.
 */
package brivenia.validation;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.support.IValidationSupport;
import ca.uhn.fhir.validation.FhirValidator;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;

import util.FileUtil;

import validation.ivalidsupport.IValidSupportXmls;

public class BriveniaFhirValidatorHolder {
	
	private static final FhirContext ctx = FhirContext.forR4();
	private static final String DEPENDENCIES_PATH = "awsstdependencies";
	/**
	 * Stays null until the first getInstance call fills it. Every later call returns the same
	 * object.
	 */
	private static FhirValidator INSTANCE;
	
	private BriveniaFhirValidatorHolder() {
	};
	
	/**
	 * @return Gibt Validatorinstanz zurück.
	 */
	public static FhirValidator getInstance() {
		if (INSTANCE == null) {
			setUpValidator();
		}
		return INSTANCE;
	}
	
	private static void setUpValidator() {
		Collection<Path> dependenciesPaths = getDependenciesPaths();
		IValidationSupport ivalid = IValidSupportXmls.of(ctx, dependenciesPaths);
		// The fully qualified name picks the factory in the validation package, not this package's
		// ValidatorFactory, which has the same simple name.
		INSTANCE = validation.ValidatorFactory.usingPlusDefault(ivalid).create();
	}
	
	private static Collection<Path> getDependenciesPaths() {
		Path rootFolder = findRootFolder();
		Collection<Path> xmlFiles = FileUtil.findXmlFiles(rootFolder);
		return xmlFiles;
	}
	
	private static Path findRootFolder() {
		ClassLoader loader = BriveniaFhirValidatorHolder.class.getClassLoader();
		URL url = loader.getResource(DEPENDENCIES_PATH);
		if ("jar".equals(url.getProtocol())) {
			// Inside a jar the folder is walked in the jar's zip file system, which stays open.
			try {
				FileSystems.newFileSystem(url.toURI(), Collections.emptyMap());
			} catch (IOException | URISyntaxException e) {
				throw new RuntimeException("Cannot open " + url, e);
			}
		}
		return FileUtil.mapUrlToPath(url);
	}
	
}
