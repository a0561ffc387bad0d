/*
 * Generates one Java filler class per FhirInterface found in the interfaces folder, each extending
 * FhirFiller with the FHIR resource type and that interface as type arguments. generate pairs
 * every interface with the StructureDefinition whose profile equals the interface's profile. It
 * hands both to the inner SnapshotFillerGenerator, which writes the class through the
 * JavaClassGenerator hooks, using the shared elementAnalyzer for element order and
 * FhirInterfaceAnalyzer for the interface's getters. The generated to<Type> method calls one
 * private add<Element> method per top-level sub-element, and each add method reads values from the
 * wrapped interface instance.
 */
package generator.structuredefinition;

import annotation.RequiredFhirProperty;

import fhir.base.FhirFiller;
import fhir.base.FhirInterface;
import fhir.base.FhirRegister;
import fhir.type.util.StructureDefinitionUtils;

import generator.JavaClassGenerator;
import generator.SnapshotsGenerator;
import generator.structuredefinition.methodnaming.DefaultMethodNamer;
import generator.structuredefinition.sort.StructureDefinitionElementAnalyzer;
import generator.structuredefinition.sort.filtered.FilteredStructureDefinitionElement;
import generator.util.FhirInterfaceAnalyzer;
import generator.helper.FhirInterfacesFinder;
import generator.util.FhirProfileFinder;
import generator.util.MethodWrapper;

import java.lang.annotation.Annotation;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringUtil;

