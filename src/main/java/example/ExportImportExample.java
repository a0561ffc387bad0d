/*
 * Runs a full export and re-import in one folder given as the only argument. main first insists on
 * that one argument and on a folder that is empty or absent. It then writes two Patientenakte
 * files, an Adressbuch file and an export report, and zips the folder, collecting every written
 * path for the final listing. Next it checks and imports the same folder, feeding the Counter and
 * two lists, writes the import report and prints the counts. The constant references must match
 * the ids given to the built resources, so ids and references change together.
 */
package example;

import brivenia.config.RootFolderPath;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie;
import brivenia.constant.codesystem.valueset.KBVVSAWReportExportPurpose;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import brivenia.container.Datenbereich;
import brivenia.container.Fachrichtung;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.diagnose.Icd10GmKodierung;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.KbvPrAwHerstellerSoftware;
import brivenia.conversion.KbvPrAwReportExport;
import brivenia.conversion.skeleton.KbvPrAwBegegnungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandelnderFunktionSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandelnderSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBetriebsstaetteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleAdressbuchSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundlePatientenakteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwDiagnoseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwHerstellerSoftwareSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientSkeleton;
import brivenia.conversion.skeleton.KbvPrAwReportExportSkeleton;
import brivenia.conversion.skeleton.KbvPrAwReportImportSkeleton;
import brivenia.file.create.BriveniaFileCreator;
import brivenia.file.create.bundle.BriveniaAdressbuchFileCreator;
import brivenia.file.create.bundle.BriveniaPatientenakteFileCreator;
import brivenia.importer.AdressbuchImporter;
import brivenia.importer.ImportAborter;
import brivenia.importer.ImportSanityChecker;
import brivenia.importer.PatientCounter;
import brivenia.importer.PatientenaktenImporter;
import brivenia.report.ReportImportCreatorFacade;
import brivenia.validation.ValidatorFactory;

import container.KontaktDaten;
import container.name.Familienname;

import fhir.FhirContextHolder;
import fhir.base.FhirReference2;
import fhir.io.XmlFileCreator;

import file.create.zip.DirectoryZipCreatorZip4j;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.hl7.fhir.r4.model.Practitioner;

/**
 * The library used once from end to end, as a practice system would use it: it exports two patients
 * (each with a Begegnung and a Diagnose) and an Adressbuch with one Behandelnder into a folder, writes
 * the export report, zips the folder, then imports the folder back (sanity check, validation, a
 * counting importer) and writes the import report PDF.
 * <p>
 * Run: {@code mvn -q -B compile exec:java -Dexec.mainClass=example.ExportImportExample -Dexec.args=OUTPUT_FOLDER}
 * with a folder that is new or empty.
 */
public final class ExportImportExample {

	/**
	 * Used for both the export and the import report, so both name the same software.
	 */
	private static final KbvPrAwHerstellerSoftware SOFTWARE = new KbvPrAwHerstellerSoftwareSkeleton.Builder()
			.id("software").softwareHersteller("Praxis GmbH").softwareName("Praxisprogramm").softwareVersion("1.0")
			.kontaktdaten(KontaktDaten.of(ContactPointSystem.EMAIL, "info@praxis.example")).build();
	/**
	 * Each reference matches an id given below: behandelnder1 in behandelnder(), funktion1 and
	 * praxis1 in exportPatientenakte. Renaming one side alone leaves a reference that points
	 * nowhere.
	 */
	private static final FhirReference2 BEHANDELNDER = FhirReference2.of("Practitioner/behandelnder1");
	private static final FhirReference2 FUNKTION = FhirReference2.of("PractitionerRole/funktion1");
	private static final FhirReference2 BETRIEBSSTAETTE = FhirReference2.of("Organization/praxis1");
	private static final String BENUTZER = "Dr. Erika Beispiel";
	private static final String PRUEFNUMMER = "Y/123/4567/89/101";

