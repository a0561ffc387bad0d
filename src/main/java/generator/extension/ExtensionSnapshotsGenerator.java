/*
 * Batch version of snapshot generation for every Extension StructureDefinition in a directory.
 * generate reloads the XML files on each call, keeps only Extension definitions, and generates
 * each snapshot through a chain owned by this instance. Definitions whose generation fails are
 * dropped from the result.
 */
package generator.extension;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.support.DefaultProfileValidationSupport;
import ca.uhn.fhir.context.support.ValidationSupportContext;

import fhir.io.ResourceFileReader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.common.hapi.validation.support.CommonCodeSystemsTerminologyService;
import org.hl7.fhir.common.hapi.validation.support.InMemoryTerminologyServerValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.SnapshotGeneratingValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.ValidationSupportChain;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

public class ExtensionSnapshotsGenerator {

  private static final Logger LOG = LoggerFactory.getLogger(ExtensionSnapshotsGenerator.class);

  private final Path pathToStructureDefinitions;
  private final ValidationSupportContext validationSupportContext;
  private final ValidationSupportChain validationSupportChain;
  /**
   * Being static, this is initialized before any constructor runs, even though it is declared
   * after the instance fields.
   */
  private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();

  public ExtensionSnapshotsGenerator(Path pathToStructureDefinitions) {

    // The directory is checked once here; files are read only when generate is called.
    if (!Files.isDirectory(pathToStructureDefinitions)) {

      throw new RuntimeException(pathToStructureDefinitions + " is no directory");
    }

    this.pathToStructureDefinitions = pathToStructureDefinitions;
    // The chain must be built before the context that wraps it.
    this.validationSupportChain = prepareValidationSupportChain();
    this.validationSupportContext = new ValidationSupportContext(validationSupportChain);
  }

  private Collection<StructureDefinition> loadStructureDefinitions() {

    // Parsed resources that are not StructureDefinitions, or not of type Extension, are skipped
    // silently. They are collected into a set, so result order does not follow file order.
    return FileUtil.findXmlFiles(pathToStructureDefinitions).stream()
        .map(path -> new ResourceFileReader(path, FHIR_CONTEXT.newXmlParser()).readAndParse())
        .filter(res -> res instanceof StructureDefinition).map(StructureDefinition.class::cast)
        .filter(sd -> sd.getType().equals("Extension")).collect(Collectors.toSet());
  }

  private ValidationSupportChain prepareValidationSupportChain() {

    DefaultProfileValidationSupport defaultSupport = new DefaultProfileValidationSupport(FHIR_CONTEXT);
    SnapshotGeneratingValidationSupport snapshotGenerator = new SnapshotGeneratingValidationSupport(FHIR_CONTEXT);

    ValidationSupportChain validationSupportChain =
        new ValidationSupportChain(new DefaultProfileValidationSupport(FHIR_CONTEXT),
            new InMemoryTerminologyServerValidationSupport(FHIR_CONTEXT),
            new CommonCodeSystemsTerminologyService(FHIR_CONTEXT), snapshotGenerator, defaultSupport);

    return validationSupportChain;
  }

  public StructureDefinition generateSnapShot(StructureDefinition derived) {

    // An existing snapshot is returned as is, with its differential kept.
    if (!derived.getSnapshot().isEmpty()) {

      LOG.info("Already contains snapshot: {}", derived.getUrl());

      return derived;
    }

    try {
      StructureDefinition sd =
          (StructureDefinition) validationSupportChain.generateSnapshot(validationSupportContext, derived, null, null, null);

      // The generated definition is returned with its differential removed.
      sd.setDifferential(null);

      return sd;
    }
    catch (Exception e) {

      LOG.error("Could not generate snapshot for {}. Skipping", derived.getUrl());

      e.printStackTrace();

      return null;
    }
  }

  public List<StructureDefinition> generate() {

    Collection<StructureDefinition> sds = loadStructureDefinitions();

    // peek logs each definition just before its snapshot is built. Null results from failed
    // generations are removed, so the list can be shorter than the number of definitions loaded.
    return sds.stream().peek(sd -> LOG.info("Generating snapshot for {}", sd.getUrl())).map(this::generateSnapShot)
        .filter(sd -> sd != null).collect(Collectors.toList());
  }

}
