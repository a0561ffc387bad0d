/*
 * Turns a HAPI R4 fixed value into a pair of a Java class and source text for generated code. from
 * recognises string, URI, boolean and decimal types and returns the shared EMPTY instance for
 * anything else, including null. getValueAsString then quotes and escapes String values and
 * returns all others as stored.
 */
package generator.structuredefinition;

import java.math.BigDecimal;
import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.DecimalType;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;
import org.hl7.fhir.r4.model.UriType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FixedValue {

	private static final Logger LOG = LoggerFactory.getLogger(FixedValue.class);
	/**
	 * Sentinel for unsupported or absent values: type Void.class and value null, so
	 * getValueAsString also returns null for it.
	 */
	private static final FixedValue EMPTY = new FixedValue(Void.class, null);
	private final Class<?> type;
	private final String value;
	
	
	private FixedValue(Class<?> type, String value) {
		this.type = type;
		this.value = value;
	}
	
	public static FixedValue from(Type type) {
		if(type instanceof StringType) {
			StringType fixedType = (StringType) type;
			return new FixedValue(String.class, fixedType.getValue());
		}
		else if(type instanceof UriType) {
			UriType fixedType = (UriType) type;
			return new FixedValue(String.class, fixedType.getValue());
		}
		else if(type instanceof BooleanType) {
			BooleanType fixedType = (BooleanType) type;
			// The boolean's text form doubles as a Java literal for boolean.class.
			return new FixedValue(boolean.class, fixedType.getValueAsString());
		}
		else if(type instanceof DecimalType) {
			DecimalType fixedType = (DecimalType) type;
			// Becomes constructor text, e.g. decimal 1.5 gives "new BigDecimal(\"1.5\")".
			String string = "new BigDecimal(\"" + fixedType.getValueAsString() + "\")";			
			return new FixedValue(BigDecimal.class, string);
		}
		else {
			LOG.info("Not yet considered type found {}", type != null ? type.getClass() : null);
			return EMPTY;
		}
	}
	
	public static FixedValue empty() {
		return EMPTY;
	}
	
	public Class<?> getType() {
		return type;
	}
	
	public String getValue() {
		return value;
	}

	/**
	 * String values become quoted literals, e.g. the text a"b comes back as "a\"b" with the
	 * surrounding quotes; a String entry whose value is null gives the quoted text "null".
	 */
	public String getValueAsString() {
		if(this.type == String.class) {
			return "\"" + escapeJava(value) + "\"";
		}
		else {
			return value;
		}
	}
	
	/**
	 * Escapes only backslash, double quote, newline, carriage return and tab; every other
	 * character, including other control characters, is copied unchanged.
	 */
	private static String escapeJava(String s) {
		if(s == null) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for(char c : s.toCharArray()) {
			switch(c) {
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	@Override
	public String toString() {
		return "FixedValue [type=" + type + ", value=" + value + "]";
	}

	@Override
	public int hashCode() {
		// Equality and hash cover both fields, so the result of from for an unsupported type
		// equals empty().
		return Objects.hash(type, value);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FixedValue other = (FixedValue) obj;
		return Objects.equals(type, other.type) && Objects.equals(value, other.value);
	}
}
