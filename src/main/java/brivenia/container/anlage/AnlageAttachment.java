/*
 * Holds the five values of a FHIR Attachment (content type, URL, title, size and creation date)
 * and converts between them and the HAPI Attachment type. Instances come either from an IAnhang,
 * whose convert methods supply each field, or from a FHIR Attachment through from(). from() fills
 * a Builder and passes it to the private constructor. toAttachment() writes the values back, and
 * equals, hashCode and isEmpty all look at the same five fields.
 */
package brivenia.container.anlage;

import brivenia.container.BriveniaContainer;
import brivenia.stringbuilder.BriveniaStringBuilder;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Attachment;

import util.NullOrEmptyUtil;

/**
 * Diese Klasse kapselt die Daten aus dem FHIR-Objekt {@link Attachment}.
 *
 */
public class AnlageAttachment extends BriveniaContainer {

  private String mimeType;
  private String url;
  private String titel;
  private Integer dateiGroesse;
  private Date erstelldatum;

  /**
   * Reads each field through the matching convert method of the given IAnhang, so a null argument
   * fails with a NullPointerException on the first call.
   */
  public AnlageAttachment(final IAnhang anhang) {
    this.mimeType = anhang.convertMimeType();
    this.url = anhang.convertUrl();
    this.titel = anhang.convertTitle();
    this.dateiGroesse = anhang.convertDateiGroesse();
    this.erstelldatum = anhang.convertErstelldatum();
  }

  /**
   * Copies the Builder's current values; any field the caller never set stays null.
   */
  private AnlageAttachment(final Builder builder) {
    this.mimeType = builder.mimeType;
    this.url = builder.url;
    this.titel = builder.titel;
    this.dateiGroesse = builder.dateiGroesse;
    this.erstelldatum = builder.erstelldatum;
  }

  public static AnlageAttachment from(final Attachment attachment) {
    final Builder builder = new Builder();

    // getSize yields a primitive int, so the size is only read when the element is present. An
    // attachment without a size keeps dateiGroesse null.
    builder.mimeType(attachment.getContentType()).url(attachment.getUrl())
        .dateiGroesse(attachment.hasSize() ? Integer.valueOf(attachment.getSize()) : null)
        .titel(attachment.getTitle())
        .erstelldatum(attachment.getCreation());
    return builder.build();
  }

  public static class Builder {
    private String mimeType;
    private String url;
    private String titel;
    private Integer dateiGroesse;
    private Date erstelldatum;

    public Builder mimeType(final String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    public Builder url(final String url) {
      this.url = url;
      return this;
    }

    public Builder titel(final String titel) {
      this.titel = titel;
      return this;
    }

    public Builder dateiGroesse(final Integer dateiGroesse) {
      this.dateiGroesse = dateiGroesse;
      return this;
    }

    public Builder erstelldatum(final Date erstelldatum) {
      this.erstelldatum = erstelldatum;
      return this;
    }

    /**
     * Each call yields a new instance holding the values set so far, so one Builder can produce
     * several equal objects.
     */
    public AnlageAttachment build() {
      return new AnlageAttachment(this);
    }

  }

  public String getMimeType() {
    return this.mimeType;
  }

  public String getUrl() {
    return this.url;
  }

  public String getTitel() {
    return this.titel;
  }

  public Integer getDateiGroesse() {
    return this.dateiGroesse;
  }

  public Date getErstelldatum() {
    return this.erstelldatum;
  }

  public Attachment toAttachment() {
    final Attachment attachment = new Attachment();
    // A missing title fails here with a NullPointerException before any value is written. An
    // AnlageAttachment built from an Attachment without a title can therefore be read but not
    // converted back.
    Objects.requireNonNull(this.titel);
    attachment.setContentType(this.mimeType).setUrl(this.url).setTitle(this.titel)
        .setCreation(this.erstelldatum);
    // Mirrors the hasSize check in from(): a null size leaves the size element unset instead of
    // writing a value. An attachment read without a size is therefore written back without one.
    if (this.dateiGroesse != null) {
      attachment.setSize(this.dateiGroesse);
    }

    return attachment;
  }

  @Override
  public boolean isEmpty() {
    // Empty only when all five fields are null; a single present value, for example just a URL,
    // makes the object non-empty.
    if (NullOrEmptyUtil.areAllNull(this.mimeType, this.url, this.titel, this.dateiGroesse,
        this.erstelldatum)) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("Attachment");
    sb.add("MimeType", this.mimeType);
    sb.add("URL", this.url);
    sb.add("Title", this.titel);
    sb.add("Groesse der Datei", this.dateiGroesse);
    sb.add("Erstelldatum", this.erstelldatum);
    return sb.toString();
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal objects share a hash code.
    return Objects.hash(this.dateiGroesse, this.erstelldatum, this.mimeType, this.titel, this.url);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final AnlageAttachment other = (AnlageAttachment) obj;
    return Objects.equals(this.dateiGroesse, other.dateiGroesse)
        && Objects.equals(this.erstelldatum, other.erstelldatum)
        && Objects.equals(this.mimeType, other.mimeType) && Objects.equals(this.titel, other.titel)
        && Objects.equals(this.url, other.url);
  }


}