public final class FillerHybridGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(FillerHybridGenerator.class);
			
	/**
	 * Name of the generated constructor parameter holding the interface instance; emitted getter
	 * calls are written against it, e.g. converter.getX().
	 */
	private static final String VAR_NAME = "converter";
	/**
	 * Used for both the generated method declarations and the calls to them, so the names in
	 * to<Type> and the add<Element> methods stay in step.
	 */
	private static final String METHOD_PREFIX = "add";
	private final Path pathToTargetFolder;
	private final List<StructureDefinition> structureDefinitions;
	private final List<Class<? extends FhirInterface>> fhirInterfaces;
	private final StructureDefinitionElementAnalyzer elementAnalyzer;
	
	public FillerHybridGenerator(Path pathToTargetFolder, Collection<StructureDefinition> structureDefinitions, 
			Path pathToInterfaces, FhirRegister fhirRegister) {
		this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder, "Path to target folder is missing");
		// Null and empty collections are rejected alike, because every later lookup in
		// findStructureDefinition searches this list.
		if(structureDefinitions == null || structureDefinitions.isEmpty()) {
			throw new RuntimeException("No structureDefinition found. Something went wrong");
		}
		// Copied into a new list so later changes to the caller's collection do not affect the
		// lookup.
		this.structureDefinitions = new ArrayList<>(structureDefinitions);
		// Interfaces are discovered once here; generate writes one filler per entry of this list.
		this.fhirInterfaces = new FhirInterfacesFinder(pathToInterfaces)
				.find();
		this.elementAnalyzer = new StructureDefinitionElementAnalyzer(fhirRegister);		
	}
	
	/**
	 * Loads the definitions through SnapshotsGenerator from the two folders, then delegates to the
	 * collection constructor, which applies the same empty check.
	 */
	public FillerHybridGenerator(Path pathToTargetFolder, Path pathToStructureDefinitions, Path pathToAllDependencies,  
			Path pathToInterfaces, FhirRegister fhirRegister) {
		this(pathToTargetFolder, loadStructureDefinitions(pathToStructureDefinitions, pathToAllDependencies),
				pathToInterfaces, fhirRegister
			);
	}
	
	private static List<StructureDefinition> loadStructureDefinitions(Path pathToStructureDefinitions, Path pathToAllDependencies) {
		Objects.requireNonNull(pathToStructureDefinitions, "Path to structuredefinitions to generate interfaces for is miising");
		Objects.requireNonNull(pathToAllDependencies, "Path to all dependencies is missing");
		return SnapshotsGenerator.forAllInFolder(pathToStructureDefinitions, pathToAllDependencies)
				.generate();
	}
	
	/**
	 * Writes a single filler class for one interface and StructureDefinition pair; the sorted and
	 * filtered element tree is built once in the constructor, so to<Type> and the add methods walk
	 * the same sub-elements in the same order.
	 */
	private class SnapshotFillerGenerator extends JavaClassGenerator {

		private final StructureDefinition structureDefinition;
		private final StructureDefinition.StructureDefinitionSnapshotComponent snapshot;
		private final FhirInterfaceAnalyzer analyzer;
		private final String fhirType;
		private final FilteredStructureDefinitionElement topLevelElement;
		
		public SnapshotFillerGenerator(StructureDefinition structureDefinition, Path pathToTargetFolder, 
				Class<? extends FhirInterface> interfaceClass) {
			super(pathToTargetFolder, findClassName(structureDefinition));		
			this.structureDefinition = structureDefinition;
			this.snapshot = structureDefinition.getSnapshot();
			// A missing snapshot fails at once with the definition's URL, because sortAndFilter
			// below needs it.
			if(snapshot == null) {
				throw new RuntimeException("Snapshot is null for " + structureDefinition.getUrl());
			}
			this.fhirType = structureDefinition.getType();
			this.topLevelElement = elementAnalyzer.sortAndFilter(snapshot);
			this.analyzer = new FhirInterfaceAnalyzer(interfaceClass);
			// Imports needed whatever the elements are: the interface, FhirFiller, the HAPI R4
			// model class for the resource type and every return type of the interface methods.
			addAlwaysRequiredImports();
		}

		private void addAlwaysRequiredImports() {
			addImport(analyzer.getInterfaceClass());
			addImport(FhirFiller.class);
			addImport("org.hl7.fhir.r4.model." + fhirType);
			addImports(analyzer.getReturnTypes());
		}

		@Override
		protected void addClassDefinition() {
			writeLine(0, "// Autogenerated class. Do not modify! If necessary copy and rename. Also see {@link", getClass().getSimpleName(), "}");
			writeLine(0, "/** ");
			writeLine(0, " * version: " + structureDefinition.getVersion());
			writeLine(0, " * FHIR version: " + structureDefinition.getFhirVersion());
			writeLine(0, " * StructureDefinition-URL: " + structureDefinition.getUrl());
			writeLine(0, " */");
			writeLine(0, "public final class ", getClassName(), " extends ", findFhirFillerExtendString(), " {");
			addEmptyLines(1);
		}

		/**
		 * Builds the superclass text, e.g. fhirType Patient and interface MyPatient give
		 * "FhirFiller<Patient, MyPatient>".
		 */
		private String findFhirFillerExtendString() {
			String className = FhirFiller.class.getSimpleName();
			String interfaceName = analyzer.getInterfaceSimpleName();
			StringBuilder sb = new StringBuilder();
			return sb.append(className).append("<").append(fhirType).append(", ").append(interfaceName).append(">")
					.toString();
		}

		@Override
		protected void addFieldsOrEnums() {
			addLogger();
		}

		@Override
		protected void addConstructors() {
			// Emits e.g. "public MyPatientFiller(MyPatient converter) {" followed by "super(new
			// Patient(), converter);", so each filler starts from a newly constructed resource.
			writeLine(1, "public ", getClassName(), "(" + analyzer.getInterfaceSimpleName() + " ", VAR_NAME, ") {");
			writeLine(2, "super(new ", fhirType, "(), ", VAR_NAME, ");");
			addBodyFinished(1);
		}
		
		@Override
		protected void addStaticFactories() {
			//Do not add static factory for filler			
		}

		@Override
		protected void addMethods() {
			addToFhirMethod();
			addAddMethods();			
		}
		
		//To<Fhirtype>
		private void addToFhirMethod() {
			// Emits e.g. "public Patient toPatient() {", then one add call per top-level
			// sub-element in sorted order and finally "return res;".
			writeLine(1, "public ", fhirType ," to", fhirType, "() {");
			for(FilteredStructureDefinitionElement fhirElement : topLevelElement.getSubElements()) {
				addAddMethodCall(fhirElement);
			}
			writeLine(2, "return res;");
			addBodyFinished(1);
		}

		private void addAddMethodCall(FilteredStructureDefinitionElement fhirElement) {
			// The element's getFhirHierarchySecond value is the suffix, so a suffix X yields the
			// call "addX();".
			String methodName = METHOD_PREFIX + fhirElement.getFhirHierarchySecond();
			writeLine(2, methodName + "();");
		}
		
		//add<Fhirproperty>
		private void addAddMethods() {
			// Each add method is written in this order: header, one local variable per interface
			// getter mapped to the element, fixed-value statements of its leaf descendants, a
			// blank line and the closing brace.
			for(FilteredStructureDefinitionElement subFhirElement : topLevelElement.getSubElements()) {
				addMethodHeader(subFhirElement);
				addMethodsFromInterface(subFhirElement);
				addFixedValues(subFhirElement);
				addEmptyLines(1);
				addBodyFinished(1);
			}
		}
		
		private void addMethodHeader(FilteredStructureDefinitionElement fhirElement) {
			String methodNameSuffix = fhirElement.getFhirHierarchySecond();
			writeLine(1, "private void ", METHOD_PREFIX + methodNameSuffix, "() {");
		}
		
		private void addMethodsFromInterface(FilteredStructureDefinitionElement fhirElement) {
			String elementName = fhirElement.getFhirHierarchySecond();
			// Interface methods are grouped by element name; an element with no mapped getter gets
			// no getter statements, only its fixed values.
			Set<MethodWrapper> methods = analyzer.getMethodsAssignment()
					.get(elementName);
			if(methods != null) {
				for(MethodWrapper methodWrapper : methods) {
					addSingleMethod(methodWrapper);
				}
			}						
		}


		private void addSingleMethod(MethodWrapper methodWrapper) {
			String type = methodWrapper.findTypeIncludingGeneric();
			String varName = methodWrapper.findVariableName();
			String methodName = methodWrapper.getMethod().getName();
			if(methodName.equals("getSubjectReference")) {
				System.out.println("stop here");
				System.out.println("teset");
			}
			Annotation[] annotations = methodWrapper.getMethod().getAnnotations();
			for(Annotation annotation : annotations) {
				System.out.println(annotation.toString());
			}
			
			// With @RequiredFhirProperty, a method getX is emitted as "<type> <var> =
			// Objects.requireNonNull(converter.getX(), "getX may not return null");" and Objects
			// is imported; without it the value is read with no null check.
			if(methodWrapper.getMethod().isAnnotationPresent(RequiredFhirProperty.class)) {
				writeLine(2, type + " ", varName, " = Objects.requireNonNull(", VAR_NAME, ".", methodName, "(), \"", methodName, " may not return null", "\");");
				addImport(Objects.class);
			}
			else {
				writeLine(2, type + " ", varName, " = ", VAR_NAME, ".", methodName, "();");
			}
		}

		/**
		 * Depth-first walk in which only leaves are checked for a fixed value, so a fixed element
		 * that has sub-elements adds nothing itself and non-fixed leaves are skipped.
		 */
		private void addFixedValues(FilteredStructureDefinitionElement fhirElement) {
			if(fhirElement.hasSubElements()) {
				for(FilteredStructureDefinitionElement subFhirElement : fhirElement.getSubElements()) {
					addFixedValues(subFhirElement);
				}
			}
			else if(fhirElement.isFixed()) {
				addSingleFixedValue(fhirElement);
			}			
		}

		private void addSingleFixedValue(FilteredStructureDefinitionElement sdElement) {		
			// The variable name is DefaultMethodNamer's suffix passed through
			// StringUtil.decapitalize; createFixedValueString builds the statement and reports the
			// imports it needs through the callback.
			String var = StringUtil.decapitalize(new DefaultMethodNamer().getMethodNameSuffix(sdElement.getElement()));
			String fixedValueString = sdElement.createFixedValueString(var, set -> addImports(set));
			writeLine(2, fixedValueString, ";");
		}
	}
	
	/**
	 * Uses the interface name from InterfaceFromStructureDefinitionGenerator plus "Filler", so
	 * interface and filler built from the same URL share a base name.
	 */
	private String findClassName(StructureDefinition snapshot) {
		return InterfaceFromStructureDefinitionGenerator.findInterfaceName(snapshot) + "Filler";		
	}

	/**
	 * Interfaces are handled in discovery order; the first one without a matching
	 * StructureDefinition, or whose filler fails, ends the loop with an exception before the final
	 * log line.
	 */
	public void generate() {
		for(Class<? extends FhirInterface> interfaceClass : fhirInterfaces) {
			StructureDefinition structureDefinition = findStructureDefinition(interfaceClass);
			new SnapshotFillerGenerator(structureDefinition, pathToTargetFolder, interfaceClass).generate();
		}
		LOG.info("Finished generating Filler classes to {}", pathToTargetFolder);
	}

	/**
	 * The profile FhirProfileFinder reads from the interface class is compared with
	 * StructureDefinitionUtils.findProfile for each definition; the first equal one wins, and no
	 * match throws a RuntimeException naming the profile.
	 */
	private StructureDefinition findStructureDefinition(Class<? extends FhirInterface> interfaceClass) {
		FhirProfileFinder profileFinder = new FhirProfileFinder();
		String profile = profileFinder.findProfile(interfaceClass)
				.getProfile();
		for(StructureDefinition structureDefinition : structureDefinitions) {
			String sdProfile = StructureDefinitionUtils.findProfile(structureDefinition);
			if(profile.equals(sdProfile)) {
				return structureDefinition;
			}
		}
		throw new RuntimeException("No StructureDefinition found for " + profile);
	}
}
