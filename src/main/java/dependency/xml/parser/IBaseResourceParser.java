/*
 * Reads one FHIR resource from an XML file using the supplied FhirContext. parse checks the path,
 * reads the file as UTF-8 and returns whatever resource type the XML holds. parseAndCast and the
 * typed helpers build on parse and reject any result that is not the requested class.
 */
package dependency.xml.parser;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CodeSystem;
import org.hl7.fhir.r4.model.ConceptMap;
import org.hl7.fhir.r4.model.NamingSystem;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.hl7.fhir.r4.model.ValueSet;

public class IBaseResourceParser {

    private final FhirContext context;

    public IBaseResourceParser(FhirContext context) {
        // A null context fails here at construction rather than later at the first parse.
        this.context = Objects.requireNonNull(context, "context may not be null");
    }

    public IBaseResource parse(Path pathToSingleXmlFile) {
        // Directories and missing paths are rejected before any stream is opened.
        if (!Files.isRegularFile(pathToSingleXmlFile)) {
            throw new RuntimeException(pathToSingleXmlFile + " is not a file");
        }
        // Try-with-resources closes the reader and stream even if parsing throws.
        try (InputStream valuesetText = Files.newInputStream(pathToSingleXmlFile);
             InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8)) {
            // A new XML parser is created on each call.
            IBaseResource parsedObject = context.newXmlParser().parseResource(reader);
            return parsedObject;
        } catch (IOException e) {
            // After an IOException the stack trace is printed and control falls through to the
            // exception below. Exceptions of other kinds propagate unchanged.
            e.printStackTrace();
        }
        throw new RuntimeException("Could not parse " + pathToSingleXmlFile);
    }

    public <T> T parseAndCast(Path pathToSingleXmlFile, Class<T> castTo) {
        IBaseResource iBaseResource = parse(pathToSingleXmlFile);
        // isAssignableFrom also accepts subclasses of castTo; any other type causes a
        // RuntimeException rather than a ClassCastException.
        if (!castTo.isAssignableFrom(iBaseResource.getClass())) {
            throw new RuntimeException("Cannot cast " + iBaseResource.getClass().getName() + " to " + castTo.getName());
        }
        return castTo.cast(iBaseResource);
    }

    public StructureDefinition parseStructureDefinition(Path pathToSingleXmlFile) {
        return parseAndCast(pathToSingleXmlFile, StructureDefinition.class);
    }

    public CodeSystem parseCodeSystem(Path pathToSingleXmlFile) {
        return parseAndCast(pathToSingleXmlFile, CodeSystem.class);
    }

    public NamingSystem parseNamingSystem(Path pathToSingleXmlFile) {
        return parseAndCast(pathToSingleXmlFile, NamingSystem.class);
    }

    public ValueSet parseValueSet(Path pathToSingleXmlFile) {
        return parseAndCast(pathToSingleXmlFile, ValueSet.class);
    }

    public ConceptMap parseConceptMap(Path pathToSingleXmlFile) {
        return parseAndCast(pathToSingleXmlFile, ConceptMap.class);
    }

}
