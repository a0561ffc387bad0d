/*
 * Shared contract of the generators: generate produces their Java source output.
 */
package generator;

public interface FhirGenerator {

    void generate();
}
