/*
 * Turns each FHIR R4 CodeSystem into a generated Java enum source file that implements
 * ICodeSystem. generate walks the list and, for each code system, builds an inner
 * SingleCodeSystemGenerator. Its overrides give the JavaClassGenerator base the enum header, the
 * constants with their fields, a private constructor, static lookup factories and accessor
 * methods. The outer instance shares its namer with every inner generator, and each class name
 * comes from the code system's name via findClassName.
 */
package generator;

import annotation.FhirUrl;

import ca.uhn.fhir.context.FhirContext;

import fhir.base.ICodeSystem;
import fhir.io.ResourcesFilesReader;

import generator.enumvaluenamer.codesystem.EnumValueNamer;
import generator.enumvaluenamer.codesystem.EnumValueNamerFromCodeUnlessNumeric;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeSystem;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringUtil;

public  class CodeSystemsGenerator implements FhirGenerator {



    /**
     * Code systems to turn into enums, one output file each, in list order.
     */
    private final List<CodeSystem> codeSystems;
    private final Path pathToTargetFolder;
    /**
     * Picks the Java constant name for each concept from its code and display; the constructors
     * without a namer use EnumValueNamerFromCodeUnlessNumeric.
     */
    private final EnumValueNamer namer;

    private final static Logger LOG = LoggerFactory.getLogger(CodeSystemsGenerator.class);
    private final static Class<?> INTERFACE_CLASS = ICodeSystem.class;

    public CodeSystemsGenerator(List<CodeSystem> codeSystems, Path pathToTargetFolder, EnumValueNamer namer) {
        this.codeSystems = Objects.requireNonNull(codeSystems, "codeSystems may not be null");
        this.pathToTargetFolder = Objects.requireNonNull(pathToTargetFolder,"pathToTargetFolder may not be null");
        this.namer = Objects.requireNonNull(namer, "namer may not be null");
    }

    public CodeSystemsGenerator(final List<CodeSystem> codeSystems, final Path pathToTargetFolder) {
        this(codeSystems, pathToTargetFolder, new EnumValueNamerFromCodeUnlessNumeric());
    }

    public CodeSystemsGenerator(ResourcesFilesReader reader, Path pathToTargetFolder, EnumValueNamer namer) {
        this(reader.find(CodeSystem.class), pathToTargetFolder, namer);
    }

    public CodeSystemsGenerator(ResourcesFilesReader reader, Path pathToTargetFolder) {
        this(reader, pathToTargetFolder, new EnumValueNamerFromCodeUnlessNumeric());
    }

    /**
     * Non-static inner class, so it can call the outer findClassName inside its super call and use
     * the outer namer in addEnum.
     */
    private class SingleCodeSystemGenerator extends JavaClassGenerator {

        private final CodeSystem codeSystem;

        public SingleCodeSystemGenerator(final CodeSystem codeSystem, final Path pathToTargetFolder) {
            super(pathToTargetFolder, findClassName(codeSystem));
            this.codeSystem = codeSystem;
            // The imports cover every type the generated enum source refers to: Map, Stream,
            // Collectors, CodeableConcept, ICodeSystem and the FhirUrl annotation.
            addRequiredImports();
        }

        private void addRequiredImports() {
            addImport(Map.class);
            addImport(Stream.class);
            addImport(INTERFACE_CLASS);
            addImport(CodeableConcept.class);
            addImport(Collectors.class);
            addImport(FhirUrl.class);
        }

        @Override
        protected void addClassDefinition() {
            writeLine(0,"// ACHTUNG: generierter Code, bitte nicht editieren");
            writeLine(0,"// => siehe  " + getClass().getSimpleName());
            writeLine(0,"/** ", codeSystem.getDescription(), " */");
            writeLine(0,"@", FhirUrl.class.getSimpleName(),"(\"", codeSystem.getUrl(),"\")");
            writeLine(0,"public enum ", getClassName(), " implements ", INTERFACE_CLASS.getSimpleName(), " {");
            addEmptyLines(1);
        }



        @Override
        protected void addFieldsOrEnums(){
            // Java requires enum constants before any other member, so the constants are written
            // first and closed by the semicolon; a trailing comma after the last constant is legal
            // Java.
            generateEnums(codeSystem.getConcept());
            writeLine(1,";");
            addEmptyLines(1);
            addFields();
        }


        /**
         * Depth-first: each concept is written before its children, so a concept hierarchy becomes
         * one flat list of constants in document order.
         */
        private void generateEnums(List<CodeSystem.ConceptDefinitionComponent> cdcs){
            for(CodeSystem.ConceptDefinitionComponent cdc: cdcs) {
                addEnum(cdc);
                // nested concepts become enum values as well
                generateEnums(cdc.getConcept());
            }
        }



        private void addEnum(CodeSystem.ConceptDefinitionComponent cdc) {
            // For code "A1" and display "Blood group" this writes NAME("A1","Blood group"), where
            // NAME is whatever the namer returns; the code is placed inside quotes as it stands.
            String name = namer.getEnumName(cdc.getCode(), cdc.getDisplay());
            String code = cdc.getCode();
            String display = findDisplay(cdc.getDisplay());
            writeLine(1,name + "(\"" + code + "\"," + display + "),");
        }

