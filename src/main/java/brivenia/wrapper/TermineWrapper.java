/*
 * Builds an appointment bundle through the shared wrapper logic and writes it as XML to a file,
 * with the string-path overload converting to a Path first. Nothing is written when the base
 * bundle check fails.
 */
package brivenia.wrapper;

import brivenia.file.create.bundle.CreateTerminFile;
import brivenia.wrapper.BriveniaBundle.BundleArt;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TermineWrapper extends BaseWrapper {

  private static final Logger LOG = LoggerFactory.getLogger(TermineWrapper.class);


  public TermineWrapper(final String id) {
    super(id);
    LOG.debug("Instance of TermineWrapper created");
  }

  @Override
  protected BundleArt obtainBundleArt() {
    // The base constructor calls this before any subclass field is set, so it returns a constant.
    return BundleArt.TERMIN;
  }

  public void createBundleXmlFile(final Path path, final FhirContext ctx) {
    // Only the bundle check applies here; unlike the patient wrapper, no id or name is required.
    if (sanityCheckBundle()) {
      final String xmlString = encodeBundleToXml(ctx);
      final CreateTerminFile creator = new CreateTerminFile(path, xmlString);
      creator.create();
    }
  }

  @Override
  public void createBundleXmlFile(final String pathString, final FhirContext ctx) {
    // Converts the string with Paths.get, which throws InvalidPathException for a malformed path
    // string.
    createBundleXmlFile(Paths.get(pathString), ctx);
  }

}
