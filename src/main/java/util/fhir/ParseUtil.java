package util.fhir;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourceXmlFileReader;

import java.io.InputStream;
import java.nio.file.Path;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Utility class for parsing {@link org.hl7.fhir}-classes.
 * 
 *
 */
public class ParseUtil {

	private static final Logger LOG = LoggerFactory.getLogger(ParseUtil.class);

	
	/**
	 * Parse a XML-formatted string to a FHIR {@link IBaseResource}
	 * @param xmlString XML-formatted string
	 * @param ctx FHIR context
	 * @return FHIR {@link IBaseResource}
	 */
	public static IBaseResource parse(String xmlString, FhirContext ctx) {
		
		// When either check fails, the error is logged and a NullPointerException is thrown
		// instead of returning null.
		if(!NullOrEmptyUtil.isNullOrEmpty(ctx) && !NullOrEmptyUtil.isNullOrEmpty(xmlString)) {
		
			return ctx.newXmlParser().parseResource(xmlString);
					
		}
		
		else {
			
			LOG.error("Fhir context ({}) or String in XML format ({}) is null. Cannot encode resource to XML!", ctx, xmlString);
			throw new NullPointerException();
			
		}			
			
		
	}
	
	
	/**
	 * Parse a XML-formatted string to a FHIR {@link IBaseResource}
	 * @param xmlString XML-formatted string
	 * @return FHIR {@link IBaseResource}
	 */
	public static IBaseResource parse(String xmlString) {
		
		// A new R4 context is built on every call. This is costly in HAPI; the ctx overload lets
		// callers reuse one context.
		return parse(xmlString, FhirContext.forR4());		
				
	}
	
	
	/**
	 * Parse a XML-formatted string to a FHIR {@link IBaseResource}
	 * @param theResourceType Class of the resource.
	 * @param xmlString XML-formatted string
	 * @param ctx FHIR context
	 * @return FHIR {@link IBaseResource}
	 */
	public static <T extends IBaseResource> T parse(Class<T> theResourceType, String xmlString, FhirContext ctx) {
		
		// Unlike the untyped overload, nothing is checked here. A null ctx fails directly, and
		// parse errors come from the HAPI parser.
		return ctx.newXmlParser().parseResource(theResourceType, xmlString);
		
	}
	
	
	/**
	 * Parse a XML-formatted string to a FHIR {@link IBaseResource}
	 * @param theResourceType Class of the resource.
	 * @param xmlString XML-formatted string
	 * @return FHIR {@link IBaseResource}
	 */
	public static <T extends IBaseResource> T parse(Class<T> theResourceType, String xmlString) {
		
		return parse(theResourceType, xmlString, FhirContext.forR4());		
		
	}
	
	
	/**
	 * Find FHIR resource from a file
	 * @param path Path to the file
	 * @param ctx FHIR context
	 * @return FHIR {@link IBaseResource} parsed from a file
	 */
	public static IBaseResource parseFromFile(Path path, FhirContext ctx) {
		
		// Reading the file and parsing it are both left to ResourceXmlFileReader.
		ResourceXmlFileReader reader = new ResourceXmlFileReader(path, ctx);
		return reader.readAndParse(); 
		
	}
	
	
	/**
	 * Find FHIR resource from a file
	 * @param path Path to the file
	 * @return FHIR {@link IBaseResource} parsed from a file
	 */
	public static IBaseResource parseFromFile(Path path) {
		
		return parseFromFile(path, FhirContext.forR4());
		
	}
	
	
	/**
	 * Find FHIR resource from a file
	 * @param theResourceType Class of the resource.
	 * @param path Path to the file
	 * @param ctx FHIR context
	 * @return FHIR {@link IBaseResource} parsed from a file
	 */
	public static <T extends IBaseResource> T parseFromFile(Class<T> theResourceType, Path path, FhirContext ctx) {
		
		ResourceXmlFileReader reader = new ResourceXmlFileReader(path, ctx);
		return reader.readParseAndCast(theResourceType); 
		
	}
	
	
	/**
	 * Find FHIR resource from a file
	 * @param theResourceType Class of the resource.
	 * @param path Path to the file
	 * @return FHIR {@link IBaseResource} parsed from a file
	 */
	public static <T extends IBaseResource> T parseFromFile(Class<T> theResourceType, Path path) {
		
		return parseFromFile(theResourceType, path, FhirContext.forR4());
		
	}
	
	
	/**
	 * Parse an {InputStream} to an {IBaseResource}
	 * @param inputStream Stream with XML content
	 * @param ctx Fhir context
	 * @return {IBaseResource} retrieved from the {InputStream}
	 */
	public static IBaseResource parseFromInputStream(InputStream inputStream, FhirContext ctx) {
		
		// The stream is neither closed nor reset here; the caller owns it.
		return ctx.newXmlParser().parseResource(inputStream);
		
	}
	
}
