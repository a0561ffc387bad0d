/*
 * Wraps a single FHIR resource and offers XML encoding, validation, parsing and file writing
 * around it. The parse methods replace the held resource, so any later encoding, validation or
 * writing acts on the parsed one. Overloads without a FhirContext delegate to helper variants that
 * take no context. Path-based validation builds a validator from support files found at that path.
 */
package brivenia.wrapper;

import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.base.BriveniaResourceFiller;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.validation.FhirValidator;

import fhir.FhirContextHolder;

import file.create.xml.XmlFileCreator;

import java.nio.file.Path;

import org.hl7.fhir.r4.model.Resource;
import org.slf4j.LoggerFactory;

import util.fhir.ParseUtil;
import util.fhir.XmlEncodeUtil;

import validation.ResourceValidator;
import validation.ValidatorFactory;
import validation.ivalidsupport.IValidSupportXmls;

public class BriveniaResource {

  private Resource resource;

  public BriveniaResource(final Resource resource) {
    this.resource = resource;
  }

  public BriveniaResource(final BriveniaResourceFiller<?, ?> filler) {
    this.resource = filler.toFhir();
  }

  /**
   * Leaves the resource null until a parse method sets it.
   */
  public BriveniaResource() {
  }

  public Resource getResource() {
    return resource;
  }

  /**
   * Delegates to the profile wrapper built from the held resource.
   */
  public String findResourceProfile() {
    return BriveniaProfileWrapper.fromResource(resource).getProfile();
  }

  public String encodeToXml(final FhirContext ctx) {
    return XmlEncodeUtil.encode(resource, ctx);
  }

  public String encodeToXml() {
    return XmlEncodeUtil.encode(resource);
  }

  public void printToConsole() {
    // Logs the XML at info level, using the encoding that takes no context.
    LoggerFactory.getLogger(BriveniaResource.class).info(encodeToXml());
  }

  /**
   * Returns the validator's result and writes only errors to the log.
   */
  public boolean validate(final FhirValidator validator) {
    return new ResourceValidator(validator, resource).validateAndLogOnlyErrors();
  }

  public boolean validate(final FhirContext ctx, final Path path) {
    // Builds a new validator on every call from the external files at the path, so repeated calls
    // repeat that setup.
    return validate(ValidatorFactory.usingPlusDefault(IValidSupportXmls.fromExternalPath(ctx, path)).create());
  }

  public boolean validate(final Path path) {
    // Uses the shared context held in FhirContextHolder.
    return validate(FhirContextHolder.ctx, path);
  }

  public void parseToResource(final String xmlString, final FhirContext ctx) {
    // The cast throws ClassCastException if the parsed object is not a Resource.
    this.resource = (Resource) ParseUtil.parse(xmlString, ctx);
  }

  public void parseToResource(final String xmlString) {
    this.resource = (Resource) ParseUtil.parse(xmlString);
  }

  /**
   * The typed variants need no cast, because the parser returns the requested class.
   */
  public <T extends Resource> void parseToSpecificResource(final Class<T> theResourceType, final String xmlString, final FhirContext ctx) {
    this.resource = ParseUtil.parse(theResourceType, xmlString, ctx);
  }

  public <T extends Resource> void parseToSpecificResource(final Class<T> theResourceType, final String xmlString) {
    this.resource = ParseUtil.parse(theResourceType, xmlString);
  }

  public void parseToResourceFromFile(final Path path) {
    this.resource = (Resource) ParseUtil.parseFromFile(path);
  }

  public void parseToResourceFromFile(final Path path, final FhirContext ctx) {
    this.resource = (Resource) ParseUtil.parseFromFile(path, ctx);
  }

  public <T extends Resource> void parseToSpecificResourceFromFile(final Class<T> theResourceType, final Path path) {
    this.resource = ParseUtil.parseFromFile(theResourceType, path);
  }

  public <T extends Resource> void parseToSpecificResourceFromFile(final Class<T> theResourceType, final Path path, final FhirContext ctx) {
    this.resource = ParseUtil.parseFromFile(theResourceType, path, ctx);
  }

  public void writeToFile(final Path path, final FhirContext ctx) {
    // Writes the same XML that encodeToXml returns for the given context.
    new XmlFileCreator(path, encodeToXml(ctx)).createXmlFile();
  }

  public void writeToFile(final Path path) {
    new XmlFileCreator(path, encodeToXml()).createXmlFile();
  }

}
