/*
 * Builds a treatment-module bundle through the shared wrapper logic and writes it as XML to a
 * file, doing nothing when the base bundle check fails.
 */
package brivenia.wrapper;

import brivenia.file.create.bundle.CreateBehandlungsbausteinFile;
import brivenia.wrapper.BriveniaBundle.BundleArt;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Paths;

public class BehandlungsbausteinWrapper extends BaseWrapper {

  public BehandlungsbausteinWrapper(final String id) {
    super(id);
  }

  @Override
  public void createBundleXmlFile(final String path, final FhirContext ctx) {
    if (sanityCheckBundle()) {
      final String xmlString = encodeBundleToXml(ctx);
      final CreateBehandlungsbausteinFile creator = new CreateBehandlungsbausteinFile(Paths.get(path), xmlString);
      creator.create();
    }
  }
  @Override
  protected BundleArt obtainBundleArt() {
    // The base constructor calls this before any subclass field is set, so it returns a constant.
    return BundleArt.BEHANDLUNGSBAUSTEIN;
  }

}
