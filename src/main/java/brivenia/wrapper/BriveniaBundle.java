/*
 * Holds a FHIR R4 bundle together with its kind. When built from an id, the bundle gets an id
 * prefixed by the kind's name, the kind's profile in its meta and the history type. Each added
 * resource becomes an entry with a full URL on a fixed server base, a PUT request for its type and
 * id, and response status 201. Both constructors make the wrapped bundle the same object the
 * parent holds, so the parent's encoding and validation act on it.
 */
package brivenia.wrapper;

import brivenia.container.BriveniaProfileWrapper;

import java.util.Collection;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Bundle.BundleEntryComponent;
import org.hl7.fhir.r4.model.Bundle.BundleEntryRequestComponent;
import org.hl7.fhir.r4.model.Bundle.BundleEntryResponseComponent;
import org.hl7.fhir.r4.model.Bundle.BundleType;
import org.hl7.fhir.r4.model.Bundle.HTTPVerb;
import org.hl7.fhir.r4.model.Resource;

public class BriveniaBundle extends BriveniaResource {

  private Bundle bundle;
  private BundleArt bundleArt;
  private static final String SERVER_ADRESS = "http://fhir-server.example/fhir/";

  /**
   * Each kind pairs the prefix put in front of the bundle id with the versioned profile URL
   * written into the bundle meta.
   */
  public enum BundleArt {
    PATIENTENAKTE("Patientenakte", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Patientenakte|1.2.0"),
    ADRESSBUCH("Adressbuch", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Adressbuch|1.2.0"),
    BEHANDLUNGSBAUSTEIN("Behandlungsbaustein", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Behandlungsbaustein|1.2.0"),
    SPRECHSTUNDENBEDARF("Sprechstundenbedarf", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Sprechstundenbedarf|1.2.0"),
    TERMIN("Termin", "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Termin|1.2.0");

    private final String preId;
    private final String profile;

    private BundleArt(final String preId, final String profile) {
      this.profile = profile;
      this.preId = preId;
    }

    public String getProfile() {
      return profile;
    }

    public String getPreId() {
      return preId;
    }

  }

  public BriveniaBundle(final String id, final BundleArt bundleArt) {
    super(new Bundle());
    this.bundleArt = bundleArt;
    // Reads the bundle back from the parent, so both fields refer to one object.
    bundle = (Bundle) super.getResource();
    addIdMetaType(id, bundleArt);
  }

  /**
   * Wraps an existing bundle as it is; unlike the id constructor it sets no id, meta or type.
   */
  public BriveniaBundle(final Bundle bundle, final BundleArt bundleArt) {
    super(bundle);
    this.bundleArt = bundleArt;
    this.bundle = bundle;
  }

  public void setBundle(final Bundle bundle) {
    this.bundle = bundle;
  }

  public Bundle getBundle() {
    return this.bundle;
  }

  public BundleArt getBundleArt() {
    return bundleArt;
  }

  public String findBundleProfile() {
    return super.findResourceProfile();
  }

  /**
   * Entries are appended in call order, and adding the same resource twice yields two entries.
   */
  public void addResource(final Resource res) {
    final BundleEntryComponent bec = new BundleEntryComponent();
    bec.setFullUrl(obtainFullUrl(res));
    bec.setResource(res);
    bec.setRequest(createRequestComponent(res));
    bec.setResponse(createResponceComponent());
    bundle.addEntry(bec);
  }

  /**
   * Uses the Java class simple name as the resource type, so a Patient whose getId returns 123
   * yields the server base followed by Patient/123.
   */
  private String obtainFullUrl(final Resource res) {
    final String name = res.getClass().getSimpleName();
    return SERVER_ADRESS + name + "/" + res.getId();
  }

  /**
   * The request URL is the same type-and-id path without the server base, matching the tail of the
   * full URL.
   */
  private BundleEntryRequestComponent createRequestComponent(final Resource res) {
    final BundleEntryRequestComponent request = new BundleEntryRequestComponent();
    request.setMethod(HTTPVerb.PUT);
    request.setUrl(res.getClass().getSimpleName() + "/" + res.getId());
    return request;
  }

  /**
   * Every entry gets the same fixed status 201, whatever the resource.
   */
  private BundleEntryResponseComponent createResponceComponent() {
    final BundleEntryResponseComponent berc = new BundleEntryResponseComponent();
    berc.setStatus("201");
    return berc;
  }

  public void addResourceCollection(final Collection<? extends Resource> collection) {
    for (final Resource resource : collection) {
      addResource(resource);
    }

  }

  /**
   * The prefix is joined without a separator, so id 42 with the TERMIN kind becomes bundle id
   * Termin42.
   */
  private void addIdMetaType(final String id, final BundleArt bundleArt) {
    bundle.setId(bundleArt.getPreId() + id);
    BriveniaProfileWrapper.of(bundleArt.getProfile()).addMeta(bundle);
    bundle.setType(BundleType.HISTORY);
  }

}
