/*
 * Shows a single image as an inline img tag whose src is a Base64 data URI. Byte arrays go through
 * fromBytes and ready-made strings through fromBase64. Both end in the constructor, which stores
 * the string that shouldAdd and fillSecondColumn use.
 */
package narrative.twocolumn;

import java.util.Objects;

import org.apache.commons.codec.binary.Base64;
import org.jdom2.Element;

import util.FileUtil;

final class ImageNarrativeElement extends TwoColumnTableNarrativeElement {

	private final String encodedAsBase64;

	protected ImageNarrativeElement(String key, String encodedAsBase64) {
		super(key);
		// Null is allowed and means no image. Any other string that Base64.isBase64 rejects throws
		// IllegalArgumentException, so fromBase64 fails at once on bad input.
		if (encodedAsBase64 != null && !Base64.isBase64(encodedAsBase64)) {
			throw new IllegalArgumentException(encodedAsBase64 + " ist nicht Base64 encodiert");
		}
		this.encodedAsBase64 = encodedAsBase64;
	}

	public static ImageNarrativeElement fromBytes(String key, byte[] bytes) {
		// Null and zero-length arrays become a null string, so no row is added for them.
		if (bytes == null || bytes.length == 0) {
			return new ImageNarrativeElement(key, null);
		}
		return new ImageNarrativeElement(key, Base64.encodeBase64String(bytes));
	}

	public static ImageNarrativeElement fromBase64(String key, String encodedAsBase64) {
		return new ImageNarrativeElement(key, encodedAsBase64);
	}

        @Override
	void fillSecondColumn(Element tdElement) {
		// Runs only after shouldAdd, so the string is non-null and non-empty here. The image is
		// shown at a fixed 100 by 100 pixels, and its MIME type is detected from the decoded
		// bytes.
		Element imageElement = new Element("img");
		imageElement.setAttribute("style", "display:block; width:100px;height:100px;");
        String mimeType = FileUtil.findMimeType(Base64.decodeBase64(encodedAsBase64));
        imageElement.setAttribute("src", "data:" + mimeType + ";base64," + encodedAsBase64);
        tdElement.addContent(imageElement);
	}

	@Override
	boolean shouldAdd() {
		return encodedAsBase64 != null && !encodedAsBase64.isEmpty();
	}

	@Override
	public String toString() {
		return super.toString() + ", encodedAsBase64=" + encodedAsBase64;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Objects.hash(encodedAsBase64);
		return result;
	}

	/**
	 * Two elements are equal only when they have the same class, key and encoded string. hashCode
	 * combines the same two values.
	 */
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
		ImageNarrativeElement other = (ImageNarrativeElement) obj;
		return Objects.equals(encodedAsBase64, other.encodedAsBase64);
	}

}
