package brivenia.container.anlage;

import annotation.RequiredFhirProperty;

import java.util.Date;

/**
 * Dieses Interface wird von allen Objekten implementiert, die eine Klasse {@link AnlageAttachment}
 * erzeugen können.
 *
 */
public interface IAnhang {

  String convertMimeType();

  /**
   * Marked required, yet the AnlageAttachment constructor stores a null url without checking.
   */
  public @RequiredFhirProperty String convertUrl();

  public Integer convertDateiGroesse();

  public String convertTitle();

  public Date convertErstelldatum();

  public String convertVersion();
}
