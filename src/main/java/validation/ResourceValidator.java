package validation;

import brivenia.stringbuilder.BriveniaStringBuilder;

import ca.uhn.fhir.validation.FhirValidator;
import ca.uhn.fhir.validation.ResultSeverityEnum;
import ca.uhn.fhir.validation.SingleValidationMessage;
import ca.uhn.fhir.validation.ValidationResult;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceValidator {
	
	
    private final static Logger LOG = LoggerFactory.getLogger(ResourceValidator.class);
	/**
	 * FATAL counts as an error too. Warnings and information messages pass only when the flag is
	 * false.
	 */
	private final static Predicate<SingleValidationMessage> ONLY_ERROR_FILTER = svm -> svm.getSeverity()==ResultSeverityEnum.ERROR || svm.getSeverity()==ResultSeverityEnum.FATAL;

	
	private final FhirValidator validator;
	private final Resource res;
	private final Function<SingleValidationMessage, String> validationMessageFormater;
	

	/**
	 * @param validator								Der Profilvalidator auf den die Resource geprüft werden soll.
	 * @param res									Die zu prüfende Resource.
	 * @param singleValidationMessageFormater		Ein Formater, wie die gefundenen Fehlermeldungen der Validierung formatiert werden sollen.
	 * @throws NullPointerException					Wenn einer der Übergabeparameter <tt>null</tt> ist
	 */
	public ResourceValidator(FhirValidator validator, Resource res, Function<SingleValidationMessage, String> singleValidationMessageFormater) {
		// All three are required. Failing here keeps the validate methods from throwing later.
		this.validator=Objects.requireNonNull(validator, "validator may not be null");
		this.res=Objects.requireNonNull(res, "res may not be null");
		this.validationMessageFormater = Objects.requireNonNull(singleValidationMessageFormater, "validationMessageFormater may not be null");
		
	}
	
	
	/**
	 * @param validator		Der Profilvalidator auf den die Resource geprüft werden soll.
	 * @param res			Die zu prüfende Resource.
	 * @throws NullPointerException	Wenn einer der Übergabeparameter <tt>null</tt> ist
	 */
	public ResourceValidator(FhirValidator validator, Resource res) {this(validator, res, ResourceValidator::formatSingleValidationMessageDefault);}

	
	/**
	 * Validiert auf das Validator Profil und gibt <tt>true</tt> zurück, wenn die Validierung erfolgreich ist.
	 * Geloggt werden nur Meldungen mit {@link ResultSeverityEnum#ERROR} oder {@link ResultSeverityEnum#FATAL}.
	 */
	public boolean validateAndLogOnlyErrors() {return validateAndLog(true);}
	
	

	
	/**
	 * Validiert auf das Validator Profil und gibt <tt>true</tt> zurück, wenn die Validierung erfolgreich ist.
	 * @param logOnlyErrors	Wenn <tt>true</tt> werden nur {@link ResultSeverityEnum#ERROR} und {@link ResultSeverityEnum#FATAL} mit dem Logger geloggt,
	 * 						<tt>false</tt> loggt alle Meldungen.
	 */
	public boolean validateAndLog(boolean logOnlyErrors) {
        // The flag only selects which messages are logged.
        final Predicate<SingleValidationMessage>  messageFilter = logOnlyErrors ? ONLY_ERROR_FILTER : svm -> true; 

		// Each call runs a full validation again; no result is kept between calls.
		ValidationResult result = validator.validateWithResult(res);

		// Kept messages are all logged at info level, errors included. The returned result does
		// not depend on the filter.
		result.getMessages()
		 	  .stream()
		 	  .filter(messageFilter)
		 	  .forEach(svm -> LOG.info(validationMessageFormater.apply(svm)) );

		// Success is decided by the validator, not by which messages were logged.
		return result.isSuccessful();
		
	}


	/**
	 * Validiert auf das Validator Profil. Es gibt die formatierten {@link SingleValidationMessage}s in Form einer {@link List} zurück.
	 * @param logOnlyErrors	Wenn <tt>true</tt> werden nur {@link ResultSeverityEnum#ERROR} und {@link ResultSeverityEnum#FATAL} zurückgegeben,
	 * 						<tt>false</tt> gibt alle Meldungen zurück.
	 */
	public List<String> validateAndReturnMessages(boolean logOnlyErrors) {
        // Here the flag filters the returned list, and nothing is logged.
        final Predicate<SingleValidationMessage>  messageFilter = logOnlyErrors ? ONLY_ERROR_FILTER : svm -> true;

		ValidationResult result = validator.validateWithResult(res);

		return result.getMessages()
				.stream()
				.filter(messageFilter)
				.map(this.validationMessageFormater)
				.collect(Collectors.toList());
	}
	
	

	/**
	 * Formatiert {@link SingleValidationMessage} wie es DEFAULT-Format gehandhabt werden soll.
	 */
	public static String formatSingleValidationMessageDefault(SingleValidationMessage message) {
		// The header starts with a line break, so each message begins on its own line in the log.
		BriveniaStringBuilder sb = new BriveniaStringBuilder("\nFound the following issue:");
		
		sb.add("Severity", message.getSeverity());
		sb.add("LocationString", message.getLocationString());
		sb.add("LocationCol", message.getLocationCol());
		sb.add("LocationLine", message.getLocationLine());
		sb.add("Message", message.getMessage());

		return sb.toString();
	}
	
	
}