        /**
         * Quotes the display as a Java string literal and escapes embedded double quotes, so Say
         * "hi" becomes "Say \"hi\"". A null display is returned as null, and the concatenation in
         * addEnum then writes the word null, so that constant's display is null.
         */
        private String findDisplay(String display){
            String finalDisplay = display;
            if(finalDisplay != null) {
                finalDisplay = finalDisplay.replace("\"","\\\"");
                finalDisplay = "\"" + finalDisplay + "\"";
            }
            return finalDisplay;
        }


        private void addFields() {
            addSystemField();
            addVersionField();
            addCodeField();
            addDisplayField();
            addCodeToEnumMap();
        }

        private void addSystemField() {
            writeLine(1,"private final static String SYSTEM = \"", codeSystem.getUrl(), "\";");
        }

        private void addVersionField() {
            // A missing version is written as the bare literal null rather than a quoted "null",
            // so the generated getVersion returns a real null.
            final String version = codeSystem.getVersion() == null ? "null" : "\"" + codeSystem.getVersion() + "\""  ;
            writeLine(1,"private final static String VERSION = ", version, ";");
            addEmptyLines(1);
        }

        private void addCodeField() {
            writeLine(1,"private final String code;");
        }

        private void addDisplayField() {
            writeLine(1,"private final String display;");
        }

        private void addCodeToEnumMap() {
            // Enum static fields are initialized after all constants exist, so values() is
            // complete here; Collectors.toMap has no merge function, so two concepts sharing a
            // code make the generated enum's class initialization throw IllegalStateException.
            writeLine(1,"private static final Map<String, ", getClassName(), "> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));");
            addEmptyLines(1);
        }






        @Override
        protected void addConstructors(){
        writeLine(1,"private ", getClassName(), "(final String code, final String display)");
        writeLine(2,"{this.code = code; this.display = display;}");
        addEmptyLines(1);
    }


        @Override
        protected void addStaticFactories() {
            // Unknown codes give null from both factories rather than an exception;
            // fromCodeableConcept looks only at the code of the first coding and ignores its
            // system.
            writeLine(1,"public static ", getClassName(), " fromCode(String code) {return CODE_TO_ENUM.get(code);}");
            writeLine(1,"public static ", getClassName(), " fromCodeableConcept(CodeableConcept cc) {return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}");
        }

        @Override
        protected void addMethods() {
            addGetSystemMethod();
            addGetCodeMethod();
            addGetDisplayMethod();
            addGetVersionMethod();
            addToStringMethod();
            addGetSystemUrlMethod();
        }

        private void addGetSystemMethod() {
            addOverrideMethod("public String getSystem() {return SYSTEM;}");
        }

        private void addOverrideMethod(String line) {
            writeLine(1,"@Override");
            writeLine(1,line);
            addEmptyLines(1);
        }

        private void addGetCodeMethod() {
            addOverrideMethod("public String getCode() {return code;}");
        }

        private void addGetDisplayMethod() {
            addOverrideMethod("public String getDisplay() {return display;}");
        }

        private void addGetVersionMethod() {
            addOverrideMethod("public String getVersion() {return VERSION;}");
        }

        private void addToStringMethod() {
            // toString returns the display, so a constant without a display prints as null.
            addOverrideMethod("public String toString() {return display;}");
        }

        private void addGetSystemUrlMethod() {
            // Static counterpart of getSystem, usable without holding a constant.
            writeLine(1,"public static String getSystemUrl(){return SYSTEM;}");
        }
    }

    /**
     * Splits the name on the literal sequence "//_", strips every character that is not an ASCII
     * letter or digit from each piece, and joins the pieces after StringUtil.capitalize; a name
     * such as mother-pass, which has no such sequence, is reduced to motherpass before capitalize.
     * A null name makes split throw NullPointerException.
     */
    private String findClassName(CodeSystem codeSystem) {
        String[] parts = codeSystem.getName().split("//_");
        String formatted = "";
        for( String string: parts ) formatted += StringUtil.capitalize(string.replaceAll("[^A-Za-z0-9]", ""));
        return StringUtil.capitalize(formatted);
    }

    @Override
    public void generate() {
        // Each code system is written and logged before the next starts; an exception from one
        // ends the loop and leaves the later ones unwritten.
        for(CodeSystem codeSystem: codeSystems) {
            new SingleCodeSystemGenerator(codeSystem, pathToTargetFolder).generate();
            LOG.info("Created CodeSystem for {}", codeSystem.getUrl());
        }
    }

    /**
     * Manual entry point with fixed relative paths: reads every XML resource in the source folder
     * with an R4 FhirContext and writes the enums into the target package folder.
     */
    public static void main(String[] args) {
        final Path pathToAllDependencies = Paths.get("src/test/resources/mio/miomutterpass10/");
        final Path pathToTargetFolder = Paths.get("src/main/java/generator/test/codesystem");
        new CodeSystemsGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), pathToAllDependencies), pathToTargetFolder).generate();
    }

}
