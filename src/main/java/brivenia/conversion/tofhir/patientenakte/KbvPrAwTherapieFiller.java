package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.extension.KbvExAwTherapieDauertherapie;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwTherapie;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds one FHIR Procedure for a therapy entry; the category is always THERAPIE.
 */
public class KbvPrAwTherapieFiller extends FillResource<Procedure> {
  private Procedure procedure = new Procedure();
  private KbvPrAwTherapie converter;
  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwTherapieFiller.class);

  public KbvPrAwTherapieFiller(KbvPrAwTherapie converter) {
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
    addExtension();
    LOG.debug("Therapie-Filler");
    return procedure;
  }

  private void addStatus() {
    // Completed when the converter marks the therapy as closed, otherwise in progress; no other
    // status is produced.
    boolean bool = converter.convertIstAbgeschlossen();
    if(bool) {
      procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
    } else {
      procedure.setStatus(Procedure.ProcedureStatus.INPROGRESS);
    }
  }

  private void addCategory() {
    procedure.setCategory(KBVCSAWRessourcentyp.THERAPIE.toCodeableConcept());
  }

  private void addCode() {
    // Only text is set, with no coding, and the description goes through requireNonNull.
    String text = BriveniaUtils.requireNonNull(converter.convertTherapiebeschreibung(),
        "Eine Therapie ohne Text macht wenig Sinn");
    procedure.setCode(new CodeableConcept().setText(text));
  }

  private void addSubject() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Ref zu Pat is null");
    procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addEncounter() {
    // The encounter reference goes through requireNonNull here, unlike the optional links in the
    // inpatient filler.
    String begegnung = BriveniaUtils.requireNonNull(converter.convertBegegnung(), "Ref zu begegnung is null");
    procedure.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
  }

  private void addExtension() {
    boolean bool = converter.convertIstDauertherapie();
    // The Dauertherapie extension is added for both true and false, so the flag is always present.
    KbvExAwTherapieDauertherapie.from(bool).addTo(procedure);
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainTherapie(converter);
  }

}
