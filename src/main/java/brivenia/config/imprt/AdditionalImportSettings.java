/*
 * Optional import switches whose defaults both return true, so implementers override only what
 * differs.
 */
package brivenia.config.imprt;

public interface AdditionalImportSettings {
    
    default boolean isValidation() {
        return true;
    }
    
    default boolean isLogOnlyValidationErrors() {
        return true;
    }
}
