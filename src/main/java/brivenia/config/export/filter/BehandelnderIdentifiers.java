/*
 * Extracts the LANR and EFN of an element for BehandelnderFilter matching.
 */
package brivenia.config.export.filter;

public interface BehandelnderIdentifiers<T> {

   String getLanr(T t);

   String getEfn(T t);
}
