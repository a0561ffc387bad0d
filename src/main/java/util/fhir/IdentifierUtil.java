package util.fhir;

import static util.NullOrEmptyUtil.isNullOrEmpty;

import brivenia.constant.BriveniaNamingSystem;

import fhir.type.util.CodeableConceptUtils;

import java.util.List;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;

import util.NullOrEmptyUtil;

/**
 * Functions to work with identifiers.
 * 
 *
 */
public class IdentifierUtil {

	private IdentifierUtil() {
	}

	
	/**
	 * Retrieves an <code>Identifier</code> from a list identifiers with a
	 * specified identifier type. Returns null if the list is null, empty, or the
	 * type code could not be found.
	 * 
	 * @param identifers List of identifiers.
	 * @param code       Code of type of the identifier.
	 * @return The identifier with the fitting type code or null.
	 */
	@Nullable
    public static Identifier retrieveByTypeCode(List<Identifier> identifers, String code) {

		// Returns the first identifier in list order whose type code matches; later matches are
		// ignored.
		if (!isNullOrEmpty(identifers) && !isNullOrEmpty(code)) {

			for (Identifier id : identifers) {

				CodeableConcept cc = id.getType();

				// Calling equals on code rather than on the result means a null code from
				// retrieveCode simply does not match.
				if (code.equals(CodeableConceptUtils.retrieveCode(cc))) {

					return id;

				}

			}

		}

		return null;

	}

	
	/**
	 * Retrieves an <code>Identifier</code> from a list of identifiers with a
	 * specified system. Returns null if the list is null, empty, or the
	 * system could not be found.
	 * 
	 * @param identifers List of identifiers.
	 * @param system     System of the identifer (eg.
	 *                   <code>BriveniaNamingSystem.IdentifierType.IKNR.getUniqueId()</code>)
	 * @return The identifier with the fitting system or null.
	 */
	@Nullable
    public static Identifier retrieveBySystem(List<Identifier> identifers, String system) {

		if (!isNullOrEmpty(identifers) && !isNullOrEmpty(system)) {

			for (Identifier id : identifers) {

				// First match in list order wins. Identifiers without a system never match,
				// because system is already known to be non-empty.
				if (system.equals(id.getSystem())) {

					return id;

				}

			}

		}

		return null;

	}

	
	/**
	 * Retrieve the code element from an identifier type
	 * 
	 * @param identifier Identfier
	 * @return The code element from the identifier type
	 */
	@Nullable
    public static String retrieveCodeFromIdentiferType(Identifier identifier) {

		if (!NullOrEmptyUtil.isNullOrEmpty(identifier)) {

			return CodeableConceptUtils.retrieveCode(identifier.getType());

		}

		return null;

	}

	
	/**
	 * Prepare an <code>Identifier</code> with a system and a simple identifier (no
	 * code element).
	 * 
	 * @param system System (eg. an Ident-Nr.)
	 * @param value  Value of the identifier (eg. the XX number).
	 * @return The <code>Identifier</code> of these elements.
	 */
	@Nullable
    public static Identifier prepare(String system, String value) {

		// Both system and value are required; otherwise null is returned, and every overload built
		// on this one returns null too.
		if (!isNullOrEmpty(system) && !isNullOrEmpty(value)) {

			Identifier id = new Identifier();
			id.setSystem(system);
			id.setValue(value);
			return id;

		}

		return null;

	}

	
	/**
	 * Prepare a <code>Identifier</code> with a system from the Naming System Enum
	 * and a simple identifier (no code element).
	 * 
	 * @param identifier Naming system for the identifier (eg. an Ident-Nr.)
	 * @param value      Value of the identifier (eg. the XX number).
	 * @return The <code>Identifier</code> of these elements.
	 */
	public static Identifier prepare(BriveniaNamingSystem.IdentifierType identifier, String value) {

		// A null naming system throws NullPointerException here. The result can still be null when
		// value is missing.
		return prepare(identifier.getUniqueId(), value);

	}

	
	/**
	 * Prepare an <code>Identifier</code> with a type and a system and a simple
	 * identifier (no code element).
	 * 
	 * @param type   Type of identifier.
	 * @param system System (eg. an Ident-Nr.)
	 * @param value  Value of the identifier (eg. the XX number).
	 * @return The <code>Identifier</code> of these elements.
	 */
	@Nullable
    public static Identifier prepare(CodeableConcept type, String system, String value) {

		// The type is set only if an identifier was created; with a missing system or value the
		// type is dropped and null returned.
		Identifier id = prepare(system, value);

		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {

			id.setType(type);

		}

		return id;

	}

	
	/**
	 * Prepare an <code>Identifier</code> with a type, a system, a simple identifier
	 * (no code element), and a use element.
	 * 
	 * @param type   Type of identifier.
	 * @param system System (eg. an Ident-Nr.)
	 * @param value  Value of the identifier (eg. the XX number).
	 * @param use    Use element of the identifier
	 * @return The <code>Identifier</code> of these elements.
	 */
	@Nullable
    public static Identifier prepare(CodeableConcept type, String system, String value, Identifier.IdentifierUse use) {

		Identifier id = prepare(type, system, value);

		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {

			// The use is set as given, including null.
			id.setUse(use);

		}

		return id;

	}

	
	/**
	 * Prepare an identifier with only code elements (no system).
	 * 
	 * @param system Coding system
	 * @param code   Code in coding system.
	 * @return Identifier
	 */
	public static Identifier prepareOnlyType(String system, String code) {

		// No checks here: the identifier gets only a type, with neither system nor value.
		return new Identifier().setType(CodeableConceptUtils.create(system, code));

	}
	
	/**
	 * Prepare a reference holding an identifier with a system and a value.
	 * @param system    ident-nr., xx-nr, etc.
	 * @param value     value of the ID
	 * @return reference with the identifier, or null if system or value is missing
	 */
	public static Reference prepareReference(String system, String value) {
		
		if(!isNullOrEmpty(system) && !isNullOrEmpty(value)) {
			
			Reference reference = new Reference();
			// The same checks have just passed, so prepare returns an identifier here rather than
			// null.
			reference.setIdentifier(prepare(system, value));
			return reference;
			
		}
		
		return null;
		
	}

}
