/*
 * Fills a ServiceRequest that names who continues the treatment (Weiterbehandlung).
 * convertSpecific combines the shared status, intent, subject and authoredOn steps with a fixed
 * WEITERBEHANDLUNG_DURCH category and a single performer, then returns the inherited
 * serviceRequest. The facility reference is required, and a missing one throws
 * NullPointerException, which ends the conversion.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.muster.EinrichtungReferenz;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwWeiterbehandlungDurch;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwWeiterbehandlungDurchFiller extends BriveniaMusterFiller {

  private KbvPrAwWeiterbehandlungDurch converter;

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwWeiterbehandlungDurchFiller.class);

  public KbvPrAwWeiterbehandlungDurchFiller(KbvPrAwWeiterbehandlungDurch converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public ServiceRequest convertSpecific() {
    addStatus();
    addIntent();
    addCategory();
    addSubject();
    addAuthoredOn();
    addPerformer();
    LOG.debug("Finished Weiterbahndlung durch profile");
    return serviceRequest;
  }

  /**
   * The category is the fixed resource type and does not depend on converter data.
   */
  private void addCategory() {
    serviceRequest.addCategory(KBVCSAWRessourcentyp.WEITERBEHANDLUNG_DURCH.toCodeableConcept());
  }

  /**
   * The facility is required, and the EinrichtungReferenz builds its own Reference, which is added
   * as the only performer.
   */
  private void addPerformer() {
    EinrichtungReferenz referenz = Objects.requireNonNull(
        converter.convertWeiterbehandlungDurch(), "EinrichtungReferenz fehlt");
    serviceRequest.addPerformer(referenz.toReference());
  }

  /**
   * The narrative is built by the shared helper directly from the converter.
   */
  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainWeiterbehandlungDurch(converter);
  }
}
