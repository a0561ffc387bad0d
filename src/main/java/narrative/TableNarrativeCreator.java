/*
 * Builds the XHTML div for a resource's narrative as a JDOM document and prints it. The
 * constructor checks its inputs, creates the div root, then adds the header and the table in that
 * order, so the anchor always comes before the table. toString serializes the finished document
 * with one pretty-printing outputter that all instances share.
 */
package narrative;

import java.util.List;
import java.util.Objects;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

import util.NullOrEmptyUtil;

/**
 * Klasse, um das Erstellen der Tabelle für den Narrative Text einer
 * FHIR-Ressource zu übernehmen.
 *
 */
public class TableNarrativeCreator {

	private static final String NAMESPACE = "http://www.w3.org/1999/xhtml";
	private static final XMLOutputter XML_OUTPUTTER = new XMLOutputter();
	static {
		XML_OUTPUTTER.setFormat(Format.getPrettyFormat());
	}
	private final Document doc;

	public TableNarrativeCreator(String header, String ref, List<NarrativeElement> list) {
		Objects.requireNonNull(header, "header may not be null");
		Objects.requireNonNull(ref, "ref may not be null");
		// Only the list itself must be non-empty. Elements whose shouldAdd is false add no row, so
		// the tbody can still end up empty.
		NullOrEmptyUtil.requireNonNullOrEmpty(list, "list may not be null or empty");
		Element divElement = createNewDivElement();
		this.doc = new Document(divElement);
		addHeader(header, ref);
		addElements(list);
	}

	private void addHeader(String header, String ref) {
		Element root = doc.getRootElement();
		root.addContent(newLineElement());
		Element headerElement = createNewAnchorElement();
		// The anchor's id is the resource reference. The reference elements build links as "#"
		// plus a reference string, so those links can point at this header.
		headerElement.setAttribute("id", ref);
		headerElement.addContent(makeBold(header));
		root.addContent(headerElement);
		root.addContent(newLineElement());
	}

	private void addElements(List<NarrativeElement> list) {
		Element tableElement = createTableElement();
		Element tbodyElement = createTableBodyElement();
		// Rows appear in list order. NarrativeToXhtmlConverter sorts the list before building this
		// creator, so the "id" element comes first and the rest follow by key.
		for (NarrativeElement ne : list) {
			ne.addToElement(tbodyElement);
		}
		tableElement.addContent(tbodyElement);
		doc.getRootElement().addContent(tableElement);
	}

	@Override
	public String toString() {
		// The elements are built without a namespace. The XHTML namespace is therefore added to
		// the root tag in the printed text, by replacing each literal "<div>" in the output.
		return XML_OUTPUTTER.outputString(doc)
				.replace("<div>", "<div xmlns=\"" + NAMESPACE + "\">");
	}

	private Element createTableElement() {
		return new Element("table");
	}

	private Element createTableBodyElement() {
		return new Element("tbody");
	}

	private Element newLineElement() {
		return new Element("br");
	}

	private Element makeBold(String boldText) {
		return new Element("b").setText(boldText);
	}

	private Element createNewDivElement() {
		return new Element("div");
	}

	private Element createNewAnchorElement() {
		return new Element("a");
	}
	
}
