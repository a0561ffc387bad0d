/*
 * Stores the values of the KbvPrAwReportImport interface: a list of
 * KbvExAwReportImportInformation, a string reportExportFullUrl, a Date, a
 * KbvPrAwHerstellerSoftware, two further strings and an id. Values arrive either through the copy
 * constructor from another implementation or through the nested Builder. Only the builder path
 * generates an id when none is set. The list and the KbvPrAwHerstellerSoftware object are passed
 * on by reference, so the builder, its built instances and copies of them can share them.
 */
package brivenia.conversion.skeleton;

import brivenia.container.extension.KbvExAwReportImportInformation;
import brivenia.conversion.KbvPrAwHerstellerSoftware;
import brivenia.conversion.KbvPrAwReportImport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class KbvPrAwReportImportSkeleton implements KbvPrAwReportImport {

  private KbvPrAwHerstellerSoftware herstellerSoftware;
  private String id;
  private String nameBenutzer;
  /**
   * Both constructors replace this empty list, so the field holds whatever list, or null, the
   * source or builder supplies.
   */
  private List<KbvExAwReportImportInformation> nichtImportierbareInhalte = new ArrayList<>();
  private String pruefnummer;
  private String reportExportFullUrl;
  private Date zeitstempel;

  /**
   * Takes each getter result as is; the list object is stored, not copied. A null id from the
   * source remains null.
   */
  public KbvPrAwReportImportSkeleton(KbvPrAwReportImport kbvPrAwReportImport) {
    this.nichtImportierbareInhalte = kbvPrAwReportImport.getNichtImportierbareInhalte();
    this.reportExportFullUrl = kbvPrAwReportImport.getReportExportFullUrl();
    this.zeitstempel = kbvPrAwReportImport.getZeitstempel();
    this.herstellerSoftware = kbvPrAwReportImport.getHerstellerSoftware();
    this.nameBenutzer = kbvPrAwReportImport.getNameBenutzer();
    this.pruefnummer = kbvPrAwReportImport.getPruefnummer();
    this.id = kbvPrAwReportImport.getId();
  }

  private KbvPrAwReportImportSkeleton(Builder builder) {
    this.nichtImportierbareInhalte = builder.nichtImportierbareInhalte;
    this.reportExportFullUrl = builder.reportExportFullUrl;
    this.zeitstempel = builder.zeitstempel;
    this.herstellerSoftware = builder.herstellerSoftware;
    this.nameBenutzer = builder.nameBenutzer;
    this.pruefnummer = builder.pruefnummer;
    // A missing or null id gets a random UUID string, so two build() calls without an id give two
    // different ids.
    this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
  }

  public static class Builder {

    private KbvPrAwHerstellerSoftware herstellerSoftware;
    private String id;
    private String nameBenutzer;
    /**
     * Starting empty lets addToNichtImportierbareInhalte work without a prior setter call. The
     * list keeps insertion order and allows duplicates.
     */
    private List<KbvExAwReportImportInformation> nichtImportierbareInhalte = new ArrayList<>();
    private String pruefnummer;
    private String reportExportFullUrl;
    private Date zeitstempel;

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

    /**
     * Replaces the whole list, dropping entries added before. Later adds write into the caller's
     * list, and passing null makes them throw NullPointerException.
     */
    public Builder nichtImportierbareInhalte(
        List<KbvExAwReportImportInformation> nichtImportierbareInhalte) {
      this.nichtImportierbareInhalte = nichtImportierbareInhalte;
      return this;
    }

    /**
     * Appends to the current list. Called after nichtImportierbareInhalte(List), it mutates that
     * caller's list; called before, its entry is lost when the setter runs.
     */
    public Builder addToNichtImportierbareInhalte(
        KbvExAwReportImportInformation nichtImportierbareInhalte) {
      this.nichtImportierbareInhalte.add(nichtImportierbareInhalte);
      return this;
    }

    public Builder pruefnummer(String pruefnummer) {
      this.pruefnummer = pruefnummer;
      return this;
    }

    public Builder reportExportFullUrl(String reportExportFullUrl) {
      this.reportExportFullUrl = reportExportFullUrl;
      return this;
    }

    public Builder zeitstempel(Date zeitstempel) {
      this.zeitstempel = zeitstempel;
      return this;
    }

    /**
     * The new instance receives the builder's list itself. Entries added to the builder after
     * build() therefore also show up in already built instances.
     */
    public KbvPrAwReportImportSkeleton build() {
      return new KbvPrAwReportImportSkeleton(this);
    }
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

  @Override public List<KbvExAwReportImportInformation> getNichtImportierbareInhalte() {
    return nichtImportierbareInhalte;
  }

  @Override public String getPruefnummer() {
    return pruefnummer;
  }

  @Override public String getReportExportFullUrl() {
    return reportExportFullUrl;
  }

  @Override public Date getZeitstempel() {
    return zeitstempel;
  }

  /**
   * Each field is printed as a labelled line in assignment order, ending with a comma and newline.
   * The list prints in insertion order, and null values print as "null".
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("nichtImportierbareInhalte: ").append(getNichtImportierbareInhalte()).append(",\n");
    sb.append("reportExportFullUrl: ").append(getReportExportFullUrl()).append(",\n");
    sb.append("zeitstempel: ").append(getZeitstempel()).append(",\n");
    sb.append("herstellerSoftware: ").append(getHerstellerSoftware()).append(",\n");
    sb.append("nameBenutzer: ").append(getNameBenutzer()).append(",\n");
    sb.append("pruefnummer: ").append(getPruefnummer()).append(",\n");
    sb.append("id: ").append(getId()).append(",\n");

    return sb.toString();
  }
}