	public static void main(String[] args) throws Exception {
		// A missing or extra argument ends the run with exit code 2 before anything is written.
		if (args.length != 1) {
			System.err.println("Aufruf: ExportImportExample OUTPUT_FOLDER (ein neuer oder leerer Ordner)");
			System.exit(2);
		}
		Path root = Paths.get(args[0]).toAbsolutePath();
		// A path that is not an existing directory passes. An existing directory with even one
		// entry ends the run with exit code 2. The listing stream is closed by try-with-resources.
		if (Files.isDirectory(root)) {
			try (Stream<Path> content = Files.list(root)) {
				if (content.findAny().isPresent()) {
					System.err.println(root + " ist nicht leer");
					System.exit(2);
				}
			}
		}

		// Export: one file per Patientenakte, the Adressbuch, the export report; then the zip.
		List<Path> written = new ArrayList<>();
		// The id becomes the Patient id and prefixes the Begegnung and Diagnose ids, e.g. p1 gives
		// p1-begegnung and p1-diagnose.
		written.add(exportPatientenakte(root, "p1", "Max", "Mustermann", "J06.9"));
		written.add(exportPatientenakte(root, "p2", "Lena", "Beispiel", "R05"));
		written.add(exportAdressbuch(root));
		KbvPrAwReportExport reportExport = new KbvPrAwReportExportSkeleton.Builder().herstellerSoftware(SOFTWARE)
				.zeitstempel(new Date()).nameBenutzer(BENUTZER).pruefnummer(PRUEFNUMMER)
				.exportZweck(KBVVSAWReportExportPurpose.RECORDMGT).addToDatenbereich(Datenbereich.vollstaendig())
				.build();
		// The report goes into _System/Report under the root, its file name led by the timestamp
		// string of BriveniaFileCreator.
		Path reportExportFile = root.resolve("_System/Report/" + BriveniaFileCreator.createTimestampString() + "_ReportExport_AW.xml");
		new XmlFileCreator(reportExportFile, reportExport.toFhir(), FhirContextHolder.ctx).create();
		written.add(reportExportFile);
		new DirectoryZipCreatorZip4j(root).createZip();
		// Lists the zip as the folder path with .zip appended, e.g. /tmp/out gives /tmp/out.zip.
		written.add(Paths.get(root + ".zip"));

		// Import of the same folder.
		new ImportSanityChecker(RootFolderPath.of(root.toString())).check();
		ValidatorFactory validators = new ValidatorFactory(true, true);
		// One Counter serves as both PatientCounter and ImportAborter, so the importer reports
		// counts to it and asks it whether to stop.
		Counter counter = new Counter();
		List<String> importiertePatienten = new ArrayList<>();
		// The callback records the id part of each imported bundle's first entry.
		// exportPatientenakte adds the Patient first, so while that order holds the list gets p1
		// and p2.
		new PatientenaktenImporter(root, validators.createPatientenakteValidator(), counter, counter,
				bundle -> importiertePatienten.add(bundle.getEntryFirstRep().getResource().getIdElement().getIdPart()))
				.performImport();
		List<Bundle> adressbuecher = new ArrayList<>();
		new AdressbuchImporter(root, validators.createAdressbuchValidator(), adressbuecher::add).performImport();

		// The import report refers to the export report as urn:uuid plus its id. createSuccessful
		// returns a path to which the listing appends .xml and .pdf.
		Path reportImport = new ReportImportCreatorFacade(new KbvPrAwReportImportSkeleton.Builder()
				.herstellerSoftware(SOFTWARE).zeitstempel(new Date()).nameBenutzer(BENUTZER).pruefnummer(PRUEFNUMMER)
				.reportExportFullUrl("urn:uuid:" + reportExport.getId()).build(), root).createSuccessful();
		written.add(Paths.get(reportImport + ".xml"));
		written.add(Paths.get(reportImport + ".pdf"));

		System.out.println("Geschrieben:");
		written.forEach(path -> System.out.println("  " + path));
		System.out.println("Patientenakten: " + counter.total + " gefunden, " + counter.imported + " importiert, "
				+ counter.skipped + " übersprungen " + importiertePatienten);
		// The entry count sums the entries of every imported Adressbuch bundle.
		System.out.println("Adressbuch: " + adressbuecher.size() + " importiert, Einträge: "
				+ adressbuecher.stream().mapToInt(b -> b.getEntry().size()).sum());
	}

