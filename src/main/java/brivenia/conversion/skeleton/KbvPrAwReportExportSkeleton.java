/*
 * Stores the values of the KbvPrAwReportExport interface: a set of Datenbereich, a
 * KBVVSAWReportExportPurpose, a Date, a KbvPrAwHerstellerSoftware, two strings and an id. It is
 * filled either by copying another implementation's getters or via the nested Builder, whose
 * build() alone supplies a random id when none was given. Neither the set nor the
 * KbvPrAwHerstellerSoftware object is duplicated along the way, so changes to them are seen by
 * every holder.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.container.Datenbereich;
import brivenia.conversion.KbvPrAwHerstellerSoftware;
import brivenia.conversion.KbvPrAwReportExport;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwReportExportSkeleton implements KbvPrAwReportExport {

  /**
   * This empty set is overwritten by both constructors, so a null from the source or builder
   * leaves the field null.
   */
  private Set<Datenbereich> datenbereich = new HashSet<>();
  private KBVVSAWReportExportPurpose exportZweck;
  private KbvPrAwHerstellerSoftware herstellerSoftware;
  private String id;
  private String nameBenutzer;
  private String pruefnummer;
  private Date zeitstempel;

  /**
   * Copies each getter result by reference, the Datenbereich set and the KbvPrAwHerstellerSoftware
   * object included. A null source id is not replaced.
   */
  public KbvPrAwReportExportSkeleton(KbvPrAwReportExport kbvPrAwReportExport) {
    this.datenbereich = kbvPrAwReportExport.getDatenbereich();
    this.exportZweck = kbvPrAwReportExport.getExportZweck();
    this.zeitstempel = kbvPrAwReportExport.getZeitstempel();
    this.herstellerSoftware = kbvPrAwReportExport.getHerstellerSoftware();
    this.nameBenutzer = kbvPrAwReportExport.getNameBenutzer();
    this.pruefnummer = kbvPrAwReportExport.getPruefnummer();
    this.id = kbvPrAwReportExport.getId();
  }

  private KbvPrAwReportExportSkeleton(Builder builder) {
    this.datenbereich = builder.datenbereich;
    this.exportZweck = builder.exportZweck;
    this.zeitstempel = builder.zeitstempel;
    this.herstellerSoftware = builder.herstellerSoftware;
    this.nameBenutzer = builder.nameBenutzer;
    this.pruefnummer = builder.pruefnummer;
    // When the builder holds no id, a random UUID string is generated, so each build() without an
    // id yields a distinct one.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    /**
     * Starts empty so addToDatenbereich needs no prior datenbereich call. As a HashSet, it keeps
     * one of two equal entries and has no defined order.
     */
    private Set<Datenbereich> datenbereich = new HashSet<>();
    private KBVVSAWReportExportPurpose exportZweck;
    private KbvPrAwHerstellerSoftware herstellerSoftware;
    private String id;
    private String nameBenutzer;
    private String pruefnummer;
    private Date zeitstempel;

    /**
     * Discards earlier addToDatenbereich entries. Later adds go into this caller set, and null
     * makes the next add throw NullPointerException.
     */
    public Builder datenbereich(Set<Datenbereich> datenbereich) {
      this.datenbereich = datenbereich;
      return this;
    }

    public Builder addToDatenbereich(Datenbereich datenbereich) {
      this.datenbereich.add(datenbereich);
      return this;
    }

    public Builder exportZweck(KBVVSAWReportExportPurpose exportZweck) {
      this.exportZweck = exportZweck;
      return this;
    }

    public Builder herstellerSoftware(KbvPrAwHerstellerSoftware herstellerSoftware) {
      this.herstellerSoftware = herstellerSoftware;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder nameBenutzer(String nameBenutzer) {
      this.nameBenutzer = nameBenutzer;
      return this;
    }

    public Builder pruefnummer(String pruefnummer) {
      this.pruefnummer = pruefnummer;
      return this;
    }

    public Builder zeitstempel(Date zeitstempel) {
      this.zeitstempel = zeitstempel;
      return this;
    }

    /**
     * The built instance shares the builder's set, so adding to the builder afterwards also alters
     * it.
     */
    public KbvPrAwReportExportSkeleton build() {
      return new KbvPrAwReportExportSkeleton(this);
    }
  }

  @Override public Set<Datenbereich> getDatenbereich() {
    return datenbereich;
  }

  @Override public KBVVSAWReportExportPurpose getExportZweck() {
    return exportZweck;
  }

  @Override public KbvPrAwHerstellerSoftware getHerstellerSoftware() {
    return herstellerSoftware;
  }

  @Override public String getId() {
    return id;
  }

  @Override public String getNameBenutzer() {
    return nameBenutzer;
  }

  @Override public String getPruefnummer() {
    return pruefnummer;
  }

  @Override public Date getZeitstempel() {
    return zeitstempel;
  }

  /**
   * Output lists fields in assignment order, each line ending in a comma and newline. The
   * KbvPrAwHerstellerSoftware part is whatever its own toString returns.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("datenbereich: ").append(getDatenbereich()).append(",\n");
    sb.append("exportZweck: ").append(getExportZweck()).append(",\n");
    sb.append("zeitstempel: ").append(getZeitstempel()).append(",\n");
    sb.append("herstellerSoftware: ").append(getHerstellerSoftware()).append(",\n");
    sb.append("nameBenutzer: ").append(getNameBenutzer()).append(",\n");
    sb.append("pruefnummer: ").append(getPruefnummer()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
