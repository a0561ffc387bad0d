/*
 * Generates one JUnit test class for each FhirInterface, taken from a given list or found under a
 * path by FhirInterfacesFinder. Each generated class holds an anonymous implementation named
 * "original" whose getters return random literal values. It also holds a "circular" instance built
 * with from(original.toFhir()), plus one test per method that compares the two. generate creates
 * an inner TestClassGenerator for each interface, which fills in the JavaClassGenerator hooks.
 * When no target folder is given, the folder is derived separately for each interface under
 * src/test/java.
 */
package generator.test;

import fhir.base.FhirInterface;

import generator.JavaClassGenerator;
import generator.util.FhirInterfaceAnalyzer;
import generator.helper.FhirInterfacesFinder;
import generator.util.MethodWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.StringUtil;

/**
 * This class generates a Test class for every given {@link FhirInterface}. Each test fills an instance with random
 * values, converts it to fhir and back via the from method, and compares every value of both instances.
 */
public final class CircularTestGenerator {
    private static final Logger LOG = LoggerFactory.getLogger(CircularTestGenerator.class);

    /**
     * Field names that the generated fields and the generated assertions must share.
     */
    private static final String ORIGINAL_INTERFACE = "original";
    private static final String CIRCULAR_INTERFACE = "circular";
    private final Path pathToTargetFolder;
    private final List<Class<? extends FhirInterface>> fhirInterfaces;

    public CircularTestGenerator(List<Class<? extends FhirInterface>> fhirInterfaces, Path pathToTargetFolder) {
        // The list must be non-empty, but the target folder may be null.
        this.fhirInterfaces = NullOrEmptyUtil.requireNonNullOrEmpty(fhirInterfaces, "fhirInterfaces may not be null or empty");
        this.pathToTargetFolder = pathToTargetFolder;
    }

    public CircularTestGenerator(Path pathToInterfaces, Path pathToTargetFolder) {
        this(new FhirInterfacesFinder(pathToInterfaces).find(), pathToTargetFolder);
    }

    public CircularTestGenerator(Path pathToInterfaces) {
        // A null target folder places each test beside its interface's package path under
        // src/test/java.
        this(new FhirInterfacesFinder(pathToInterfaces).find(), null);
    }

    /**
     * Generates the test class for a single interface
     */
    private class TestClassGenerator extends JavaClassGenerator {

        private final FhirInterfaceAnalyzer analyzer;

        /**
         * Non-static inner class so the outer findPathToTargetFolder and findClassName can be
         * called inside the super(...) arguments.
         */
        public TestClassGenerator(Class<? extends FhirInterface> interfaceClass, Path pathToTargetFolder) {
            super(
                CircularTestGenerator.this.findPathToTargetFolder(pathToTargetFolder, interfaceClass),
                CircularTestGenerator.this.findClassName(interfaceClass)
            );
            this.analyzer = new FhirInterfaceAnalyzer(interfaceClass);
            addAlwaysRequiredImports();
            // With a null folder, the test goes into the interface's own package directory, so the
            // import is skipped.
            if (pathToTargetFolder != null) {
                addImport(interfaceClass);
            }
        }

        private void addAlwaysRequiredImports() {
            // Imports every interface return type so the generated anonymous implementation
            // compiles.
            addImports(analyzer.getReturnTypes());
            addImport("org.junit.jupiter.api.Test");
            addImport("static org.junit.jupiter.api.Assertions.assertEquals");
            addImport("static org.junit.jupiter.api.Assertions.assertArrayEquals");
        }

        @Override
        protected void addClassDefinition() {
            writeLine(0, "public class " + getClassName(), " {");
            addEmptyLines(1);
        }

        @Override
        protected void addFieldsOrEnums() {
            addOriginalField();
            addCircularField();
            addEmptyLines(2);
        }

