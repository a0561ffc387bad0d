/*
 * The basic text cell that most other element types delegate to. It holds one string, adds a row
 * only for a non-null, non-empty value, and writes the value into the cell with a br between its
 * lines.
 */
package narrative.twocolumn;

import java.util.Objects;

import org.jdom2.Element;
import org.jdom2.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.StringUtil;

final class TextNarrativeElement extends TwoColumnTableNarrativeElement {

	private static final Logger LOG = LoggerFactory.getLogger(TextNarrativeElement.class);

	private final String value;

	private TextNarrativeElement(String key, String value) {
		super(key);
		this.value = value;
	}

	public static TextNarrativeElement of(String key, String value) {
		return new TextNarrativeElement(key, value);
	}

	@Override
	void fillSecondColumn(Element tdElement) {
		// Runs only after shouldAdd, so value is non-null here. split treats StringUtil.NEWLINE as
		// a regular expression, and the limit of -1 keeps trailing empty parts. For example, "a" +
		// NEWLINE + "b" yields a, br, b, and a value that ends in the separator gives a final br
		// followed by an empty text.
		String[] parts = value.split(StringUtil.NEWLINE, -1);
		for (int i=0; i<parts.length; i++) {
			if (i != 0) {
				tdElement.addContent(createNewLineElement());
			}
			tryAddingText(tdElement, parts[i]);
			
		}
	}

	/**
	 * JDOM's Text constructor rejects characters that XML does not allow. In that case a fixed
	 * placeholder text is added instead, and the error is logged with the failing part and the
	 * whole value.
	 */
	private void tryAddingText(Element tdElement, String string) {
		try {
			tdElement.addContent(new Text(string));
		} catch (Exception e) {
			tdElement.addContent(new Text("TODO"));
			LOG.error("Cannot add {} from {} to XML!", string, value, e);
		}
	}

	@Override
	public String toString() {
		return super.toString() + ", value=" + value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Objects.hash(value);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TextNarrativeElement other = (TextNarrativeElement) obj;
		return Objects.equals(value, other.value);
	}

	@Override
	boolean shouldAdd() {
		return value != null && !value.isEmpty();
	}

}
