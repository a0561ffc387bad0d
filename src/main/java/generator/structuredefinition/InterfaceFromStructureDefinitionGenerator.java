/*
 * Generates one Java interface per StructureDefinition snapshot, named from the last segment of
 * its URL and extending FhirInterface. generate walks the definitions in order and runs the inner
 * SnapshotInterfaceGenerator, which sorts and filters the snapshot with the shared elementAnalyzer
 * and declares one annotated getter for every non-fixed bottom element. It then appends default
 * getProfile and toFhir methods and a static from method. The profile constant returned by
 * getProfile is found reflectively through the configured profileClass. FillerHybridGenerator
 * reuses findInterfaceName, so interfaces and fillers built from the same URL share a base name.
 */
package generator.structuredefinition;

import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import fhir.base.FhirInterface;
import fhir.base.FhirProfile;
import fhir.base.FhirRegister;
import fhir.type.util.StructureDefinitionUtils;

import generator.JavaClassGenerator;
import generator.SnapshotsGenerator;
import generator.structuredefinition.methodnaming.MethodNamer;
import generator.structuredefinition.sort.StructureDefinitionElementAnalyzer;
import generator.structuredefinition.sort.filtered.BottomElementFinder;
import generator.structuredefinition.sort.filtered.FilteredStructureDefinitionElement;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.NotImplementedException;
import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringUtil;

public final class InterfaceFromStructureDefinitionGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(InterfaceFromStructureDefinitionGenerator.class);
	
	private final Path pathToTargetFolder;
	private final List<StructureDefinition> structureDefinitions;
	private final Class<?> profileClass;
	private final MethodNamer methodNamer;
	private final StructureDefinitionElementAnalyzer elementAnalyzer;
	
	public InterfaceFromStructureDefinitionGenerator(Path pathToTargetFolder, Collection<StructureDefinition> structureDefinitions, Class<?> profileClass,
			MethodNamer methodNamer, FhirRegister fhirRegister) {
		this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder, "Path to target folder is missing");
		// A null or empty collection fails at construction instead of producing no output.
		if(structureDefinitions == null || structureDefinitions.isEmpty()) {
			throw new RuntimeException("Empty structuredefinitions. Something went wrong!");
		}
		// Copied into a new list so later changes to the caller's collection do not change what
		// generate walks.
		this.structureDefinitions = new ArrayList<>(structureDefinitions);
		// profileClass must have a public static fromProfile(String) method, since
		// findProfileEnumValue looks it up by name and invokes it with a null target.
		this.profileClass = Objects.requireNonNull(profileClass, "Profile class is missing");
		this.methodNamer = Objects.requireNonNull(methodNamer, "Method namer is missing");
		this.elementAnalyzer = new StructureDefinitionElementAnalyzer(fhirRegister);
	}
	
	public InterfaceFromStructureDefinitionGenerator(Path pathToTargetFolder, Path pathToStructureDefinitions, Path pathToAllDependencies,
			Class<?> profileClass, MethodNamer methodNamer, FhirRegister fhirRegister) {
		this(pathToTargetFolder, loadStructureDefinitions(pathToStructureDefinitions, pathToAllDependencies)
				, profileClass, methodNamer, fhirRegister);
	}
	
	private static List<StructureDefinition> loadStructureDefinitions(Path pathToStructureDefinitions, Path pathToAllDependencies) {
		Objects.requireNonNull(pathToStructureDefinitions, "Path to structuredefinitions to generate interfaces for is miising");
		Objects.requireNonNull(pathToAllDependencies, "Path to all dependencies is missing");
		return SnapshotsGenerator.forAllInFolder(pathToStructureDefinitions, pathToAllDependencies)
				.generate();
	}
	
	public List<StructureDefinition> getStructuredefinitions() {
		return structureDefinitions;
	}
	
	public MethodNamer getMethodNamer() {
		return methodNamer;
	}
	
	public StructureDefinitionElementAnalyzer getFhirElementAnalyzer() {
		return elementAnalyzer;
	}
	
	/**
	 * Instead could add package class
	 */
	public String getInterfacePackage() {
		// Turns the target folder into a package name by deleting every "src/main/java/"
		// occurrence and replacing slashes with dots, e.g. src/main/java/gen/iface becomes
		// gen.iface; a trailing dot is trimmed.
		String withoutPrefix = pathToTargetFolder.toString()
				.replace("src/main/java/", "");
		String withDots = withoutPrefix
				.replace("/", ".");
		if(withDots.endsWith(".")) {
			withDots = withDots.substring(0, withDots.length() - 1);
		}
		return withDots;
	}
	
	private class SnapshotInterfaceGenerator extends JavaClassGenerator {

		private final StructureDefinition structureDefinition;
		private final StructureDefinition.StructureDefinitionSnapshotComponent snapshot;
		
		public SnapshotInterfaceGenerator(StructureDefinition structureDefinition, Path pathToTargetFolder) {
			super(pathToTargetFolder, findInterfaceName(structureDefinition));
			this.structureDefinition = structureDefinition;
			this.snapshot = structureDefinition.getSnapshot();
			// Null and empty snapshots are both rejected in the constructor, naming the
			// definition's URL.
			if(snapshot == null || (snapshot != null && snapshot.isEmpty()))  {
				throw new RuntimeException("Snapshot is null or empty for " + structureDefinition.getUrl());
			}
			addAlwaysRequiredImports();
		}

		private void addAlwaysRequiredImports() {
			// Imported up front because the generated getters carry the @FhirHierarchy annotation.
			addImport(FhirHierarchy.class);			
		}

		@Override
		protected void addClassDefinition() {
			writeLine(0, "// Autogenerated class. Do not modify! If necessary copy and rename. Also see {@link ", getClass().getSimpleName(), "}");
			writeLine(0, "/** ");
			writeLine(0, " * version: " + structureDefinition.getVersion());
			writeLine(0, " * FHIR version: " + structureDefinition.getFhirVersion());
			writeLine(0, " * StructureDefinition-URL: " + structureDefinition.getUrl());
			writeLine(0, " */");
			//TODO autogenerate doc
			writeLine(0, "public interface "  + getClassName() + " extends " + FhirInterface.class.getSimpleName() + " {");
			addImport(FhirInterface.class);
			addEmptyLines(1);
		}

		@Override
		protected void addFieldsOrEnums() {
			//no fields for interfaces
		}

		@Override
		protected void addConstructors() {
			//no constructors for interfaces			
		}

		@Override
		protected void addStaticFactories() {
			//no static factory for interfaces
		}		

		@Override
		protected void addMethods() {
			// The snapshot is sorted and filtered here, and the element getters are written before
			// the default methods.
			FilteredStructureDefinitionElement topLevelElement = elementAnalyzer.sortAndFilter(snapshot);
			addMethodsRecursively(topLevelElement);
			addDefaultMethods();
		}
		
		private void addMethodsRecursively(FilteredStructureDefinitionElement sdElement) {
			//Do not add here, if has sub elements, as all the hierarchies above are anyway constructed						
			System.out.println(structureDefinition.getUrl());
			
			//TODO TMP remove me
			if(structureDefinition.getUrl().equals("https://fhir.kbv.de/StructureDefinition/KBV_PR_MIO_MR_Observation_Catalogue_A")) {
				System.out.println("tet");
			}
			
			// Fixed leaves get no getter here; FillerHybridGenerator writes their values itself
			// through addFixedValues.
			List<FilteredStructureDefinitionElement> bottomElements = new BottomElementFinder(sdElement)
					.getNonFixed();
			//Do NOT build structure recursively and reconstruct callHierarchy and variableHierarchy recursively for each variable
			//(only duplicate things there)
			bottomElements.forEach(this::addSingleMethod);
		}

		private void addSingleMethod(FilteredStructureDefinitionElement fhirElement) {
			ElementDefinition element = fhirElement.getElement();
			//TODO refactor in sub methods
			addMethodDocs(fhirElement);
			addFhirHierarchyAnnotation(element);
			addRequiredAnnotationIfApplicable(fhirElement, element);
			addMethodSignature(fhirElement);
			addEmptyLines(1);
		}

		private void addMethodDocs(FilteredStructureDefinitionElement fhirElement) {
			writeLine(1, "/** ");
			addElementDefinition(fhirElement.getElement());
			addTargetIfPresent(fhirElement);
			writeLine(1, " */");
		}

		private void addElementDefinition(ElementDefinition element) {
			// Line breaks in the definition are replaced with "\n\t * ", so multi-line definitions
			// continue inside the Javadoc block.
			writeLine(1, " * ", element.getDefinition()
									.replace("\n", "\n\t * "));
			
		}

		private void addTargetIfPresent(FilteredStructureDefinitionElement fhirElement) {
			// One TARGET line per target; an element without targets adds nothing.
			for(String target : fhirElement.getTargets()) {
				writeLine(1, " * TARGET: ", target);
			}
		}

		private void addFhirHierarchyAnnotation(ElementDefinition element) {
			// The element id is written verbatim as the annotation value, e.g.
			// @FhirHierarchy("Observation.code").
			writeLine(1, "@FhirHierarchy(\"", element.getId(), "\")");			
		}

		private void addRequiredAnnotationIfApplicable(FilteredStructureDefinitionElement fhirElement, ElementDefinition element) {
			// Non-optional elements get @RequiredFhirProperty; FillerHybridGenerator checks for it
			// on the interface methods and wraps those calls in Objects.requireNonNull.
			if(!fhirElement.isOptional()) {
				writeLine(1, "@" + RequiredFhirProperty.class.getSimpleName());
				addImport(RequiredFhirProperty.class);
			}
		}

		//LocalIdentifier mayIdentify()
		private void addMethodSignature(FilteredStructureDefinitionElement fhirElement) {
			// The return type text comes from the element, which reports the imports it needs
			// through the callback; the method name comes from the configured MethodNamer.
			String returnType = fhirElement.findReturnString(set -> addImports(set));
			String name = methodNamer.getInterfaceMethodName(fhirElement.getElement());
			writeLine(1, returnType, " ", name, "();");
		}

		private void addDefaultMethods() {
			addGetProfileMethod();
			addToFhirMethod();		
			addStaticFromMethod();
		}

		private void addGetProfileMethod() {
			addAtOverrideLine(1);
			// Emits a default method whose body is "return <ProfileClass>.<constant>;", with
			// FhirProfile and profileClass imported.
			writeLine(1, "default ", FhirProfile.class.getSimpleName(), " getProfile() {");
			addImport(FhirProfile.class);
			addImport(profileClass);
			writeLine(2, "return ", profileClass.getSimpleName(), ".", findProfileEnumValue(), ";");
			writeLine(1, "}");
			addEmptyLines(1);
		}
		
		/**
		 * Calls profileClass.fromProfile(profile) reflectively and uses the result's toString as
		 * the constant name; a missing method, an exception from it or a null result (whose
		 * toString throws inside the try) all end in a RuntimeException naming the profile.
		 */
		private String findProfileEnumValue() {
			String profile = StructureDefinitionUtils.findProfile(structureDefinition);
			try {
				Method method = profileClass.getMethod("fromProfile", String.class);
				Object result = method.invoke(null, profile);
				return result.toString();
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("Reflection did not work for " + profile);
			}
		}

		//to<type>
		private void addToFhirMethod() {
			String fhirType = structureDefinition.getType();
			writeLine(1, "/** @throws NPE, if one of the methods with @Required annotation returns null */");
			addAtOverrideLine(1);
			writeLine(1, "default ", fhirType ," toFhir() {");
			// The resource type is imported from the HAPI R4 model package because the method's
			// return type refers to it by simple name.
			addImport("org.hl7.fhir.r4.model." + fhirType);
			//TODO implement Filler classes and replace with "public static Filler()"
			writeLine(2, "//return new ", findInterfaceName(structureDefinition), "Filler(this).to", fhirType, "();");
			addImport(NotImplementedException.class);
			writeLine(2, "throw new ", NotImplementedException.class.getSimpleName(), "(\"toFhir is not implemented yet\");");
			writeLine(1, "}");
			addEmptyLines(1);
		}
		
		private void addStaticFromMethod() {
			String fhirType = structureDefinition.getType();
			String argument = fhirType + " " + StringUtil.decapitalize(fhirType);
			writeLine(1, "static ", getClassName(), " from(", argument, ") {");
			//TODO implement "Reader" and replace by "return new Reader"
			writeLine(2, "//return new ", getClassName(),"Reader(", StringUtil.decapitalize(fhirType), ");");
			writeLine(2, "throw new ", NotImplementedException.class.getSimpleName(), "(\"from method is not implemented yet\");");
			addImport(NotImplementedException.class);
			writeLine(1, "}");
			addEmptyLines(1);
		}
	}
	
	//TODO refactor, remove dot class separated
	public static String findInterfaceName(StructureDefinition snapshot) {
		// Takes the text after the last slash of the URL; String.split drops trailing empty
		// strings, so a URL ending in "/" still yields its last non-empty segment.
		String url = snapshot.getUrl();
		String[] urlParts = url.split("/");
		String filename = urlParts[urlParts.length - 1];
		// Hyphens become underscores so both act as word separators, e.g. my-profile_x splits into
		// my, profile and x, each lower-cased, passed through StringUtil.capitalize and joined
		// with no separator.
		filename = filename.replace("-", "_");
		String[] filenameParts = filename.split("_");
		return Stream.of(filenameParts)
				.map(s -> s.toLowerCase())
				.map(s -> StringUtil.capitalize(s))
				.collect(Collectors.joining());
	}
	
	/**
	 * Definitions are handled in list order; an exception for one, such as an empty snapshot or a
	 * profile fromProfile cannot resolve, ends the loop and leaves later interfaces unwritten.
	 */
	public void generate() {
		for(StructureDefinition structureDefinition : structureDefinitions) {			
			LOG.info("Starting with {}", structureDefinition.getUrl());
			new SnapshotInterfaceGenerator(structureDefinition, pathToTargetFolder).generate();
		}
		LOG.info("Finished generating interfaces, written to {}", pathToTargetFolder);
	}
}
