package util.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.DataFormatException;

import file.create.xml.XmlFileCreator;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Path;

import org.hl7.fhir.r4.model.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Create Strings in XML-format for Resources.
 *
 */
public class XmlEncodeUtil {

	private static final Logger LOG = LoggerFactory.getLogger(XmlEncodeUtil.class);

	

	/**
	 * Turn a FHIR {@link Resource} to a {@link String} in
	 * XML-format.
	 * 
	 * @param res      Resource to be encoded
	 * @param ctx      Fhir context object
	 * @return String in XML-format
	 */
	public static String encode(Resource res, FhirContext ctx) {

		
		if(!NullOrEmptyUtil.isNullOrEmpty(ctx) && !NullOrEmptyUtil.isNullOrEmpty(res)) {
			
			// Output is pretty-printed with indentation and line breaks. encodeToWriter does not
			// set this, so its output differs in whitespace.
			return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(res);
					
		}
		
		else {
			
			// If either argument fails its check, the error is logged and a NullPointerException
			// with no message follows.
			LOG.error("Fhir context ({}) of resource ({}) is null. Cannot encode resource to XML!", ctx, res);
			throw new NullPointerException();
			
		}			
		
	}
	
	/**
	 * Turn a FHIR {@link Resource} to a {@link String} in
	 * XML-format.
	 * 
	 * @param res Resource to be encoded
	 * @return String in XML-format
	 */
	public static String encode(Resource res) {

		// A new R4 context is created on every call; the ctx overload avoids this cost.
		return encode(res, FhirContext.forR4());
		
	}
	
	
	/**
	 * Encode to a {@link Writer}
	 * @param res Resource to be encoded
	 * @param ctx FHIR context for this encoding
	 * @param writer Writer for encoding
	 * @throws DataFormatException
	 * @throws IOException
	 */
	public static void encodeToWriter(Resource res, FhirContext ctx, Writer writer) throws DataFormatException, IOException {
		
		// There are no null checks, and the writer is neither flushed nor closed here; the caller
		// owns it.
		ctx.newXmlParser().encodeResourceToWriter(res, writer);	
		
	}
	
	
	/**
	 * Encode a {@link Resource} into a .xml-file
	 * @param res FHIR {@link Resource} to be encoded
	 * @param ctx FHIR context for this encoding
	 * @param path Path for the created .xml-file
	 */
	public static void encodeToFile(Resource res, FhirContext ctx, Path path) {
		
		// The whole resource is first encoded to one pretty-printed string in memory. encode's
		// null checks apply.
		new XmlFileCreator(path, encode(res, ctx)).createXmlFile();
		
	}

	
	/**
	 * Log the XML-formatted string of a FHIR {@link Resource} at info level.
	 * @param res         FHIR Resource to be printed in XML-format.
	 * @param ctx The context of the FHIR resource. 
	 */
	public static void printToConsole(Resource res, FhirContext ctx) {

		// The argument is encoded before the call, so the cost is paid even when INFO logging is
		// disabled.
		LOG.info(encode(res, ctx));
		
	}

	/**
	 * Log the XML-formatted string of a FHIR {@link Resource} at info level.
	 * @param res         FHIR Resource to be printed in XML-format.
	 */
	public static void printToConsole(Resource res) {
		
		LOG.info(encode(res));
		
	}
	
	
	
}
