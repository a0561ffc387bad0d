/*
 * Shared base for the bundle wrappers: the constructor creates a BriveniaBundle whose kind comes
 * from the subclass hook. Resources are checked against a profile prefix before they are added.
 * The bundle can be encoded to XML, optionally after validating either each entry on its own or
 * the whole bundle in one pass. Subclasses supply the bundle kind and the step that writes the
 * file.
 */
package brivenia.wrapper;

import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.base.BriveniaFhirInterface;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.wrapper.BriveniaBundle.BundleArt;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.validation.FhirValidator;

import java.util.List;
import java.util.function.Consumer;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Bundle.BundleEntryComponent;
import org.hl7.fhir.r4.model.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import validation.ResourceValidator;

public abstract class BaseWrapper {

  private BriveniaBundle bundle;
  private String id;
  private static final Logger LOG = LoggerFactory.getLogger(BaseWrapper.class);

  public BaseWrapper(final String id) {
    this.id = id;
    // obtainBundleArt is a virtual call made during construction, so the override runs before
    // subclass field initialisers and must not depend on subclass state.
    this.bundle = new BriveniaBundle(id, obtainBundleArt());
  }

  protected abstract BundleArt obtainBundleArt();

  public abstract void createBundleXmlFile(final String path, FhirContext ctx);

  public BriveniaBundle getBriveniaBundle() {
    return bundle;
  }

  public String getId() {
    return this.id;
  }

  /**
   * The profile check runs before the entry is added, so a resource with a foreign profile throws
   * and nothing is added to the bundle.
   */
  public void addResourceToBundle(final Resource resource) {
    if (sanityCheckBundle()) {
      sanityCheckResource(resource);
      bundle.addResource(resource);
    }
  }

  public void addResourceToBundle(final BriveniaResourceFiller<?, ?> fpe) {
    addResourceToBundle(fpe.toFhir());
  }

  public void addResourceToBundle(final BriveniaFhirInterface briveniaResource) {
    addResourceToBundle(briveniaResource.toFhir());
  }

  protected String encodeBundleToXml(final FhirContext ctx) {
    return bundle.encodeToXml(ctx);
  }

  /**
   * Validation results only reach the log, and encoding runs whatever the validation reported.
   */
  protected String validateAndencodeBundleToXml(final FhirContext ctx, final boolean validationModeIndividual, final FhirValidator validator) {
    performValidation(validationModeIndividual, validator);
    return bundle.encodeToXml(ctx);
  }

  protected String encodeBundleToXml() {
    return bundle.encodeToXml();
  }

  public boolean validateBundle(final FhirValidator validator) {
    return getBriveniaBundle().validate(validator);
  }

  private void performValidation(final boolean validationModeIndividual, final FhirValidator validator) {
    // Individual mode validates each entry resource separately, so errors are reported per
    // resource; otherwise the whole bundle is validated at once.
    if (validationModeIndividual) {
      LOG.info("Start Validation of bundle: {}", bundle.getBundle().getId());
      doForAllResourcesInBundle(bundle.getBundle(), res -> new ResourceValidator(validator, res).validateAndLogOnlyErrors());
    } else {
      validateBundle(validator);
    }
  }

  /**
   * Visits the entries in bundle order and hands each entry's resource to the consumer.
   */
  public static void doForAllResourcesInBundle(final Bundle bundle, final Consumer<Resource> consumer) {
    final List<BundleEntryComponent> list = bundle.getEntry();
    for (final BundleEntryComponent bec : list) {
      final Resource res = bec.getResource();
      consumer.accept(res);
    }
  }

  protected void sanityCheckResource(final Resource resource) {
    final String start = "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW";
    final String profile = BriveniaProfileWrapper.fromResource(resource).getProfile();
    // Two prefixes are accepted, KBV_PR_AW and KBV_PR_Base. A profile beginning with the KBV_PR_AW
    // prefix followed by _Patient passes, while any profile URL with neither prefix is logged and
    // throws.
    if (!NullOrEmptyUtil.isNullOrEmpty(start) && (!profile.startsWith(start) && !profile.startsWith("https://fhir.kbv.de/StructureDefinition/KBV_PR_Base"))) {
      LOG.error("Every profile in this project has to start with ({}), but instead this starts with ({})!",
          start, profile);
      throw new RuntimeException();
    }
  }

  protected boolean sanityCheckBundle() {
    // Returns false instead of throwing, so callers skip their work without an error when no
    // bundle is held.
    if (NullOrEmptyUtil.isNullOrEmpty(bundle)) {
      LOG.info("Cannot find bundle, so nothing is done");
      return false;
    }
    return true;
  }

}
