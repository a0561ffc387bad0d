/*
 * Builds FHIR R4 snapshots for StructureDefinitions that carry only a differential. The static
 * factories gather the input definitions, either handed in directly or parsed from XML files (a
 * path list, a whole folder, or folder files whose names contain a substring). Definitions read
 * from files are kept only if they are StructureDefinitions of kind RESOURCE. The constructor
 * builds a HAPI validation support chain from the dependency folder plus built-in profiles and
 * terminology, and generate() passes each definition through generateSnapShot, dropping those that
 * fail.
 */
package generator;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.support.DefaultProfileValidationSupport;
import ca.uhn.fhir.context.support.IValidationSupport;
import ca.uhn.fhir.context.support.ValidationSupportContext;

import fhir.io.ResourceFileReader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.common.hapi.validation.support.CommonCodeSystemsTerminologyService;
import org.hl7.fhir.common.hapi.validation.support.InMemoryTerminologyServerValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.SnapshotGeneratingValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.ValidationSupportChain;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

import validation.ivalidsupport.IValidSupportXmls;

public class SnapshotsGenerator {

  private static final Logger LOG = LoggerFactory.getLogger(SnapshotsGenerator.class);

  /**
   * Inputs to generate(); when loaded from files this is a Set, so its iteration order is not
   * defined.
   */
  private final Collection<StructureDefinition> sds;

  private final ValidationSupportContext validationSupportContext;

  private final ValidationSupportChain validationSupportChain;

  /**
   * One shared R4 context serves the file parsers and every support in the chain, so all of them
   * see the same FHIR version.
   */
  private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();

  private SnapshotsGenerator(Path pathToAllDependencies, Collection<StructureDefinition> differentials) {
    // The null check runs before the chain is built, so a null collection fails before any
    // dependency files are loaded.
    this.sds = Objects.requireNonNull(differentials, "differentials may not be null");
    validationSupportChain = prepareValidationSupportChain(pathToAllDependencies);
    this.validationSupportContext = new ValidationSupportContext(validationSupportChain);
  }

  private SnapshotsGenerator(Collection<Path> xmlFiles, Path pathToAllDependencies ) {
    this(pathToAllDependencies, findDifferentials(xmlFiles));
  }


  /**
   * A null or empty list throws, but a list that yields no matches does not: for example, three
   * files holding a ValueSet, a complex-type extension and a Patient profile of kind resource
   * leave one definition.
   */
  private static Collection<StructureDefinition> findDifferentials(Collection<Path> xmlFiles) {
    if (xmlFiles == null || xmlFiles.isEmpty()) {
      throw new RuntimeException("No Xml-Files found!");
    } else {
      return xmlFiles.
        stream().
        map(path -> new ResourceFileReader(path, FHIR_CONTEXT.newXmlParser()).readAndParse()).
        filter(res -> res instanceof StructureDefinition).
        map(StructureDefinition.class::cast).
        filter(sd -> sd.getKind() == StructureDefinition.StructureDefinitionKind.RESOURCE).
        collect(Collectors.toSet());
    }
  }

  public static SnapshotsGenerator forGivenDiffernetilas(Collection<StructureDefinition> sds, Path pathToAllDependencies) {
    return new SnapshotsGenerator(pathToAllDependencies, sds);
  }

  public static SnapshotsGenerator forGivenPaths(Collection<Path> xmlFiles, Path pathToAllDependencies) {
    return new SnapshotsGenerator(xmlFiles, pathToAllDependencies);
  }

  public static SnapshotsGenerator forAllInFolder(Path pathToStructureDefinitions, Path pathToAllDependencies) {

    if (!Files.isDirectory(pathToStructureDefinitions)) {
      throw new RuntimeException(pathToStructureDefinitions + " is no directory");
    }

    Collection<Path> xmlFiles = FileUtil.findXmlFiles(pathToStructureDefinitions);

    return new SnapshotsGenerator(xmlFiles,pathToAllDependencies);
  }

  public static SnapshotsGenerator forAllIfFileNameContains(Path pathToStructureDefinitions, Path pathToAllDependencies,
    String fileNameHasToContain) {

    // Only the file name is matched, case-sensitively; if nothing matches, the empty list makes
    // findDifferentials throw.
    if (!Files.isDirectory(pathToStructureDefinitions)) {
      throw new RuntimeException(pathToStructureDefinitions + " is no directory");
    }

    Collection<Path> xmlFiles = FileUtil.findXmlFiles(pathToStructureDefinitions).
      stream().
      filter(path -> path.getFileName().toString().contains(fileNameHasToContain)).
      collect(Collectors.toList());

    return new SnapshotsGenerator(xmlFiles,pathToAllDependencies);
  }

  /**
   * HAPI asks chain members in order and takes the first non-null answer, so the built-in core
   * profiles are found before anything in the dependency folder.
   */
  private ValidationSupportChain prepareValidationSupportChain(
    Path pathToAllDependencies) {
    IValidationSupport iValidationSupport = IValidSupportXmls.fromExternalPath(FHIR_CONTEXT, pathToAllDependencies);
    DefaultProfileValidationSupport defaultSupport = new DefaultProfileValidationSupport(FHIR_CONTEXT);
    SnapshotGeneratingValidationSupport snapshotGenerator = new SnapshotGeneratingValidationSupport(FHIR_CONTEXT);

    ValidationSupportChain validationSupportChain = new ValidationSupportChain(new DefaultProfileValidationSupport(
      FHIR_CONTEXT), new InMemoryTerminologyServerValidationSupport(FHIR_CONTEXT),
      new CommonCodeSystemsTerminologyService(FHIR_CONTEXT), snapshotGenerator, iValidationSupport, defaultSupport);

    return validationSupportChain;

  }


  public StructureDefinition generateSnapShot(StructureDefinition derived) {
    // A definition that already has a snapshot is returned as is, without going through the chain.
    if (!derived.getSnapshot().isEmpty()) {
      LOG.info("Already contains snapshot: {}", derived.getUrl());
      return derived;
    }
    try {
      // The three nulls leave the url, web url and profile name unset; the chain returns a generic
      // resource, hence the cast.
      StructureDefinition sd = (StructureDefinition) validationSupportChain
        .generateSnapshot(validationSupportContext, derived, null, null, null);
      // Clearing the differential leaves the returned definition holding only its snapshot.
      sd.setDifferential(null);
      return sd;
    } catch (Exception e) {
      LOG.error("Could not generate snapshot for {}. Skipping", derived.getUrl());
      e.printStackTrace();
      // Returning null rather than rethrowing lets generate() skip this definition and go on with
      // the rest.
      return null;
    }
  }

  public List<StructureDefinition> generate() {
    // Each definition is logged before its generation is attempted; failures show up as null
    // results and are filtered out, so the result list can be shorter than sds.
    return sds.stream().
      peek(sd -> LOG.info("Generating snapshot for {}", sd.getUrl())).
      map(this::generateSnapShot).
      filter(sd -> sd!= null).
      collect(Collectors.toList());
  }


}
