package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwUntersuchung;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds one FHIR Procedure for an examination; the category is always UNTERSUCHUNG.
 */
public class KbvPrAwUntersuchungFiller extends FillResource<Procedure> {
  private Procedure procedure = new Procedure();
  private KbvPrAwUntersuchung converter;
  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUntersuchungFiller.class);

  public KbvPrAwUntersuchungFiller(KbvPrAwUntersuchung converter) {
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
    LOG.debug("Unfall-Filler");
    return procedure;
  }

  private void addStatus() {
    // Always COMPLETED; unlike the therapy filler, there is no in-progress case.
    procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  private void addCategory() {
    procedure.setCategory(KBVCSAWRessourcentyp.UNTERSUCHUNG.toCodeableConcept());
  }

  private void addCode() {
    // Only text is set, with no coding, and the description goes through requireNonNull.
    String text = BriveniaUtils.requireNonNull(converter.getBeschreibungDerUntersuchung(),
        "Eine Untersuchung ohne Text macht wenig Sinn");
    procedure.setCode(new CodeableConcept().setText(text));
  }

  private void addSubject() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref zu Pat is null");
    procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addEncounter() {
    // Patient and encounter references both go through requireNonNull. No extension is added,
    // unlike the therapy Procedure.
    String begegnung = BriveniaUtils.requireNonNull(converter.convertBegegnungId(), "Ref zu Begegnung fehlt");
    procedure.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
  }


  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainUntersuchung(converter);
  }

}
