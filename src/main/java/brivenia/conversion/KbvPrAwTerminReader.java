/*
 * Reads an Appointment back into the KbvPrAwTermin getters. convertFromFhir runs once from the
 * constructor and fills every field, after which the getters return the stored values. Together
 * with KbvPrAwTerminFiller it forms a round trip, though not every value comes back exactly as
 * written.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.container.termin.TerminTeilnehmer;
import brivenia.conversion.base.BriveniaResourceReader;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Appointment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Timing;

/**
 * Reads an Appointment into the KbvPrAwTermin getters at construction.
 */
final class KbvPrAwTerminReader extends BriveniaResourceReader<Appointment> implements KbvPrAwTermin {

  private boolean istAbgesagt;
  private List<String> kategorien;
  private String kurzbeschreibung;
  private Date start;
  private Date ende;
  private String notiz;
  private Set<TerminTeilnehmer> teilnehmer;
  private List<Timing> terminserien;

  public KbvPrAwTerminReader(final Appointment appointment) {
    super(appointment, BriveniaProfile.TERMIN);
    convertFromFhir();
  }

  @Override
  public boolean getIstAbgesagt() {
    return istAbgesagt;
  }

  @Override
  public List<String> getKategorien() {
    return kategorien;
  }

  @Override
  public String getKurzbeschreibung() {
    return kurzbeschreibung;
  }

  @Override
  public Date getStart() {
    return start;
  }

  @Override
  public Date getEnde() {
    return ende;
  }

  @Override
  public String getNotiz() {
    return notiz;
  }

  @Override
  public Set<TerminTeilnehmer> getTeilnehmer() {
    return teilnehmer;
  }

  @Override
  public List<Timing> getTerminserien() {
    return terminserien;
  }

  /**
   * Reads what KbvPrAwTerminFiller writes. Only the status CANCELLED counts as abgesagt; each
   * serviceType gives its text, each Terminserie extension its Timing.
   */
  public void convertFromFhir() {
    istAbgesagt = res.getStatus() == Appointment.AppointmentStatus.CANCELLED;
    // Every serviceType becomes its text in order, and a concept without text gives a null entry.
    // With no serviceType the list is empty, not null, even when the filler was given null.
    kategorien = res.getServiceType().stream().map(CodeableConcept::getText).collect(Collectors.toList());
    kurzbeschreibung = res.getDescription();
    start = res.getStart();
    ende = res.getEnd();
    notiz = res.getComment();
    // Collected into a Set, so participants that are equal by TerminTeilnehmer's equals collapse
    // into one, and their order is not kept.
    teilnehmer = res.getParticipant().stream().map(TerminTeilnehmer::from).collect(Collectors.toSet());
    // Each Terminserie extension must hold a Timing value, or the cast throws a
    // ClassCastException; an appointment without such extensions gives an empty list.
    terminserien = res.getExtensionsByUrl(BriveniaExtensionUrls.AWTermin.TERMINSERIE.getUrl()).stream()
        .map(ext -> (Timing) ext.getValue()).collect(Collectors.toList());
  }

  @Override
  public String toString() {
    // Fields follow alphabetically after the base output, each ending in a comma and a newline.
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("ende: ").append(ende).append(",\n");
    sb.append("istAbgesagt: ").append(istAbgesagt).append(",\n");
    sb.append("kategorien: ").append(kategorien).append(",\n");
    sb.append("kurzbeschreibung: ").append(kurzbeschreibung).append(",\n");
    sb.append("notiz: ").append(notiz).append(",\n");
    sb.append("start: ").append(start).append(",\n");
    sb.append("teilnehmer: ").append(teilnehmer).append(",\n");
    sb.append("terminserien: ").append(terminserien).append(",\n");
    return sb.toString();
  }
}
