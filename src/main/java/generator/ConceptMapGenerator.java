/*
 * Generates one Java class implementing IConceptMap that flattens all given ConceptMaps into a
 * single static lookup table. The generated static block fills MAP with one entry per source
 * element. Each key joins the group's source system and the element's code with "@", and each
 * value is a TargetElementComponent built from the element's first target. Instances of the
 * generated class hold one such key, made by the static factories of or from, and each getter
 * reads code, display or equivalence from MAP under that key.
 */
package generator;

import ca.uhn.fhir.context.FhirContext;

import fhir.base.ICodeSystem;
import fhir.base.IConceptMap;
import fhir.io.ResourcesFilesReader;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.hl7.fhir.r4.model.ConceptMap;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConceptMapGenerator extends JavaClassGenerator implements FhirGenerator {

    /**
     * All maps are merged into the same MAP of the one generated class.
     */
    private final Collection<ConceptMap> conceptMaps;
    private final static Logger LOG = LoggerFactory.getLogger(ConceptMapGenerator.class);
    private final static Class<?> INTERFACE_CLASS = IConceptMap.class;
    private static final String DELIMITER = "@";

    public ConceptMapGenerator(final Collection<ConceptMap> conceptMaps, final Path pathToTargetFolder, final String className) {
        super(pathToTargetFolder, className);
        // Rejects null or empty input after the base constructor has run, so no class is generated
        // without entries.
        if(conceptMaps == null || conceptMaps.isEmpty()) throw new RuntimeException("conceptMaps may not be null or empty");
        this.conceptMaps = conceptMaps;
        addRequiredImports();
        LOG.debug("Generated instance");
    }

    public ConceptMapGenerator(final ResourcesFilesReader reader, final Path pathToTargetFolder, final String className) {
        this(reader.find(ConceptMap.class), pathToTargetFolder,className);
    }

    private void addRequiredImports() {
        addImport(Map.class);
        addImport(HashMap.class);
        addImport(ConceptMap.TargetElementComponent.class);
        addImport(Enumerations.ConceptMapEquivalence.class);
        addImport(ICodeSystem.class);
        addImport(INTERFACE_CLASS);
    }

    @Override
    protected void addClassDefinition() {
        writeLine(0,"// ACHTUNG: generierter Code, bitte nicht editieren");
        writeLine(0,"// => siehe  " + getClass().getSimpleName());
        writeLine(0,"public class ", getClassName(), " implements ", INTERFACE_CLASS.getSimpleName(), " {");
        addEmptyLines(1);
    }



    @Override
    protected void addFieldsOrEnums(){
        addStaticMap();
        addKeyField();
        addEmptyLines(1);
    }

    private void addStaticMap() {
        writeLine(1,"private static final Map<String, TargetElementComponent> MAP = new HashMap<>();");
        writeLine(1,"static {");
        // Elements from every map and group share one key space; if two produce the same
        // system@code key, the later MAP.put replaces the earlier when the generated class
        // initializes.
        for(ConceptMap conceptMap: conceptMaps) addSingleConceptMap(conceptMap);
        addBodyFinished(1);
    }

    private void addSingleConceptMap(final ConceptMap conceptMap) {
        for(ConceptMap.ConceptMapGroupComponent cmgc: conceptMap.getGroup()) {
            assSingleGroup(cmgc);
        }
    }

    private void assSingleGroup(ConceptMap.ConceptMapGroupComponent group) {
        for(ConceptMap.SourceElementComponent element: group.getElement()) {
            final String keyCode = createKeyString(group, element);
            final String targetString = createTargetString(element);
            writeLine(2,"MAP.put(\"", keyCode, "\", ", targetString, ");");
        }
    }

    /**
     * Group source S and element code 123 give the key S@123; a missing source or code shows up as
     * the text null in the key.
     */
    private String createKeyString(ConceptMap.ConceptMapGroupComponent group, ConceptMap.SourceElementComponent element) {
        final String system = group.getSource();
        final String code = element.getCode();
        return system + DELIMITER + code;
    }

    private String createTargetString(ConceptMap.SourceElementComponent element) {
        // Only the first target of each source element is kept; any further targets are dropped.
        ConceptMap.TargetElementComponent tec = element.getTargetFirstRep();
        final Enumerations.ConceptMapEquivalence equivalence = tec.getEquivalence();
        final StringBuilder sb = new StringBuilder();
        // For code x, display y and equivalence EQUAL this yields new
        // TargetElementComponent().setCode("x").setDisplay("y").setEquivalence(ConceptMapEquivalence.fromCode("equal"));
        // a missing equivalence is written as a typed null.
        return sb.append("new TargetElementComponent().setCode(").append(toJavaLiteral(tec.getCode())).append(").setDisplay(").append(toJavaLiteral(tec.getDisplay()))
                .append(").setEquivalence(").append(equivalence == null ? "(ConceptMapEquivalence) null" : "ConceptMapEquivalence.fromCode(\"" + equivalence.toCode() + "\")").append(")").toString();
    }

    /**
     * Backslashes are escaped first, so the backslashes added for quotes and line breaks are not
     * doubled again; a"b becomes "a\"b", and null becomes the bare word null.
     */
    private static String toJavaLiteral(String value) {
        if (value == null) return "null";
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }


    private void addKeyField() {
        writeLine(1,"private final String key;");
    }

    @Override
    protected void addConstructors(){
        // The constructor is private, so keys reach an instance only through the factories.
        writeLine(1, "private ", getClassName(), "(String key) {");
        writeLine(2,"this.key = key;");
        addBodyFinished(1);
    }

    @Override
    protected void addStaticFactories() {
        addParameterFactory();
        addICodeSystemFactory();
    }


    private void addParameterFactory() {
        writeLine(1,"public static ", getClassName(), " of(String system, String display, String code) {");
        // The generated of builds the key from system and code only, matching createKeyString, so
        // its display argument does not affect the lookup.
        writeLine(2,"return new ", getClassName(),"(system + \"", DELIMITER, "\"+  code);");
        addBodyFinished(1);
    }

    private void addICodeSystemFactory() {
        writeLine(1,"public static ", getClassName(), " from(ICodeSystem cs) {");
        // from forwards the code system's system and code; its version lands in the middle
        // argument, which of ignores.
        writeLine(2,"return of(cs.getSystem(), cs.getVersion(), cs.getCode());");
        addBodyFinished(1);
    }

    @Override
    protected void addMethods() {
        addGetDisplay();
        addGetCode();
        addGetEquivalence();
    }

    private void addGetDisplay() {
        writeLine(1,"@Override");
        writeLine(1,"public String getDisplay() {");
        // A key absent from MAP makes this generated getter throw NullPointerException, and the
        // same holds for the code and equivalence getters.
        writeLine(2,"return MAP.get(key).getDisplay();");
        addBodyFinished(1);
    }



    private void addGetCode() {
        writeLine(1,"@Override");
        writeLine(1,"public String getCode() {");
        writeLine(2,"return MAP.get(key).getCode();");
        addBodyFinished(1);
    }

    private void addGetEquivalence() {
        writeLine(1,"@Override");
        writeLine(1,"public ConceptMapEquivalence getEquivalence() {");
        writeLine(2,"return MAP.get(key).getEquivalence();");
        addBodyFinished(1);
    }

    /**
     * Manual entry point: reads every XML resource in a fixed folder and writes a class named
     * MyConceptMapper into the target folder.
     */
    public static void main(String[] args) {
        final Path pathToAllDependencies = Paths.get("src/main/resources/miomutterpass");
        final Path pathToTargetFolder = Paths.get("src/main/java/generator/test/");
        String className = "MyConceptMapper";
        new ConceptMapGenerator(ResourcesFilesReader.allXmlInFolder(FhirContext.forR4(), pathToAllDependencies), pathToTargetFolder, className).generate();
    }



}