        private void addOriginalField() {
            String interfaceType = analyzer.getInterfaceSimpleName();

            // Example for an interface Patient: "private final Patient original = new Patient()
            // {".
            writeLine(1, "private final ", interfaceType, " ", ORIGINAL_INTERFACE, " = new ", interfaceType, "() {");
            addEmptyLines(1);
            for (Method method : analyzer.getMethods()) {
                MethodWrapper methodWrapper = new MethodWrapper(method);
                String type = methodWrapper.findTypeIncludingGeneric();

                // Random values are chosen at generation time, so each generated test holds fixed
                // literals.
                String returnValue = findReturnValue(methodWrapper);

                writeLine(2, "@Override");
                // public ReturnValue methodName
                writeLine(2, "public ", type, " ", method.getName(), "() {");
                // return returnString;
                writeLine(3, "return ", returnValue, ";");
                addBodyFinished(2);
            }
            writeLine(1, "};");
            addEmptyLines(1);
        }

        private String findReturnValue(MethodWrapper methodWrapper) {
            Method method = methodWrapper.getMethod();
            RandomReturnValueGenerator randomReturnValueGenerator = null;
            // A parameterized return such as List<String> also passes its element type; otherwise
            // only the raw type is given.
            if (method.getGenericReturnType() instanceof ParameterizedType) {
                randomReturnValueGenerator = new RandomReturnValueGenerator(method.getReturnType(), methodWrapper.findGenericType());
            } else {
                randomReturnValueGenerator = new RandomReturnValueGenerator(method.getReturnType());
            }
            String returnValue = randomReturnValueGenerator.generate();
            // Read only after generate, because the generator collects its imports while building
            // the value.
            addImports(randomReturnValueGenerator.getRequiredImports());
            return returnValue;
        }

        private void addCircularField() {
            // This round trip is what the tests check, e.g. "private final Patient circular =
            // Patient.from(original.toFhir());".
            writeLine(1, "private final ", analyzer.getInterfaceSimpleName(), " ", CIRCULAR_INTERFACE, " = ", analyzer.getInterfaceSimpleName(), ".from(", ORIGINAL_INTERFACE, ".toFhir());");
        }

        @Override
        protected void addConstructors() {
        }

        @Override
        protected void addStaticFactories() {
        }

        @Override
        protected void addMethods() {
            for (Method method : analyzer.getMethods()) {
                writeLine(1, "@Test");
                writeLine(1, "public void test", StringUtil.capitalize(method.getName()), "() {");
                String methodName = method.getName();
                // Arrays are compared by content with assertArrayEquals, since assertEquals
                // compares arrays by identity. Example: getName gives testGetName calling
                // assertEquals(original.getName(), circular.getName()).
                writeLine(2, method.getReturnType().isArray() ? "assertArrayEquals(" : "assertEquals(", ORIGINAL_INTERFACE, ".", methodName, "(), ",
                    CIRCULAR_INTERFACE, ".", methodName, "());");
                addBodyFinished(1);
            }
        }
    }

    private String findClassName(Class<?> interfaceClass) {
        return interfaceClass.getSimpleName() + "Test";
    }

    /**
     * Example: interface a.b.C resolves to src/test/java/a/b/C, whose parent src/test/java/a/b is
     * the folder.
     */
    private Path findPathToTargetFolder(Path pathToTargetFolder, Class<?> interfaceClass) {
        if (pathToTargetFolder != null) {
            return pathToTargetFolder;
        }
        // just use the same folder as the generated class (just the test folder)
        return Paths.get("src/test/java")
            .resolve(interfaceClass.getName().replace(".", "/"))
            .getParent();
    }


    /**
     * Starts the generation process (needs to be invoked manually)
     */
    public void generate() {
        for (Class<? extends FhirInterface> fhirInterface : this.fhirInterfaces) {
            LOG.info("Starting with class {}", fhirInterface.getName());
            // A fresh generator for each interface, so imports and output never mix between
            // classes.
            new TestClassGenerator(fhirInterface, this.pathToTargetFolder).generate();
        }
        // Logs null when each folder was derived per interface.
        LOG.info("Finished generating Test classes to {}", this.pathToTargetFolder);
    }
}
