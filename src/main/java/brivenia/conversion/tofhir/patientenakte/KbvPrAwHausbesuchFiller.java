/*
 * Builds a FHIR R4 Encounter that describes a finished home visit from a KbvPrAwHausbesuch
 * converter. The encounter links to the patient, to the home-visit location with its distance
 * extensions, and through partOf to the parent encounter. convertSpecific fills one Encounter
 * field in a fixed order and returns it.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.container.Entfernungsinformation;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuch;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.codesystems.V3ActCode;

import fhir.type.util.CodeableConceptUtils;

public class KbvPrAwHausbesuchFiller extends FillResource<Encounter> {

  private Encounter encounter = new Encounter();
  private KbvPrAwHausbesuch converter;

  public KbvPrAwHausbesuchFiller( KbvPrAwHausbesuch converter ) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public Encounter convertSpecific() {
    addStatus();
    addClass();
    addSubject();
    addReasonCode();
    addLocation();
    addPartOf();
    return encounter;
  }

  private void addStatus() {
    encounter.setStatus(Encounter.EncounterStatus.FINISHED);
  }

  private void addClass() {
    Coding code = new Coding();
    // The HL7 v3 ActCode HH sets the encounter class; system and code are both taken from the enum
    // so they stay consistent.
    V3ActCode actCode = V3ActCode.HH;
    code.setSystem(actCode.getSystem());
    code.setCode(actCode.toCode());
    encounter.setClass_(code);
  }

  private void addSubject() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref to Pat fehlt");
    encounter.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addReasonCode() {
    String snomedCode = converter.convertGrundAlsSnomedCode();
    String text = converter.convertGrund5019();
    // This one reasonCode entry is built from both the SNOMED code and the value of
    // convertGrund5019, so the encounter always gets exactly one reason entry.
    encounter.addReasonCode(CodeableConceptUtils.create("", snomedCode, null, null, text));
  }

  private void addLocation() {
    Encounter.EncounterLocationComponent elc = encounter.addLocation();

    // The location reference is mandatory and is checked before the distance information is read.
    String ort = BriveniaUtils.requireNonNull(converter.convertOrtId(), "Reference to Location of Hausbesuch is required");
    elc.setLocation(BriveniaReference.fromId(BriveniaProfile.HAUSBESUCH_ORT, ort).obtainReference());

    Set<Entfernungsinformation> infos = converter.convertEntfernungsinformationen();
    // setExtension replaces any extensions on the location component with one extension per
    // distance info. The set is streamed directly, so it must not be null.
    elc.setExtension(infos.stream().map(Entfernungsinformation::toExtension).collect(Collectors.toList()));
  }

  private void addPartOf() {
    String begegnung = converter.convertBegegnungId();
    // partOf points to the parent encounter by its id.
    encounter.setPartOf(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainHausbesuch(converter);
  }

}
