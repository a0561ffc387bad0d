/*
 * Generates one Java class per extension definition, choosing a complex or a simple generator for
 * each. An extension counts as complex when any differential element id starts with
 * Extension.extension; only the simple generator receives the FhirRegister.
 */
package generator;

import fhir.base.FhirRegister;
import fhir.io.ResourcesFilesReader;

import generator.extension.SingleComplexExtensionGenerator;
import generator.extension.SingleSimpleExtensionGenerator;

import java.nio.file.Path;
import java.util.List;

import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtensionsGenerator implements FhirGenerator {

    private final static Logger LOG = LoggerFactory.getLogger(ExtensionsGenerator.class);

    private final List<StructureDefinition> extensions;
    private final Path pathToTargetFolder;
    private final FhirRegister fhirRegister;


    public ExtensionsGenerator(final List<StructureDefinition> extensions, final Path pathToTargetFolder, final FhirRegister fhirRegister) {
        this.extensions = extensions;
        this.pathToTargetFolder = pathToTargetFolder;
        this.fhirRegister = fhirRegister;
    }

    public ExtensionsGenerator(final ResourcesFilesReader reader, final Path pathToTargetFolder, final FhirRegister fhirRegister) {
        this(reader.findExtensions(), pathToTargetFolder, fhirRegister);
    }

    @Override
    public void generate() {
        for(StructureDefinition sd: extensions) {
            LOG.info("Starting with {}", sd.getUrl());
            final boolean complex = isComplex(sd);
            if(complex) {
                new SingleComplexExtensionGenerator(sd, pathToTargetFolder).generate();
            } else {
                // A failing simple extension is logged with its URL and skipped so the rest still
                // generate; an exception from the complex generator is not caught and ends the
                // loop.
                try {
                    new SingleSimpleExtensionGenerator(sd, pathToTargetFolder, fhirRegister).generate();
                } catch (Exception e) {
                    LOG.error("SingleSimpleExtensionGeneration did not work for " + sd.getUrl());
                    e.printStackTrace();
                }
            }
        }
        LOG.info("Finished writing all FhirExtensions");
    }

    private boolean isComplex(StructureDefinition sd) {
        // An element id Extension.extension:foo marks the definition complex; one whose ids are
        // only Extension, Extension.url and Extension.value[x] is simple.
        final boolean complex = sd.getDifferential().getElement().stream().map(e -> e.getId()).filter(id -> id.startsWith("Extension.extension" )).findAny().isPresent();
        return complex;
    }
}