	/**
	 * Builds the Patientenakte of one patient with one Begegnung and one Diagnose and writes its file. The
	 * Begegnung refers to the Behandelnder's Funktion and to the Betriebsstaette, so these go into the
	 * Patientenakte too.
	 */
	private static Path exportPatientenakte(Path root, String id, String vorname, String nachname, String icd10) {
		// GregorianCalendar counts months from zero, so the month argument 2 here means the third
		// month and 4 in the birth date below the fifth.
		Date tag = new GregorianCalendar(2024, 2, 4).getTime();
		// Gives Patient/p1 for p1; both the Begegnung and the Diagnose point to it.
		FhirReference2 patient = FhirReference2.relativePatient(id);
		// Built from the same id as the Begegnung's own id below, so the Diagnose points to the
		// Begegnung of the same Patientenakte.
		FhirReference2 begegnung = FhirReference2.of("Encounter/" + id + "-begegnung");
		Bundle akte = new KbvPrAwBundlePatientenakteSkeleton.Builder().zeitstempel(new Date())
				.addToResources(new KbvPrAwPatientSkeleton.Builder().id(id).addToSystemId(id)
						.stammdatenName(name(vorname, nachname)).geschlecht(Geschlecht.DIVERS)
						.geburtsdatum(new GregorianCalendar(1970, 4, 3).getTime()).build().toFhir())
				.addToResources(new KbvPrAwBegegnungSkeleton.Builder().id(id + "-begegnung").patientRef(patient)
						.beginn(tag).behandelnderFunktionRef(FUNKTION).betriebsstaetteRef(BETRIEBSSTAETTE).build().toFhir())
				.addToResources(new KbvPrAwDiagnoseSkeleton.Builder().id(id + "-diagnose").patientRef(patient)
						.begegnungRef(begegnung).dokumentationsdatum(tag)
						.addToKodierungen(Icd10GmKodierung.builder("2024", icd10)
								.withDiagnoseSicherheit(KBVVSSFHIRICDDIAGNOSESICHERHEIT.G).build())
						.build().toFhir())
				.addToResources(behandelnder())
				.addToResources(new KbvPrAwBehandelnderFunktionSkeleton.Builder().id("funktion1")
						.behandelnderRef(BEHANDELNDER).organisationRef(BETRIEBSSTAETTE).build().toFhir())
				.addToResources(new KbvPrAwBetriebsstaetteSkeleton.Builder().id("praxis1").name("Praxis Beispiel")
						.betriebsstaettennummer("721234500").strassenanschrift(new BriveniaAdresse.Builder()
								.typ(BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT).stadt("Berlin").postleitzahl("10115").land("D").build())
						.betriebsstaettenHierarchie(KBVVSAWBetriebsstaettenHierarchie.BSNR).build().toFhir())
				.build().toFhir();
		// The id and the names are handed to the file creator together with the bundle. The path
		// is read only after create has run and is returned to main for the listing.
		BriveniaPatientenakteFileCreator creator = new BriveniaPatientenakteFileCreator(root, akte, FhirContextHolder.ctx,
				id, vorname, nachname);
		creator.create();
		return creator.getPath();
	}

	/** Builds the Adressbuch with one Behandelnder and writes its file. */
	private static Path exportAdressbuch(Path root) {
		Bundle adressbuch = new KbvPrAwBundleAdressbuchSkeleton.Builder().zeitstempel(new Date())
				.addToResources(behandelnder()).build().toFhir();
		BriveniaAdressbuchFileCreator creator = new BriveniaAdressbuchFileCreator(root, adressbuch, FhirContextHolder.ctx);
		creator.create();
		return creator.getPath();
	}

	/**
	 * Builds a new Practitioner on each call, so the Adressbuch and every Patientenakte get their
	 * own instance, all with the id behandelnder1.
	 */
	private static Practitioner behandelnder() {
		return new KbvPrAwBehandelnderSkeleton.Builder().id("behandelnder1").lanr("123456789")
				.name(name("Erika", "Beispiel")).geschlecht(Geschlecht.WEIBLICH)
				.addToFachrichtungen(Fachrichtung.withText("Allgemeinmedizin")).build().toFhir();
	}

	private static PersonenName name(String vorname, String nachname) {
		// Only the third part of the Familienname is given; the first two are null.
		return new PersonenName.Builder().vorname(vorname).familienname(Familienname.of(null, null, nachname)).build();
	}

	/** The caller's side of the import: it counts the patients and never aborts. */
	private static final class Counter implements PatientCounter, ImportAborter {
		/**
		 * main reads these fields directly after the import to print the counts.
		 */
		private int total, imported, skipped;

		@Override
		public void setTotalNumberOfPatients(int totalNumberOfPatients) {
			// Replaces the total rather than adding to it, so the last reported number wins.
			total = totalNumberOfPatients;
		}

		@Override
		public void incrementImportedPatients() {
			imported++;
		}

		@Override
		public void incrementSkippedPatients() {
			skipped++;
		}

		@Override
		public boolean shouldAbort() {
			// Always false, so the import never stops early on this side's account.
			return false;
		}

		/**
		 * Empty, so a request to abort changes nothing and shouldAbort keeps returning false.
		 */
		@Override
		public void setAbort() {
		}
	}
}
