/*
 * Holds a diagnosis validity span as two LocalDateTime ends, and each end can carry a life-stage
 * code. It converts that span to and from a FHIR R4 Period. from reads each end's DateTimeType
 * value and its life-stage extension under URL, and toPeriod writes both back the same way, start
 * before end. The Builder takes java.util.Date values and the getters return Date again, with
 * TimeUtil doing each conversion in between, so the fields themselves only ever hold
 * LocalDateTime.
 */
package brivenia.container.diagnose;

import brivenia.constant.codesystem.valueset.KBVVSBaseStageLife;
import brivenia.container.BriveniaContainer;

import fhir.type.wrapper.ExtensionWrapper;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;

import util.mapper.TimeUtil;

public final class DiagnoseGueltigkeitsZeitraum extends BriveniaContainer {
  /**
   * Extension URL that holds each end's life-stage CodeableConcept, read in from and written in
   * toPeriod; both directions use it, so a round trip through a Period keeps the stages.
   */
  public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Stage_Life";

  private final LocalDateTime von;
  private final LocalDateTime bis;
  private final KBVVSBaseStageLife lebensphaseVon;
  private final KBVVSBaseStageLife lebensphaseBis;

  /**
   * Used only by from, which has already converted the Period ends to LocalDateTime and needs no
   * Date conversion from the Builder.
   */
  private DiagnoseGueltigkeitsZeitraum(
      LocalDateTime von,
      LocalDateTime bis,
      KBVVSBaseStageLife lebensphaseVon,
      KBVVSBaseStageLife lebensphaseBis) {
    this.von = von;
    this.bis = bis;
    this.lebensphaseVon = lebensphaseVon;
    this.lebensphaseBis = lebensphaseBis;
  }

  private DiagnoseGueltigkeitsZeitraum(Builder builder) {
    this.von = builder.von;
    this.bis = builder.bis;
    this.lebensphaseVon = builder.lebensphaseVon;
    this.lebensphaseBis = builder.lebensphaseBis;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Start and end are handled the same way: the date value goes through TimeUtil, and the life
   * stage comes from an extension on that same DateTimeType. A Period end without the extension
   * therefore yields a null stage for that end.
   */
  public static DiagnoseGueltigkeitsZeitraum from(Period period) {
    final DateTimeType startElement = period.getStartElement();
    final LocalDateTime von = TimeUtil.mapDatetoLocalDateTime(startElement.getValue());
    final KBVVSBaseStageLife lebensphaseVon = readExtensionValue(startElement);

    final DateTimeType endElement = period.getEndElement();
    final LocalDateTime bis = TimeUtil.mapDatetoLocalDateTime(endElement.getValue());
    final KBVVSBaseStageLife lebensphaseBis = readExtensionValue(endElement);

    return new DiagnoseGueltigkeitsZeitraum(von, bis, lebensphaseVon, lebensphaseBis);
  }

  private static KBVVSBaseStageLife readExtensionValue(DateTimeType dtt) {
    final Extension ext = dtt.getExtensionByUrl(URL);
    if (ext != null) {
      // The cast assumes the extension value is a CodeableConcept; any other value type throws
      // ClassCastException here.
      final CodeableConcept cc = (CodeableConcept) ext.getValue();
      return KBVVSBaseStageLife.fromCodeableConcept(cc);
    }
    return null;
  }

  /**
   * Mutable collector: each setter overwrites its field and returns the builder for chaining, and
   * fields that were never set stay null in the built object.
   */
  public static final class Builder {
    private LocalDateTime von;
    private LocalDateTime bis;
    private KBVVSBaseStageLife lebensphaseVon;
    private KBVVSBaseStageLife lebensphaseBis;

    public Builder von(Date von) {
      this.von = TimeUtil.mapDatetoLocalDateTime(von);
      return this;
    }

    public Builder bis(Date bis) {
      this.bis = TimeUtil.mapDatetoLocalDateTime(bis);
      return this;
    }

    public Builder lebensphaseVon(KBVVSBaseStageLife lebensphaseVon) {
      this.lebensphaseVon = lebensphaseVon;
      return this;
    }

    public Builder lebensphaseBis(KBVVSBaseStageLife lebensphaseBis) {
      this.lebensphaseBis = lebensphaseBis;
      return this;
    }

    public DiagnoseGueltigkeitsZeitraum build() {
      return new DiagnoseGueltigkeitsZeitraum(this);
    }
  }

  public Date getVon() {
    return TimeUtil.mapLocalDateTimeToDate(von);
  }

  public Date getBis() {
    return TimeUtil.mapLocalDateTimeToDate(bis);
  }

  public KBVVSBaseStageLife getLebensphaseVon() {
    return lebensphaseVon;
  }

  public KBVVSBaseStageLife getLebensphaseBis() {
    return lebensphaseBis;
  }

  /**
   * Builds a new Period on every call from the immutable fields, so changing the returned Period
   * does not affect this instance.
   */
  public Period toPeriod() {
    final Period period = new Period();
    addStartElement(period);
    addEndElement(period);
    return period;
  }

  private void addEndElement(Period period) {
    final DateTimeType endElement = period.getEndElement();
    endElement.setValue(getBis());
    ExtensionWrapper.forCodeableConcept(URL, lebensphaseBis).addTo(endElement);
  }

  private void addStartElement(Period period) {
    final DateTimeType startElement = period.getStartElement();
    startElement.setValue(getVon());
    ExtensionWrapper.forCodeableConcept(URL, lebensphaseVon).addTo(startElement);
  }

  @Override
  public boolean isEmpty() {
    // True only when all four fields are null, so a span with just a life stage and no dates still
    // counts as non-empty.
    return von == null && bis == null && lebensphaseBis == null && lebensphaseVon == null;
  }

  @Override
  public String toString() {
    return "DiagnoseGueltigkeitsZeitraum [von="
        + von
        + ", bis="
        + bis
        + ", lebensphaseVon="
        + lebensphaseVon
        + ", lebensphaseBis="
        + lebensphaseBis
        + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(bis, lebensphaseBis, lebensphaseVon, von);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    final DiagnoseGueltigkeitsZeitraum other = (DiagnoseGueltigkeitsZeitraum) obj;
    // Stage codes are compared with ==, by reference, while the dates use Objects.equals; hashCode
    // covers the same four fields.
    return Objects.equals(bis, other.bis)
        && lebensphaseBis == other.lebensphaseBis
        && lebensphaseVon == other.lebensphaseVon
        && Objects.equals(von, other.von);
  }
}
