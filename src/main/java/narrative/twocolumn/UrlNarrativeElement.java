/*
 * Holds a URL under a key as a two-column element. A row is considered only when the URL is
 * non-null.
 */
package narrative.twocolumn;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import org.jdom2.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class UrlNarrativeElement extends TwoColumnTableNarrativeElement {

	private static final Logger LOG = LoggerFactory.getLogger(UrlNarrativeElement.class);

	private final URL url;

	protected UrlNarrativeElement(String key, URL url) {
		super(key);
		this.url = url;
	}

	public static UrlNarrativeElement of(String key, URL url) {
		return new UrlNarrativeElement(key, url);
	}

	/**
	 * Parses the string with the URL constructor, so a malformed string throws
	 * MalformedURLException here before any element is built.
	 */
	public static UrlNarrativeElement of(String key, String urlString) throws MalformedURLException {
		return new UrlNarrativeElement(key, new URL(urlString));
	}

	
        @Override
	void fillSecondColumn(Element tdElement) {
		LOG.warn("This is still to do");
	}

	@Override
	public String toString() {
		return super.toString() + ", url=" + url;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Objects.hash(url);
		return result;
	}

	/**
	 * Compares class, key and url. URL.equals and URL.hashCode may resolve host names, so equals
	 * and hashCode can be slow or depend on the network.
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
		UrlNarrativeElement other = (UrlNarrativeElement) obj;
		return Objects.equals(url, other.url);
	}

	@Override
	boolean shouldAdd() {
		return url != null;
	}

}
