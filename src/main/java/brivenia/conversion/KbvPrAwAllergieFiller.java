/*
 * Builds a new AllergyIntolerance from the values of a KbvPrAwAllergie. toFhir runs one step per
 * part of the resource, and each step reads the matching getter and writes into res, which the
 * base class holds. Required values are checked with BriveniaUtils and stop the build with an
 * exception, while optional ones are skipped or written as they are. The steps add codings and
 * reactions instead of replacing them, so calling toFhir twice on one filler puts a second copy of
 * each into the same res.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodingUtils;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwAllergieFiller extends
    BriveniaResourceFiller<AllergyIntolerance, KbvPrAwAllergie> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAllergieFiller.class);

  public KbvPrAwAllergieFiller(KbvPrAwAllergie converter) {
    super(new AllergyIntolerance(), converter);
  }

  public AllergyIntolerance toFhir() {
    addClinicalStatus();
    addVerificationStatus();
    addPatient();
    addEncounter();
    addRecordedDate();
    addAsserter();
    addReaction();
    LOG.debug(res.toString());
    return res;
  }

  private void addClinicalStatus() {
    AllergyintoleranceClinical ks = converter.getKlinischerStatus();
    if (ks != null) {
      // The clinical status is optional, so the coding is only added when the converter supplies
      // one.
      res.getClinicalStatus()
          .addCoding(new Coding().setSystem(ks.getSystem()).setCode(ks.toCode()));
    }
  }

  private void addVerificationStatus() {
    AllergyintoleranceVerification status = BriveniaUtils.requireNonNull(converter.getVerificationStatus(),
        "Verification status is required for Allergie");
    res.getVerificationStatus()
        .addCoding(new Coding().setSystem(status.getSystem()).setCode(status.toCode()));
  }

  private void addPatient() {
    // The patient reference must be neither null nor empty, which is stricter than the null-only
    // check on the encounter below.
    FhirReference2 id = BriveniaUtils.requireNonNullOrEmpty(converter.getPatientRef(), "Ref zu Pat. fehlt");
    res.getPatient().setReference(id.getReferenceString());
  }

  private void addEncounter() {
    FhirReference2 begegnung = BriveniaUtils.requireNonNull(converter.getBegegnungRef(),
        "Begegnung reference is required for Allergie");
    res.getEncounter().setReference(begegnung.getReferenceString());
  }

  private void addAsserter() {
    Reference ref = res.getAsserter();
    // The Befundart is carried as an extension on the asserter reference, not as a reference
    // target.
    ref.setDisplay("Erfasserart");
    KBVVSAWBefundart art = BriveniaUtils.requireNonNull(converter.getBefundErfassungsart(), "Befundart fehlt");
    ExtensionWrapper.forCodeableConcept(BriveniaExtensionUrls.AWAllergie.BEFUND_ERFASSERART, art)
        .addTo(ref);
  }

  private void addRecordedDate() {
    Date date = converter.getFestgestelltAm();
    // Written without a check because the date is optional; a null from the converter is passed
    // straight on.
    res.setRecordedDate(date);
  }

  private void addReaction() {
    List<String> manifestation = converter.getReaktionen();
    // The substance is only written inside a reaction, so substance codes or a name given without
    // any reaction texts are not written at all.
    if (!isNullOrEmpty(manifestation)) {
      // At most one reaction is created, which matches the reader reading only the first reaction.
      AllergyIntolerance.AllergyIntoleranceReactionComponent airc = res.addReaction();
      for (String string : manifestation) {
        airc.addManifestation(new CodeableConcept().setText(string));
      }
      CodeableConcept cc = new CodeableConcept();
      String atc = converter.getVerantwortlicheSubstanzAtc();
      // All three codings are added whether or not the converter has a code for them; the reader
      // skips codings that are empty.
      cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/dimdi/atc", atc));
      String edqm = converter.getVerantwortlicheSubstanzEdqm();
      cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/edqm/dose-form", edqm));
      String pzn = converter.getVerantwortlicheSubstanzPzn();
      cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/ifa/pzn", pzn));
      String text = converter.getVerantwortlicheSubstanzName();
      cc.setText(text);
      airc.setSubstance(cc);
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    // The narrative text is produced by the visitor from the converter, not from the built
    // resource.
    return visitor.visitKbvPrAwAllergie(converter);
  }

}
