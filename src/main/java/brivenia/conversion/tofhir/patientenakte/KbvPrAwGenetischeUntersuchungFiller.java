/*
 * Builds a FHIR R4 Procedure that records a completed genetic examination from a
 * KbvPrAwGenetischeUntersuchung converter. convertSpecific runs fixed steps that write into the
 * Procedure field and then returns it. Status and category are constants. The code, patient and
 * encounter come from the converter and are checked for null as they are read, and the reason
 * codes are taken from the set of OMIM-P disease codes.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.omim.OmimCode;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwGenetischeUntersuchung;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodeableConceptUtils;
import util.group.IterableUtil;

public class KbvPrAwGenetischeUntersuchungFiller extends FillResource<Procedure> {

  private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwGenetischeUntersuchungFiller.class);
  private Procedure procedure = new Procedure();
  private KbvPrAwGenetischeUntersuchung converter;

  public KbvPrAwGenetischeUntersuchungFiller( KbvPrAwGenetischeUntersuchung converter ) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public Procedure convertSpecific() {
    addStatus();
    addCategory();
    addCode();
    addSubject();
    addEncounter();
    addReasonCode();

    LOG.debug(procedure.toString());
    return procedure;
  }

  private void addStatus() {
    // The status is fixed rather than read from the converter.
    procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  private void addCategory() {
    procedure.setCategory(KBVCSAWRessourcentyp.GENETISCHE_UNTERSUCHUNG.toCodeableConcept());
  }

  private void addCode() {
    // The OMIM code is checked before the description is read; the description only becomes the
    // concept text.
    OmimCode omimCode = BriveniaUtils.requireNonNull(converter.convertOmimCode(), "Omim Code muss angegeben werden");
    String beschreibung = converter.convertBeschreibungOmimCode();
    CodeableConcept cc = new CodeableConcept();
    // addCoding returns the concept itself, so setText applies to the CodeableConcept and not to
    // the Coding.
    cc.addCoding(omimCode.toCoding()).setText(beschreibung);
    procedure.setCode(cc);
  }

  private void addSubject() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref zu Pat fehlt");
    procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addEncounter() {
    String id = BriveniaUtils.requireNonNull(converter.convertBegegnungId(), "Ref zu Begegnung fehlt");
    procedure.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, id).obtainReference());
  }

  private void addReasonCode() {
    // Each OMIM-P disease code becomes its own reasonCode entry, with the KBV OMIM-P naming system
    // as its system. A set of three codes gives three entries in the set's iteration order.
    Set<String> omimP_codes = converter.convertOmimPCodesErkrankung();
    IterableUtil.doForEachElement(omimP_codes, code -> {
      procedure.addReasonCode(CodeableConceptUtils.create("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_P", code));
    });
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // Narrative elements are built from the same converter, independent of the Procedure.
    return BriveniaNarrativeHelper.obtainGenetischeUntersuchung(converter);
  }

}
