/*
 * Declares the ten values a source must supply for Unterschrift.fromInterface to build a signature
 * from it: coding system, version, code and display, creation time, signer, principal, two MIME
 * types and raw data.
 */
package brivenia.container.unterschrift;

import java.time.Instant;

/**
 * Schnittstelle zur Erstellung von {@link Unterschrift Unterschrift-Objekten}
 *
 */
public interface IUnterschrift {

    public String convertSystem();

    public String convertVersion();

    public String convertCode();

    public String convertDisplay();

    public Instant convertErstelldatum();

    public String convertWerHatUnterschrieben();

    public String convertUnterschriebenImAuftragVon();

    public String convertMimeTypeResource();

    public String convertMimeTypeUnterschrift();

    public byte[] convertData();

}
