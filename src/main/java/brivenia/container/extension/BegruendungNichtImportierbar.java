/*
 * Holds one reason why something could not be imported: a required reason, text and solution, plus
 * an optional element name. It converts to and from a flat list of FHIR extensions. from() and
 * toExtensions() form a pair that relies only on list position, because every extension carries
 * the same URL and holds its value as a string. Instances are immutable and compare by all four
 * fields.
 */
package brivenia.container.extension;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;

import util.stringbuilder.TabStringBuilder;

public class BegruendungNichtImportierbar {

	/**
	 * Every extension produced by toExtensions() shares this URL, so the URL does not tell the
	 * fields apart; only their order does.
	 */
	public static final String URL = "begruendung";

	private final String begruendung;

	private final String text;

	private final String loesung;

	/**
	 * The only optional field; null when absent.
	 */
	private final String element;

	/**
	 * The three required fields fail fast with a NullPointerException, while element is stored as
	 * given, including null.
	 */
	private BegruendungNichtImportierbar(final String begruendung, final String text, final String loesung,
			final String element) {
		this.begruendung = Objects.requireNonNull(begruendung, "Begruendung may not be null");
		this.text = Objects.requireNonNull(text);
		this.loesung = Objects.requireNonNull(loesung);
		this.element = element;
	}

	public static BegruendungNichtImportierbar of(final String begruendung, final String text, final String loesung,
			final String element) {
		return new BegruendungNichtImportierbar(begruendung, text, loesung, element);
	}

	public static BegruendungNichtImportierbar of(final String begruendung, final String text, final String loesung) {
		return new BegruendungNichtImportierbar(begruendung, text, loesung, null);
	}

	/**
	 * Reads reason, text and solution from positions 0 to 2. The element is taken from position 3
	 * only when the list has exactly four entries, so a list of five or more yields a null element
	 * and ignores the extra entries.
	 */
	public static BegruendungNichtImportierbar from(final List<Extension> begruendungen) {
		// The size check alone already covers the empty case: any list shorter than three is
		// rejected with a RuntimeException.
		if (begruendungen == null || begruendungen.isEmpty() || begruendungen.size() < 3) {
			throw new RuntimeException("Input parameter is not correct");
		}
		final String begruendung = getStringValue(begruendungen.get(0));
		final String text = getStringValue(begruendungen.get(1));
		final String loesung = getStringValue(begruendungen.get(2));
		// An empty element is dropped by toExtensions(), so a value of "" written out comes back
		// here as null.
		final String element = begruendungen.size() == 4 ? getStringValue(begruendungen.get(3)) : null;

		return new BegruendungNichtImportierbar(begruendung, text, loesung, element);
	}

	/**
	 * Assumes the extension value is a StringType; any other value type ends in a
	 * ClassCastException from the cast.
	 */
	private static String getStringValue(final Extension ext) {
		final StringType stringType = (StringType) ext.getValue();
		return stringType.getValue();
	}

	public String getBegruendung() {
		return begruendung;
	}

	public String getText() {
		return text;
	}

	public String getLoesung() {
		return loesung;
	}

	@Nullable
	public String getElement() {
		return element;
	}

	/**
	 * Keeps field order because from() reads by position. A null or empty element is left out, so an
	 * absent element simply shortens the list to three.
	 */
	public List<Extension> toExtensions() {
		return Stream.concat(Stream.of(begruendung, text, loesung), Stream.of(element).filter(e -> !isNullOrEmpty(e)))
				.map(this::createExtension).collect(Collectors.toList());
	}

	private Extension createExtension(final String value) {
		return new Extension().setUrl(URL).setValue((Type) new StringType(value));
	}

	private boolean isNullOrEmpty(final String string) {
		return string == null || string.isEmpty();
	}

	@Override
	public String toString() {
		final TabStringBuilder sb = new TabStringBuilder("Begründung");
		sb.add("Begruendung Nicht-Import", begruendung);
		sb.add("Text", text);
		sb.add("Beschreibung Lösung", loesung);
		sb.add("Element", element);
		return sb.toString();
	}

	/**
	 * Combines the same four fields that equals() compares, so equal instances get equal hash
	 * codes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((begruendung == null) ? 0 : begruendung.hashCode());
		result = prime * result + ((loesung == null) ? 0 : loesung.hashCode());
		result = prime * result + ((element == null) ? 0 : element.hashCode());
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final BegruendungNichtImportierbar other = (BegruendungNichtImportierbar) obj;
		if (begruendung == null) {
			if (other.begruendung != null) {
				return false;
			}
		} else if (!begruendung.equals(other.begruendung)) {
			return false;
		}
		if (loesung == null) {
			if (other.loesung != null) {
				return false;
			}
		} else if (!loesung.equals(other.loesung)) {
			return false;
		}
		if (element == null) {
			if (other.element != null) {
				return false;
			}
		} else if (!element.equals(other.element)) {
			return false;
		}
		if (text == null) {
			if (other.text != null) {
				return false;
			}
		} else if (!text.equals(other.text)) {
			return false;
		}
		return true;
	}

}
