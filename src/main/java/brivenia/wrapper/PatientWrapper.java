/*
 * Wraps a patient-record bundle and remembers the id and reference of the most recently added
 * resource, so callers can link later resources to it. Writing the file needs a bundle, a
 * non-empty id and a non-empty surname, and passes the id and both names to the file creator. The
 * string-path overload converts to a Path and goes through the same checks.
 */
package brivenia.wrapper;

import brivenia.container.idprofile.BriveniaReference;
import brivenia.file.create.bundle.CreatePatientenakteFile;
import brivenia.wrapper.BriveniaBundle.BundleArt;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.hl7.fhir.r4.model.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class PatientWrapper extends BaseWrapper {

  private String nachname;
  private String vorname;
  /**
   * Both fields are updated after every successful non-null add and stay null until the first one.
   */
  private String idOfLastAddedResource;
  private String referenceToLastAddedResource;
  private static final Logger LOG = LoggerFactory.getLogger(PatientWrapper.class);

  public PatientWrapper(final String id) {
    super(id);
  }

  @Override
  protected BundleArt obtainBundleArt() {
    return BundleArt.PATIENTENAKTE;
  }

  public String getNachname() {
    return nachname;
  }

  public void setNachname(final String nachname) {
    this.nachname = nachname;
  }

  public String getVorname() {
    return vorname;
  }

  public void setVorname(final String vorname) {
    this.vorname = vorname;
  }

  public String getIdOfLastAddedResource() {
    return idOfLastAddedResource;
  }

  public String getReferenceToLastAddedResource() {
    return referenceToLastAddedResource;
  }

  @Override
  public void addResourceToBundle(final Resource resource) {
    // Null is logged and skipped, so the last-added fields keep their previous values.
    if (resource == null) {
      LOG.warn("Null resource ignored");
    } else {
      super.addResourceToBundle(resource);
      // Set only after the base add returns, so if the profile check throws, the fields stay
      // unchanged.
      idOfLastAddedResource = resource.getId();
      // Built from the resource's runtime class and its id.
      referenceToLastAddedResource = BriveniaReference.fromClass(resource.getClass(), idOfLastAddedResource).getRef();
    }
  }

  public void createBundleXmlFile(final Path path, final FhirContext ctx) {
    if (sanityCheckCreateFile()) {
      final String xmlString = encodeBundleToXml(ctx);
      final CreatePatientenakteFile creator = new CreatePatientenakteFile(path, xmlString, getId(), vorname, nachname);
      creator.create();
    }
  }

  @Override
  public void createBundleXmlFile(final String pathString, final FhirContext ctx) {
    createBundleXmlFile(Paths.get(pathString), ctx);
  }

  private boolean sanityCheckCreateFile() {
    // The first name is not checked and may be null.
    if (sanityCheckBundle() && !NullOrEmptyUtil.isNullOrEmpty(getId()) && !NullOrEmptyUtil.isNullOrEmpty(nachname)) {
      return true;
    }
    // A skipped write is logged only at debug level.
    LOG.debug("You can create a Patientenakte only if bundle ({}) id ({}) and  nachname ({}) are not null or empty", getBriveniaBundle(), getId(), nachname);
    return false;
  }

}
