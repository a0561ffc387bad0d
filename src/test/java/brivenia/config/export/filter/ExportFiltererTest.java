/*
 * Checks that the export filterers apply the filters read from the shared export JSON, and that an
 * empty filter container lets every entry through. Entries are plain records. Filters reach their
 * fields only through the Ids accessor object, never through the record type itself. One fixed
 * entry is meant to pass every filter, and each of the other entries differs from it in one
 * criterion, so each filter has something to reject.
 */
package brivenia.config.export.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.config.export.ExportConfigTest;
import brivenia.config.export.json.ExportConfigFromJson;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereichparameter;
import brivenia.container.Datenbereich;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ExportFiltererTest {

	/** An entry as a caller's data might hold it. */
	record Eintrag(String name, LocalDateTime zeit, String lanr, String bsnr, String vorname, String nachname,
			String versichertenId) {
	}

	/** The caller's accessors to its entries. */
	static final class Ids implements ZeitraumIdentifiers<Eintrag>, BehandelnderIdentifiers<Eintrag>,
			BetriebsstaetteIdentifiers<Eintrag>, PatientIdentifiers<Eintrag> {
		public Date getZeitpunkt(Eintrag e) {
			// Converts through the system default zone, so the time stays comparable with filter
			// bounds as long as both sides use the same zone.
			return Date.from(e.zeit().atZone(ZoneId.systemDefault()).toInstant());
		}
		public String getLanr(Eintrag e) {
			return e.lanr();
		}
		public String getEfn(Eintrag e) {
			// No entry has an EFN or IKNR, so these accessors give null and only LANR and BSNR can
			// tell the entries apart.
			return null;
		}
		public String getBsnr(Eintrag e) {
			return e.bsnr();
		}
		public String getIknr(Eintrag e) {
			return null;
		}
		public String getVorname(Eintrag e) {
			return e.vorname();
		}
		public String getNachname(Eintrag e) {
			return e.nachname();
		}
		public LocalDate getGeburtsdatum(Eintrag e) {
			// Every entry shares this birth date, so a birth date criterion can never separate
			// them.
			return LocalDate.of(1970, 5, 3);
		}
		public String getVersichertenId(Eintrag e) {
			return e.versichertenId();
		}
	}

	/**
	 * One Ids instance implements all four identifier interfaces, so the same object is passed as
	 * the accessor for every filter kind.
	 */
	private static final Ids IDS = new Ids();
	private static final LocalDateTime JUNI = LocalDateTime.of(2021, 6, 1, 12, 0);
	private static final Eintrag PASST = new Eintrag("passt", JUNI, "123456789", "987654321", "Erika", "Muster", "A1");
	/**
	 * Each entry after PASST breaks one criterion: a time one year earlier, another LANR, another
	 * BSNR, or another first name together with another Versicherten-ID.
	 */
	private static final List<Eintrag> EINTRAEGE = List.of(PASST,
			new Eintrag("zu frueh", JUNI.minusYears(1), "123456789", "987654321", "Erika", "Muster", "A1"),
			new Eintrag("anderer Arzt", JUNI, "111111111", "987654321", "Erika", "Muster", "A1"),
			new Eintrag("andere Praxis", JUNI, "123456789", "111111111", "Erika", "Muster", "A1"),
			new Eintrag("anderer Patient", JUNI, "123456789", "987654321", "Max", "Muster", "B2"));

	/**
	 * Parsed once and shared by the tests; the expectations below assume its filters accept PASST
	 * and reject each of the other four entries.
	 */
	private static final FilterContainer FILTER = ExportConfigFromJson.from(ExportConfigTest.JSON).getFilter();

	@Test
	void patientenakteAndTerminKeepOnlyEntriesThatPassEveryFilter() {
		// The builder pairs each filter with its accessor; the TerminFilterer below takes the same
		// four pairs as constructor arguments in the same order.
		PatientenakteFilterer<Eintrag> akte = new PatientenakteFilterer.Builder<Eintrag>()
				.zeitraum(FILTER.getZeitraumFilter(), IDS).behandelnder(FILTER.getBehandelnderFilter(), IDS)
				.betriebsstaette(FILTER.getBetriebsstaetteFilter(), IDS).patient(FILTER.getPatientFilter(), IDS).build();
		TerminFilterer<Eintrag> termin = new TerminFilterer<>(FILTER.getZeitraumFilter(), IDS, FILTER.getBehandelnderFilter(),
				IDS, FILTER.getBetriebsstaetteFilter(), IDS, FILTER.getPatientFilter(), IDS);

		assertEquals(List.of(PASST), akte.filter(EINTRAEGE));
		assertEquals(List.of(PASST), termin.filter(EINTRAEGE));
		Set<KBVVSAWDatenbereichparameter> parameter = FILTER.obtainPatientenakteEinschraenkungen().stream()
				.map(Datenbereich::getEinschraenkung).collect(Collectors.toSet());
		// The four configured filters are expected to yield four distinct restriction parameters.
		assertEquals(4, parameter.size());
	}

	@Test
	void betriebsstaettenParameterNamesItsIknrs() {
		// The four leading spaces are part of the expected explanation text, so the indentation of
		// the IKNR line is checked too.
		assertTrue(FILTER.obtainPatientenakteEinschraenkungen().stream()
				.anyMatch(d -> d.getErlaeuterung().contains("    IKNRs: [I1]")));
	}

	@Test
	void adressbuchAndBehandlungsbausteinFilterByBehandelnder() {
		// Only the treating-person filter applies here, so of the five entries just the one with
		// LANR 111111111 is dropped, leaving four.
		assertEquals(4, new AdressbuchFilterer<>(FILTER.getBehandelnderFilter(), IDS).filter(EINTRAEGE).size());
		assertEquals(4, new BehandlungsbausteinFilterer<>(FILTER.getBehandelnderFilter(), IDS).filter(EINTRAEGE).size());
	}

	@Test
	void emptyFiltersKeepEverything() {
		FilterContainer empty = FilterContainer.empty();
		PatientenakteFilterer<Eintrag> akte = new PatientenakteFilterer.Builder<Eintrag>()
				.zeitraum(empty.getZeitraumFilter(), IDS).behandelnder(empty.getBehandelnderFilter(), IDS)
				.betriebsstaette(empty.getBetriebsstaetteFilter(), IDS).patient(empty.getPatientFilter(), IDS).build();

		assertEquals(EINTRAEGE, akte.filter(EINTRAEGE));
		assertEquals(EINTRAEGE, new AdressbuchFilterer<>(BehandelnderFilter.empty(), IDS).filter(EINTRAEGE));
		// With no filter set, the Patientenakte restrictions reduce to a single unfiltered
		// Datenbereich.
		assertEquals(Set.of(Datenbereich.withoutFilter(KBVVSAWDatenbereich.PATIENTENAKTE)), empty.obtainPatientenakteEinschraenkungen());
	}

	@Test
	void versichertenIdsOutrankPersonendatenAndZeitraumBoundsAreExclusive() {
		PatientFilter byId = PatientFilter.fromVersichertenIds(Set.of("B2"));
		// Entry 4 carries Versicherten-ID B2 and is accepted, while PASST carries A1 and is
		// refused.
		assertTrue(byId.isValid(EINTRAEGE.get(4), IDS));
		assertEquals(false, byId.isValid(PASST, IDS));
		ZeitraumFilter zeitraum = ZeitraumFilter.beginAndEnd(JUNI, JUNI.plusDays(1));
		// Both bounds are exclusive: the begin and end instants themselves are refused, while one
		// hour after the begin lies inside.
		assertEquals(false, zeitraum.isValid(JUNI));
		assertEquals(false, zeitraum.isValid(JUNI.plusDays(1)));
		assertTrue(zeitraum.isValid(JUNI.plusHours(1)));
	}
}
