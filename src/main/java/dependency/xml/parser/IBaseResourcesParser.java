/*
 * Parses every XML file found in a folder into FHIR resources by running the single-file parser on
 * each one. parseAll collects the resources, and the find methods filter that list either by a
 * predicate or by runtime class. The typed finders narrow it to conformance resources, and
 * extensions and profiles are picked from the StructureDefinitions. Every find call reads and
 * parses the whole folder again, and nothing is cached between calls.
 */
package dependency.xml.parser;

import ca.uhn.fhir.context.FhirContext;

import util.FileUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CodeSystem;
import org.hl7.fhir.r4.model.ConceptMap;
import org.hl7.fhir.r4.model.NamingSystem;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.hl7.fhir.r4.model.ValueSet;

public class IBaseResourcesParser {

    private final IBaseResourceParser iBaseResourceParser;

    public IBaseResourcesParser(FhirContext context) {
        this.iBaseResourceParser = new IBaseResourceParser(context);
    }

    public List<IBaseResource> parseAll(Path pathOfFolderWithXmlFiles) {
        // Only a directory is accepted; a plain file or a missing path fails before any scanning.
        if (!Files.isDirectory(pathOfFolderWithXmlFiles)) {
            throw new RuntimeException(pathOfFolderWithXmlFiles + " is not a directory");
        }

        Collection<Path> paths = FileUtil.findXmlFiles(pathOfFolderWithXmlFiles);
        List<IBaseResource> resources = new ArrayList<>();
        // The result follows the iteration order of the collection that FileUtil returns.
        for (Path path : paths) {
            try {
                resources.add(iBaseResourceParser.parse(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resources;
    }

    public List<IBaseResource> find(Path pathOfFolderWithXmlFiles, Predicate<IBaseResource> filter) {
        return parseAll(pathOfFolderWithXmlFiles).stream().filter(filter).collect(Collectors.toList());
    }

    public <T> List<T> find(Path pathOfFolderWithXmlFiles, Class<T> toFind) {
        // Resources of other types are silently dropped here, whereas parseAndCast throws for
        // them.
        return parseAll(pathOfFolderWithXmlFiles).stream()
                .filter(res -> toFind.isAssignableFrom(res.getClass()))
                .map(toFind::cast)
                .collect(Collectors.toList());
    }

    public List<StructureDefinition> findStructureDefinitions(Path pathOfFolderWithXmlFiles) {
        return find(pathOfFolderWithXmlFiles, StructureDefinition.class);
    }

    public List<CodeSystem> findCodeSystems(Path pathOfFolderWithXmlFiles) {
        return find(pathOfFolderWithXmlFiles, CodeSystem.class);
    }

    public List<NamingSystem> findNamingSystems(Path pathOfFolderWithXmlFiles) {
        return find(pathOfFolderWithXmlFiles, NamingSystem.class);
    }

    public List<ValueSet> findValueSets(Path pathOfFolderWithXmlFiles) {
        return find(pathOfFolderWithXmlFiles, ValueSet.class);
    }

    public List<ConceptMap> findConceptMaps(Path pathOfFolderWithXmlFiles) {
        return find(pathOfFolderWithXmlFiles, ConceptMap.class);
    }

    public List<StructureDefinition> findExtensions(Path pathOfFolderWithXmlFiles) {
        // The type is compared in lower case, so any spelling of "extension" matches.
        return findStructureDefinitions(pathOfFolderWithXmlFiles).stream()
                .filter(sd -> sd.getType().toLowerCase().equals("extension"))
                .collect(Collectors.toList());
    }

    public List<StructureDefinition> findProfiles(Path pathOfFolderWithXmlFiles) {
        // Only StructureDefinitions of kind RESOURCE are kept, so extension and data-type
        // definitions are excluded.
        return findStructureDefinitions(pathOfFolderWithXmlFiles).stream()
                .filter(sd -> sd.getKind() == StructureDefinition.StructureDefinitionKind.RESOURCE)
                .collect(Collectors.toList());
    }

}
