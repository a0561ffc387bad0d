/*
 * Runs four generators' main methods in sequence, passing the same arguments.
 */
package brivenia.generator;

public class UpdateAllFhirInterfaceRelated {

	public static void main(String[] args) {
		BriveniaReaderGenerator.main(args);
		BriveniaSkeletonGenerator.main(args);
		BriveniaNarrativeGenerator.main(args);
		BriveniaFhirInterfaceToStringGenerator.main(args);
	}
}
