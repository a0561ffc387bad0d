/*
 * Writes Java source for one reader class per StructureDefinition; each generated class extends
 * FhirReader of the definition's FHIR type and implements an interface of the same base name,
 * which it finds by reflection in interfacePackage. The outer class holds the definitions and the
 * shared naming and analysis helpers, either taken from an
 * InterfaceFromStructureDefinitionGenerator or built from paths or a collection. generate() runs
 * an inner ReaderGenerator for each definition. That generator sorts and filters the snapshot into
 * an element tree and resolves the interface class, then fills the JavaClassGenerator callbacks
 * for header, fields, constructor and methods. Because the interface is loaded with Class.forName,
 * it must already be compiled and on the classpath when this runs.
 */
package generator.structuredefinition;

import fhir.base.FhirInterface;
import fhir.base.FhirProfile;
import fhir.base.FhirReader;
import fhir.base.FhirRegister;

import generator.JavaClassGenerator;
import generator.SnapshotsGenerator;
import generator.structuredefinition.methodnaming.MethodNamer;
import generator.structuredefinition.sort.StructureDefinitionElementAnalyzer;
import generator.structuredefinition.sort.filtered.BottomElementFinder;
import generator.structuredefinition.sort.filtered.FilteredStructureDefinitionElement;
import generator.util.FhirProfileFinder;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringUtil;

/**
 * Generates a reader class for each of the given StructureDefinitions.
 */
public final class ReaderFromStructureDefinitionGenerator {

    private static final Logger LOG = LoggerFactory.getLogger(ReaderFromStructureDefinitionGenerator.class);

    /**
     * Name of the generated method that the generated constructor calls; the constructor and
     * addFromFhirMethod both use this constant, so the call and the declaration always match.
     */
    private static final String FROM_FHIR_METHOD_NAME = "convertFromFhir";

    /**
     * Joined with the MethodNamer suffix to name each generated read method, e.g. suffix
     * "BirthDate" gives "readBirthDate"; the header and the call in convertFromFhir are both built
     * this way.
     */
    private static final String METHOD_PREFIX = "read";

    /**
     * Folder that each ReaderGenerator passes to JavaClassGenerator as its output location.
     */
    private final Path pathToTargetFolder;

    private final List<StructureDefinition> structureDefinitions;

    /**
     * Supplies the suffixes that name the generated fields, getters and read methods, so they stay
     * consistent with the interfaces.
     */
    private final MethodNamer methodNamer;

    /**
     * Package prefix used with Class.forName to load each generated interface.
     */
    private final String interfacePackage;

    /**
     * Turns a snapshot into the sorted, filtered element tree that drives all generated code.
     */
    private final StructureDefinitionElementAnalyzer elementAnalyzer;


