package fhir.io;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.StructureDefinition;

import util.FileUtil;
import util.NullOrEmptyUtil;

/**
 * Allows reading many resource files at once.
 *
 */
public class ResourcesFilesReader {

	/** Used parser for parsing the files at the given paths */
	private final IParser parser;
	/** The paths to the resources the class should read and parse. */
	private final Collection<Path> paths;

	// constructors

	private ResourcesFilesReader(IParser parser, Collection<Path> paths) {
		this.parser = Objects.requireNonNull(parser, "parser may not be null"); //$NON-NLS-1$
		this.paths = NullOrEmptyUtil.requireNonNullOrEmpty(paths, "paths may not be null or empty"); //$NON-NLS-1$
	}

	/**
	 * Generates a new instance for parsing resources from the given paths using the
	 * given parser.
	 * 
	 * @param parser used parser to parse the resources
	 * @param paths  paths to resources to parse by the given parser
	 * @return a new class instance
	 */
	public static ResourcesFilesReader of(IParser parser, Collection<Path> paths) {
		return new ResourcesFilesReader(parser, paths);
	}

	/**
	 * Generates a new instance for parsing all xml files that can be found in the
	 * given folder.
	 * 
	 * @param ctx                     context used by the HAPI FHIR parser
	 * @param pathOfFolderWithXmlFiles path to folder that only directly contains xml files
	 * @return a new class instance
	 */
	public static ResourcesFilesReader allXmlInFolder(FhirContext ctx, Path pathOfFolderWithXmlFiles) {
		// A path that is not a directory is rejected before any search is made.
		if(!Files.isDirectory(pathOfFolderWithXmlFiles)) {
			throw new RuntimeException(pathOfFolderWithXmlFiles + " is not a directory"); //$NON-NLS-1$
		}
		IParser parser = ctx.newXmlParser();
		Collection<Path> paths = FileUtil.findXmlFiles(pathOfFolderWithXmlFiles);
		return new ResourcesFilesReader(parser, paths);
	}

	/**
	 * Generates a new instance for parsing all json files that can be found in the
	 * given folder.
	 * 
	 * @param ctx                      context used by the HAPI FHIR parser
	 * @param pathOfFolderWithJsonFiles path to folder that only directly contains json files
	 * @return a new class instance
	 */
	public static ResourcesFilesReader allJsonInFolder(FhirContext ctx, Path pathOfFolderWithJsonFiles) {
		if(!Files.isDirectory(pathOfFolderWithJsonFiles)) {
			throw new RuntimeException(pathOfFolderWithJsonFiles + " is not a directory"); //$NON-NLS-1$
		}
		IParser parser = ctx.newJsonParser();
		Collection<Path> paths = FileUtil.findJsonFiles(pathOfFolderWithJsonFiles);
		return new ResourcesFilesReader(parser, paths);
	}

	// logic

	public List<IBaseResource> parseAll() {
		List<IBaseResource> resources = new ArrayList<>();
		// Files are parsed one by one in the collection's iteration order, all with the same
		// parser.
		for (Path path : this.paths) {
			// A path that is not a file, or that cannot be read or parsed, is skipped after its
			// stack trace is printed. The result can therefore be shorter than the path list, or
			// empty.
			try {
				ResourceFileReader reader = new ResourceFileReader(path, this.parser);
				resources.add(reader.readAndParse());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resources;
	}

	public List<IBaseResource> find(Predicate<IBaseResource> filter) {
		// Every call to find rereads and reparses all files. Nothing is cached between calls.
		return parseAll().stream().filter(filter).collect(Collectors.toList());
	}

	public <T> List<T> find(Class<T> toFind) {
		// isAssignableFrom also matches subclasses of the requested type.
		return parseAll().stream().filter(res -> toFind.isAssignableFrom(res.getClass())).map(toFind::cast)
				.collect(Collectors.toList());
	}

	public List<StructureDefinition> findStructureDefinitions() {
		return find(StructureDefinition.class);
	}

	public List<StructureDefinition> findExtensions() {
		// The type is compared in lower case, so "Extension" and "extension" both match.
		return findStructureDefinitions().stream().filter(sd -> sd.getType().toLowerCase().equals("extension")) //$NON-NLS-1$
				.collect(Collectors.toList());
	}

	public List<StructureDefinition> findProfiles() {
		// Only definitions of kind RESOURCE count. Complex-type definitions such as extensions are
		// left out.
		return findStructureDefinitions().stream()
				.filter(sd -> sd.getKind() == StructureDefinition.StructureDefinitionKind.RESOURCE)
				.collect(Collectors.toList());
	}

}
