/*
 * Produces a snapshot for a single Extension StructureDefinition, read from an XML file or passed
 * in directly. Both factories lead to one instance holding that definition. generateSnapShot runs
 * it through a HAPI validation support chain that is shared by every instance through static
 * fields. A definition that already has a snapshot comes back unchanged. Otherwise the
 * differential is removed from the result, and null signals failure.
 */
package generator.extension;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.support.DefaultProfileValidationSupport;
import ca.uhn.fhir.context.support.ValidationSupportContext;

import fhir.io.ResourceFileReader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import org.hl7.fhir.common.hapi.validation.support.CommonCodeSystemsTerminologyService;
import org.hl7.fhir.common.hapi.validation.support.InMemoryTerminologyServerValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.SnapshotGeneratingValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.ValidationSupportChain;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtensionSingleSnapshotGenerator {

  private static final Logger LOG = LoggerFactory.getLogger(ExtensionSingleSnapshotGenerator.class);
  /**
   * Static fields initialize in textual order. This context must come before the chain, which
   * reads it while being built.
   */
  private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();

  /**
   * The chain is built once and reused by every instance and call.
   */
  private static final ValidationSupportChain VALIDATION_SUPPORT_CHAIN = prepareValidationSupportChain();

  /**
   * Depends on the chain above, so it must stay declared after it.
   */
  private static final ValidationSupportContext VALIDATION_SUPPORT_CONTEXT =
      new ValidationSupportContext(VALIDATION_SUPPORT_CHAIN);

  private final StructureDefinition derived;

  private ExtensionSingleSnapshotGenerator(StructureDefinition derived) {

    this.derived = Objects.requireNonNull(derived, "Differential structure definition is null");
  }

  public static ExtensionSingleSnapshotGenerator fromPath(Path pathToSingleXml) {

    // The suffix check is case-sensitive, so a ".XML" file is rejected.
    if (!Files.isRegularFile(pathToSingleXml) || !pathToSingleXml.toString().endsWith(".xml")) {

      throw new RuntimeException(pathToSingleXml + " is no .xml file");
    }

    StructureDefinition derived = loadStructureDefinition(pathToSingleXml);

    return new ExtensionSingleSnapshotGenerator(derived);
  }

  private static StructureDefinition loadStructureDefinition(Path pathToSingleXml) {

    StructureDefinition sd = new ResourceFileReader(pathToSingleXml, FHIR_CONTEXT.newXmlParser())
        .readParseAndCast(StructureDefinition.class);

    // Only Extension definitions are accepted from files. Other resource types fail earlier, in
    // the cast done by readParseAndCast.
    if (!sd.getType().equals("Extension")) {

      throw new RuntimeException(pathToSingleXml + " is no extension structureDefiniton");
    }

    return sd;
  }

  /**
   * Unlike fromPath, this performs no type check; only null is rejected.
   */
  public static ExtensionSingleSnapshotGenerator using(StructureDefinition derived) {

    return new ExtensionSingleSnapshotGenerator(derived);
  }

  public StructureDefinition generateSnapShot() {

    // An existing snapshot is returned as is, with its differential kept.
    if (!derived.getSnapshot().isEmpty()) {

      LOG.info("Already contains snapshot: {}", derived.getUrl());

      return derived;
    }

    try {
      // Only the input definition is supplied; the URL, web URL and profile name arguments are
      // null.
      StructureDefinition sd = (StructureDefinition) VALIDATION_SUPPORT_CHAIN
          .generateSnapshot(VALIDATION_SUPPORT_CONTEXT, derived, null, null, null);

      // The returned definition keeps only the snapshot.
      sd.setDifferential(null);

      return sd;
    }
    catch (Exception e) {

      LOG.error("Could not generate snapshot for {}. Skipping", derived.getUrl());

      e.printStackTrace();

      return null;
    }
  }

  public StructureDefinition generate() {

    LOG.info("Generating snapshot for {}", derived.getUrl());

    return generateSnapShot();
  }

  private static ValidationSupportChain prepareValidationSupportChain() {

    DefaultProfileValidationSupport defaultSupport = new DefaultProfileValidationSupport(FHIR_CONTEXT);
    SnapshotGeneratingValidationSupport snapshotGenerator = new SnapshotGeneratingValidationSupport(FHIR_CONTEXT);

    // The chain consults its members in this order. Terminology support sits between the profile
    // support and the snapshot generator.
    ValidationSupportChain validationSupportChain =
        new ValidationSupportChain(new DefaultProfileValidationSupport(FHIR_CONTEXT),
            new InMemoryTerminologyServerValidationSupport(FHIR_CONTEXT),
            new CommonCodeSystemsTerminologyService(FHIR_CONTEXT), snapshotGenerator, defaultSupport);

    return validationSupportChain;
  }

}
