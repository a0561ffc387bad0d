/*
 * Extracts the BSNR and IKNR of an element for BetriebsstaetteFilter matching.
 */
package brivenia.config.export.filter;

public interface BetriebsstaetteIdentifiers<T> {

   String getBsnr(T t);

   String getIknr(T t);
}
