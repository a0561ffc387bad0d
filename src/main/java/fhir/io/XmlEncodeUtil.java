package fhir.io;

import ca.uhn.fhir.context.FhirContext;

import java.util.Objects;

import org.hl7.fhir.r4.model.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for encoding FHIR resources in XML format.
 *
 */
public class XmlEncodeUtil {

	/** Logger for this class. */
	private static final Logger LOG = LoggerFactory.getLogger(XmlEncodeUtil.class);

	private XmlEncodeUtil() {
		// Tools class, never instantiate
	}

	public static String encode(Resource res, FhirContext ctx) {
		Objects.requireNonNull(res, "res may not be null"); //$NON-NLS-1$
		Objects.requireNonNull(ctx, "ctx may not be null"); //$NON-NLS-1$

		// A new pretty-printing parser is made on each call.
		return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(res);
	}

	public static String encode(Resource res) {
		// Uses the shared R4 context, which is created once on first use.
		return encode(res, getFhirContext());
	}

	public static void printToConsole(Resource res) {
		// Logged at info level, so nothing appears when info logging is disabled.
		LOG.info(XmlEncodeUtil.encode(res));
	}

	/**
	 * Forces a class initialization if needed.
	 * 
	 * This makes sure that the FHIR Context is initialized at the right time
	 * without using locks.
	 */
	private static class FhirContextHolder {
		static final FhirContext ctx = FhirContext.forR4();
	}

	private static FhirContext getFhirContext() {
		return FhirContextHolder.ctx;
	}

}
