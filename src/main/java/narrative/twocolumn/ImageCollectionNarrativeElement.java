/*
 * Shows a collection of raw images as a column of inline img tags. The factory method encodes each
 * byte array to Base64, and fillSecondColumn writes one data URI per stored string.
 */
package narrative.twocolumn;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Base64;
import org.jdom2.Element;

import util.FileUtil;

final class ImageCollectionNarrativeElement extends TwoColumnTableNarrativeElement {

	private final Collection<String> base64Encodeds;

	protected ImageCollectionNarrativeElement(String key, Collection<String> base64Encodeds) {
		super(key);
		this.base64Encodeds = base64Encodeds;
	}

	/**
	 * The entries are raw bytes, and null entries are dropped. Null or empty input, or a
	 * collection holding only nulls, leaves no strings, so shouldAdd is false and no row appears.
	 */
	public static ImageCollectionNarrativeElement of(String key, Collection<byte[]> base64Encodeds) {
		if (base64Encodeds == null || base64Encodeds.isEmpty()) {
			return new ImageCollectionNarrativeElement(key, Collections.emptySet());
		}
		List<String> encoded =
				base64Encodeds.stream()
						.filter(e -> e != null)
						.map(Base64::encodeBase64String)
						.collect(Collectors.toList());
		return new ImageCollectionNarrativeElement(key, encoded);
	}

	@Override
	void fillSecondColumn(Element tdElement) {
		for (String base64 : base64Encodeds) {
			Element imageElement = new Element("img");
			imageElement.setAttribute("style", "display:block; width:100px;height:100px;");
			// The string is decoded again only to detect the MIME type, so each image gets its own
			// type in its data:<type>;base64,<encoded> source.
			String mimeType = FileUtil.findMimeType(Base64.decodeBase64(base64));
			imageElement.setAttribute("src", "data:" + mimeType + ";base64," + base64);
			tdElement.addContent(imageElement);
		}
	}

	@Override
	boolean shouldAdd() {
		return base64Encodeds != null && !base64Encodeds.isEmpty();
	}

}
