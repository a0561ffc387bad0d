/*
 * Runs the main methods of six generators one after another, passing each the same arguments. An
 * exception from any of them stops all that follow it.
 */
package brivenia.generator;

import brivenia.generator.extension.BriveniaExtensionGenerator;
import brivenia.generator.extension.BriveniaExtensionUrlGenerator;

public class UpdateAllConstants {

	public static void main(String[] args) {
		BriveniaCodeSystemGenerator.main(args);
		BriveniaProfileGenerator.main(args);
		BriveniaValueSetGenerator.main(args);
		BriveniaNamingSystemGenerator.main(args);
		BriveniaExtensionUrlGenerator.main(args);
		BriveniaExtensionGenerator.main(args);
	}
}
