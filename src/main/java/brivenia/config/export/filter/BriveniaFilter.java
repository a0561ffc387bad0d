/*
 * Common view of filters whose isEmpty() tells FilterContainer to skip them.
 */
package brivenia.config.export.filter;

interface BriveniaFilter {

   boolean isEmpty();
}
