/*
 * Unchecked exception for this program's errors. The constructors that take a FHIR interface
 * object put its profile and ID in front of the error text. The helper below decides whether that
 * text is a full stack trace or only the exception's message.
 */
package brivenia.exception;

import brivenia.conversion.base.BriveniaFhirInterface;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class BriveniaException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BriveniaException(String messsage) {
		super(messsage);
	}

	public BriveniaException(BriveniaFhirInterface fhirInterface, Exception e, boolean completeStackTrace) {
		super("Fehler in " + fhirInterface.getProfile() + " mit ID " + fhirInterface.getId() + ": "
				+ (getErrorMessage(e, completeStackTrace)));
	}

	public BriveniaException(BriveniaFhirInterface fhirInterface, String errorMessage) {
		super("Fehler in " + fhirInterface.getProfile() + " mit ID " + fhirInterface.getId() + ": " + errorMessage);
	}

	public BriveniaException() {

	}

	/**
	 * With completeStackTrace true, the whole stack trace of e, rendered as text, becomes the
	 * detail. Otherwise only its localized message is used, and a null message shows up as "null"
	 * in the joined text.
	 */
	private static String getErrorMessage(Exception e, boolean completeStackTrace) {
		if (completeStackTrace) {
			return ExceptionUtils.getStackTrace(e);
		}
		return e.getLocalizedMessage();
	}
}