    /**
     * Creates a ReaderFromStructureDefinitionGenerator with all necessary parts
     *
     * @param pathToTargetFolder        the location of the created reader
     * @param iGenerator                previous generator for interfaces
     */
    public ReaderFromStructureDefinitionGenerator(Path pathToTargetFolder,
                                                  InterfaceFromStructureDefinitionGenerator iGenerator) {
        // Reusing the interface generator's definitions, namer, package and analyzer keeps the
        // names of readers and interfaces in step.
        this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder, "Path to target folder is missing");
        this.structureDefinitions = iGenerator.getStructuredefinitions();
        this.methodNamer = iGenerator.getMethodNamer();
        this.interfacePackage = iGenerator.getInterfacePackage();
        this.elementAnalyzer = iGenerator.getFhirElementAnalyzer();
    }

    /**
     * Creates a ReaderFromStructureDefinitionGenerator with all necessary parts
     *
     * @param pathToTargetFolder        the location of the created reader
     * @param pathToStructureDefinitions the path to the location of the package structuredefinition json files
     * @param pathToAllDependencies     the path to the location of all structuredefinition json files of all
     *                                  dependencies of structureDefinitions
     * @param interfacePackage          package to find generated fhir interfaces
     * @param methodNamer               gives naming conventions for methods
     * @param fhirRegister              the fhirRegisters to find all used types
     */
    public ReaderFromStructureDefinitionGenerator(Path pathToTargetFolder,
                                                  Path pathToStructureDefinitions,
                                                  Path pathToAllDependencies,
                                                  String interfacePackage,
                                                  MethodNamer methodNamer,
                                                  FhirRegister fhirRegister
    ) {
        this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder, "Path to target folder is missing");
        // SnapshotsGenerator builds snapshots for the folder's definitions, resolving them against
        // the dependency folder.
        this.structureDefinitions = loadStructureDefinitions(pathToStructureDefinitions, pathToAllDependencies);
        // A null or empty result aborts construction with a RuntimeException; methodNamer and
        // interfacePackage are only null-checked once definitions exist.
        if ((this.structureDefinitions != null) && (!this.structureDefinitions.isEmpty())) {
            this.methodNamer = Objects.requireNonNull(methodNamer, "methodNamer is missing");
            this.interfacePackage = Objects.requireNonNull(interfacePackage, "interfacePackage is missing");
            this.elementAnalyzer = new StructureDefinitionElementAnalyzer(fhirRegister);
        } else {
            throw new RuntimeException("Empty structuredefinitions. Something went wrong!");
        }
    }

    /**
     * Creates a ReaderFromStructureDefinitionGenerator with all necessary parts
     *
     * @param pathToTargetFolder        the location of the created reader
     * @param structureDefinitions      all StructureDefinition which shall be converted
     * @param pathToAllDependencies     the path to the location of all structuredefinition json files of all
     *                                  dependencies of structureDefinitions
     * @param interfacePackage          package to find generated fhir interfaces
     * @param methodNamer               gives naming conventions for methods
     * @param fhirRegister              the fhirregister to find all used types
     */
    public ReaderFromStructureDefinitionGenerator(Path pathToTargetFolder,
                                                  Collection<StructureDefinition> structureDefinitions,
                                                  Path pathToAllDependencies,
                                                  String interfacePackage,
                                                  MethodNamer methodNamer,
                                                  FhirRegister fhirRegister) {
        this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder, "Path to target folder is missing");
        // Copies the collection into a new list, so later changes to the caller's collection do
        // not change what generate() processes.
        this.structureDefinitions = new ArrayList<>(structureDefinitions);
        if ((structureDefinitions != null) && (!structureDefinitions.isEmpty())) {
            this.methodNamer = Objects.requireNonNull(methodNamer, "methodNamer is missing");
            this.interfacePackage = Objects.requireNonNull(interfacePackage, "interfacePackage is missing");
            this.elementAnalyzer = new StructureDefinitionElementAnalyzer(fhirRegister);
        } else {
            throw new RuntimeException("Empty structuredefinitions. Something went wrong!");
        }
    }

    /**
     * Both paths are required; the returned definitions are the ones whose snapshots
     * ReaderGenerator reads.
     */
    private List<StructureDefinition> loadStructureDefinitions(Path pathToStructureDefinitions,
                                                               Path pathToAllDependencies) {
        Objects.requireNonNull(pathToStructureDefinitions,
                "Path to structuredefinitions to generate interfaces for is miising");
        Objects.requireNonNull(pathToAllDependencies, "Path to all dependencies is missing");
        return SnapshotsGenerator
                .forAllInFolder(pathToStructureDefinitions, pathToAllDependencies).generate();
    }

    /**
     * One instance per StructureDefinition. It is a non-static inner class, so it uses the outer
     * instance's methodNamer, interfacePackage and elementAnalyzer.
     */
    private class ReaderGenerator extends JavaClassGenerator {

        private final StructureDefinition structureDefinition;

        private final StructureDefinition.StructureDefinitionSnapshotComponent snapshot;

        private final String fhirType;

        private final FilteredStructureDefinitionElement topLevelElement;

        private final Class<? extends FhirInterface> interfaceClass;

        private final BottomElementFinder bottomElementFinder;

        public ReaderGenerator(StructureDefinition structureDefinition, Path pathToTargetFolder) {
            // The class name must be passed to super before any field is set, so it comes from the
            // outer findClassName, e.g. "PatientReader".
            super(pathToTargetFolder, findClassName(structureDefinition));
            this.structureDefinition = structureDefinition;
            snapshot = structureDefinition.getSnapshot();
            // The snapshot is required because every field and method is derived from its
            // elements.
            if ((snapshot == null) || (snapshot.isEmpty())) {
                throw new RuntimeException("Snapshot is null or empty for " + structureDefinition.getUrl());
            }
            fhirType = structureDefinition.getType();
            // The root of the returned tree is the resource itself; its direct children become
            // read methods, and its leaves become fields.
            this.topLevelElement = elementAnalyzer.sortAndFilter(snapshot);
            // Resolved in the constructor because the class header, the constructor and the
            // profile lookup all need the interface class.
            this.interfaceClass = findInterfaceClass();
            // getNonFixed on this finder is used for fields, getters and toString, so all three
            // list the same elements in the same order.
            bottomElementFinder = new BottomElementFinder(topLevelElement);
            addAlwaysRequiredImports();
        }

        /**
         * The unchecked cast assumes the loaded class implements FhirInterface. A missing class is
         * logged and rethrown, which stops generation of every remaining reader.
         */
        private Class<? extends FhirInterface> findInterfaceClass() {
            String interfaceName = InterfaceFromStructureDefinitionGenerator.findInterfaceName(structureDefinition);
            try {
                Class<? extends FhirInterface> clazz =
                        (Class<? extends FhirInterface>) Class.forName(interfacePackage + "." + interfaceName);
                addImport(clazz);
                return clazz;
            } catch (ClassNotFoundException e) {
                LOG.error("Could not find interfaceClass {}", interfacePackage + "." + interfaceName);
                throw new RuntimeException(e);
            }
        }

        private void addAlwaysRequiredImports() {
            // Imports the HAPI R4 model class named by the type, e.g. "Patient" becomes
            // org.hl7.fhir.r4.model.Patient.
            addImport("org.hl7.fhir.r4.model." + fhirType);
            addImport(FhirReader.class);
        }

        @Override
        protected void addClassDefinition() {
            // getClass() is the ReaderGenerator here, so its simple name ends up in the comment of
            // the generated file.
            writeLine(0, "// Autogenerated class. Do not modify! If necessary copy and rename. Also see {@link",
                    getClass().getSimpleName(), "}");
            writeLine(0, "/** ");
            writeLine(0, " * version: " + structureDefinition.getVersion());
            writeLine(0, " * FHIR version: " + structureDefinition.getFhirVersion());
            writeLine(0, " * StructureDefinition-URL: " + structureDefinition.getUrl());
            writeLine(0, " */");
            // Produces, for example, "public final class PatientReader extends FhirReader<Patient>
            // implements Patient... {" with the interface's simple name.
            writeLine(0, "public final class ", getClassName(), " extends ", findExtendString(), " implements ",
                    interfaceClass.getSimpleName(), " {");
            addEmptyLines(1);
        }

        /**
         * Builds the generic superclass text, e.g. "FhirReader<Patient>".
         */
        private String findExtendString() {
            String className = FhirReader.class.getSimpleName();
            StringBuilder sb = new StringBuilder();
            sb.append(className).append("<").append(fhirType).append(">");
            return sb.toString();
        }

        @Override
        protected void addFieldsOrEnums() {
            addLogger();
            addFields(topLevelElement);
            addEmptyLines(1);
        }

        /**
         * Writes one private field for each non-fixed leaf element, taken from
         * bottomElementFinder.
         */
        private void addFields(FilteredStructureDefinitionElement fhirElement) {
            bottomElementFinder.getNonFixed().forEach(this::addSingleField);
        }

        private void addSingleField(FilteredStructureDefinitionElement fhirElement) {
            // findReturnString reports each class that the type needs through the callback, so the
            // matching imports are added while the type text is built.
            String returnType = fhirElement.findReturnString(importedClass -> addImports(importedClass));
            // The field name is the decapitalized suffix, e.g. "BirthDate" becomes "birthDate";
            // getters, read methods and toString derive the name the same way, so they all refer
            // to this field.
            String fieldName = StringUtil.decapitalize(methodNamer.getMethodNameSuffix(fhirElement.getElement()));
            writeLine(1, "private ", returnType, " ", fieldName, ";");
        }

        @Override
        protected void addConstructors() {
            writeLine(1, "public ", getClassName(), "(", fhirType, " fhirResource) {");
            // Looks up the profile belonging to the interface. It is written as the profile's
            // class simple name followed by its toString value, so that text must be a valid
            // member reference in the generated code.
            FhirProfile fhirProfile = new FhirProfileFinder().findProfile(interfaceClass);
            addImport(fhirProfile.getClass());
            writeLine(2, "super(fhirResource, ", fhirProfile.getClass().getSimpleName(), ".", fhirProfile.toString(),
                    ");");
            // Calling convertFromFhir from the constructor means every field is assigned as soon
            // as a reader is built.
            writeLine(2, FROM_FHIR_METHOD_NAME, "();");
            addBodyFinished(1);
        }

        @Override
        protected void addStaticFactories() {
            // no factories for now
        }

        @Override
        protected void addMethods() {
            // Writes getters, then convertFromFhir, then the private read methods, then toString.
            addInterfaceMethods();

            addFromFhirMethod();

            addReadMethods();

            addToStringMethod();
        }

        private void addInterfaceMethods() {
            bottomElementFinder.getNonFixed().forEach(this::addSingleInterfaceMethod);
        }

        /**
         * Each getter overrides the interface method named by MethodNamer and returns the field
         * with the same derived name.
         */
        private void addSingleInterfaceMethod(FilteredStructureDefinitionElement fhirElement) {
            addAtOverrideLine(1);
            String returnType = fhirElement.findReturnString(importedClass -> addImports(importedClass));
            String methodName = methodNamer.getInterfaceMethodName(fhirElement.getElement());
            writeLine(1, "public ", returnType, " ", methodName, "() {");
            String fieldName = StringUtil.decapitalize(methodNamer.getMethodNameSuffix(fhirElement.getElement()));
            writeLine(2, "return ", fieldName, ";");
            addBodyFinished(1);
        }

        private void addFromFhirMethod() {
            writeLine(1, "public void ", FROM_FHIR_METHOD_NAME, "() {");
            // Only direct children of the top-level element get a call; deeper elements are
            // handled inside their ancestor's read method.
            for (FilteredStructureDefinitionElement fhirElement : topLevelElement.getSubElements()) {
                addReadMethodCall(fhirElement);
            }
            addBodyFinished(1);
        }

        private void addReadMethodCall(FilteredStructureDefinitionElement fhirElement) {
            String methodName = METHOD_PREFIX + methodNamer.getMethodNameSuffix(fhirElement.getElement());
            writeLine(2, methodName + "();");
        }

        /**
         * For each top-level child, writes a private method whose body assigns every non-fixed
         * leaf beneath that child.
         */
        private void addReadMethods() {
            for (FilteredStructureDefinitionElement subFhirElement : topLevelElement.getSubElements()) {
                addMethodHeader(subFhirElement);
                addGetElement(subFhirElement);
                addReadMethodsRecursively(subFhirElement);
                addBodyFinished(1);
            }
        }

        /**
         * Strips "[x]", cuts the name at the first colon and capitalizes it, e.g. "value[x]"
         * becomes "Value" and "extension:foo" becomes "Extension".
         */
        private void addGetElement(FilteredStructureDefinitionElement subFhirElement) {
            String name = subFhirElement.getCurrentElementName();
            name = name.replace("[x]", "");
            if (name.contains(":")) {
                int indexColon = name.indexOf(":");
                name = name.substring(0, indexColon);
            }
            name = StringUtil.capitalize(name);
        }

        private void addMethodHeader(FilteredStructureDefinitionElement fhirElement) {
            String methodName = METHOD_PREFIX + methodNamer.getMethodNameSuffix(fhirElement.getElement());
            writeLine(1, "private void ", methodName, "() {");
        }

        /**
         * Depth-first walk: elements with children write nothing themselves, and fixed leaves are
         * skipped, so only non-fixed leaves produce assignments.
         */
        private void addReadMethodsRecursively(FilteredStructureDefinitionElement fhirElement) {
            if (fhirElement.hasSubElements()) {
                for (FilteredStructureDefinitionElement subFhirElement : fhirElement.getSubElements()) {
                    addReadMethodsRecursively(subFhirElement);
                }
            } else if (!fhirElement.isFixed()) {
                addSingleLocalVariable(fhirElement);
            }
        }

        private void addSingleLocalVariable(FilteredStructureDefinitionElement fhirElement) {
            Class<?> returnType = fhirElement.findReturnType();
            String variableName = StringUtil.decapitalize(methodNamer.getMethodNameSuffix(fhirElement.getElement()));
            // Writes, for example, "birthDate = null;" for a reference type or "active = false;"
            // for a boolean.
            writeLine(2, variableName, " = ", findDefault(returnType), ";");
        }

        /**
         * isAssignableFrom between primitive classes is true only when they are identical, so
         * boolean maps to "false", every other primitive to "0", and any reference type to "null".
         */
        private String findDefault(Class<?> clazz) {
            if (clazz.isPrimitive()) {
                if (clazz.isAssignableFrom(boolean.class)) {
                    return "false";
                } else {
                    return "0";
                }
            } else {
                return "null";
            }
        }

        /**
         * The generated toString appends one "name: value," line per non-fixed leaf field, e.g.
         * "birthDate: null,\n".
         */
        private void addToStringMethod() {
            addAtOverrideLine(1);
            addImport(StringBuilder.class);
            writeLine(1, "public String toString() {");
            writeLine(2, "StringBuilder sb = new StringBuilder();");
            bottomElementFinder.getNonFixed().forEach(this::addSingleElementToToString);
            writeLine(2, "return sb.toString();");
            addBodyFinished(1);
        }

        private void addSingleElementToToString(FilteredStructureDefinitionElement fhirElement) {
            String fieldName = StringUtil.decapitalize(methodNamer.getMethodNameSuffix(fhirElement.getElement()));

            // The Java escapes here make the generated code contain the quoted label and a "\n"
            // escape inside a string literal.
            writeLine(2, "sb.append(\"", fieldName, ": \").append(", fieldName, ").append(\",\\n\");");
        }

    }

    private String findClassName(StructureDefinition snapshot) {
        // Appends "Reader" to the interface name, so each reader's file name matches its
        // interface, e.g. "Patient" becomes "PatientReader".
        return InterfaceFromStructureDefinitionGenerator.findInterfaceName(snapshot) + "Reader";
    }

    /**
     * Readers are generated in list order; an exception from any ReaderGenerator stops the loop,
     * and readers not yet generated are not written.
     */
    public void generate() {
        for (StructureDefinition structureDefinition : structureDefinitions) {
            new ReaderGenerator(structureDefinition, pathToTargetFolder).generate();
        }
        LOG.info("Finished generating Filler classes to {}", pathToTargetFolder);
    }
}
