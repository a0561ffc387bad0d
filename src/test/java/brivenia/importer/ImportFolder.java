package brivenia.importer;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.BriveniaBundle;
import brivenia.conversion.skeleton.KbvPrAwBundleAdressbuchSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleBehandlungsbausteinSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundlePatientenakteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleSprechstundenbedarfSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleTerminSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientSkeleton;

import fhir.FhirContextHolder;
import fhir.io.XmlFileCreator;

import java.nio.file.Path;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.StringType;

/**
 * Writes the bundle files of an export folder, as the export does, for the import tests. The bundles
 * and the patient come from the library's own toFhir().
 */
public final class ImportFolder {

	public static final String UNKNOWN_EXTENSION = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unbekannt";

	private ImportFolder() {
	}

	/** A Patient as the library exports it. */
	public static Patient patient() {
		return new KbvPrAwPatientSkeleton.Builder()
				.id(UUID.randomUUID().toString())
				.geschlecht(Geschlecht.DIVERS)
				.geburtsdatum(new GregorianCalendar(1970, 4, 3).getTime())
				.stammdatenName(new PersonenName.Builder().vorname("Erika").kompletterName("Erika Mustermann").build())
				.addToStrassenanschriften(new BriveniaAdresse.Builder().typ(BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT)
						.stadt("Berlin").postleitzahl("10115").land("D").build())
				.addToReligionszugehoerigkeit("evangelisch")
				.aktuelleTaetigkeit("Lehrerin").aktuellerArbeitgeber("Grundschule")
				.kostenuebernahmeIgel(true)
				.versichertenIdGkv("A123456780")
				.build().toFhir();
	}

	/** A Patient that no profile allows: it carries an extension that no StructureDefinition defines. */
	public static Patient brokenPatient() {
		Patient patient = patient();
		patient.addExtension(UNKNOWN_EXTENSION, new StringType("x"));
		return patient;
	}

	public static Bundle patientenakte(Patient patient) {
		return toFhir(new KbvPrAwBundlePatientenakteSkeleton.Builder().addToResources(patient).zeitstempel(new Date()).build());
	}

	public static Bundle adressbuch() {
		return toFhir(new KbvPrAwBundleAdressbuchSkeleton.Builder().addToResources(patient()).zeitstempel(new Date()).build());
	}

	public static Bundle behandlungsbaustein() {
		return toFhir(new KbvPrAwBundleBehandlungsbausteinSkeleton.Builder().addToResources(patient()).zeitstempel(new Date()).build());
	}

	public static Bundle sprechstundenbedarf() {
		return toFhir(new KbvPrAwBundleSprechstundenbedarfSkeleton.Builder().addToResources(patient()).zeitstempel(new Date()).build());
	}

	public static Bundle termin() {
		return toFhir(new KbvPrAwBundleTerminSkeleton.Builder().addToResources(patient()).zeitstempel(new Date()).build());
	}

	private static Bundle toFhir(BriveniaBundle bundle) {
		return (Bundle) bundle.toFhir();
	}

	/** Writes the bundle as XML into the folder below root, e.g. "Patientenakten". */
	public static Path write(Path root, String folder, Bundle bundle) {
		Path path = root.resolve(folder).resolve(bundle.getIdElement().getIdPart() + ".xml");
		new XmlFileCreator(path, bundle, FhirContextHolder.ctx).create();
		return path;
	}

	/** Writes an export report file, as the sanity check looks for it. */
	public static void writeReportExport(Path root) {
		new XmlFileCreator(root.resolve("_System/Report/20240101_100000_ReportExport_AW.xml"), "<AuditEvent xmlns=\"http://hl7.org/fhir\"/>").create();
	}
}
