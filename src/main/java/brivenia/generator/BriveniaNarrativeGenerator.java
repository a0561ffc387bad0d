/*
 * Configures and runs NarrativeGenerator: it scans the conversion interfaces and writes a class
 * named BriveniaNarrativeVisitior into the narrative subfolder, passing the two-column table
 * element factory, the BriveniaHumanReadableGeneratorVisitor interface and BriveniaHeaderFinder as
 * classes.
 */
package brivenia.generator;

import brivenia.conversion.narrative.BriveniaHeaderFinder;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import generator.NarrativeGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;

import narrative.HeaderFinder;
import narrative.NarrativeElementFactory;
import narrative.twocolumn.TwoColumnTableNarrativeElementFactory;

public class BriveniaNarrativeGenerator {

	private static final Path PATH_TO_INTERFACES = Paths.get("src/main/java/brivenia/conversion");
	private static final Path TARGET_FOLDER = Paths.get("src/main/java/brivenia/conversion/narrative");
	private static final String CLASS_NAME = "BriveniaNarrativeVisitior";
	/**
	 * Passed as Class objects rather than instances, in the order factory, visitor interface,
	 * header finder.
	 */
	private static final Class<? extends NarrativeElementFactory> FACTORY_CLASS = TwoColumnTableNarrativeElementFactory.class;
	private static final Class<?> VISITOR_INTERFACE = BriveniaHumanReadableGeneratorVisitor.class;
	private static final Class<? extends HeaderFinder> HEADER_FINDER_CLASS = BriveniaHeaderFinder.class;

	public static void main(String[] args) {
		new NarrativeGenerator(TARGET_FOLDER, PATH_TO_INTERFACES, "BriveniaNarrativeVisitior", FACTORY_CLASS,
				VISITOR_INTERFACE, HEADER_FINDER_CLASS).generate();
	}
}
