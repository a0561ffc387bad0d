/*
 * Holds the metadata of a HAPI field annotated with @Child in final fields. from reads the
 * annotation's name, type list, order, cardinality and modifier and summary flags, and takes the
 * Java field name alongside. canBeMultiple and isRequired read the cardinality. equals and
 * hashCode cover every field and compare the type array by content, so instances built from
 * identically annotated fields are equal and can serve as map keys.
 */
package fhir.base.lookup;

import ca.uhn.fhir.model.api.annotation.Child;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Objects;

class Subelement {

	private final String fhirName;
	private final String hapiName;
	/**
	 * getType returns this same array and not a copy, so a caller that changes its elements also
	 * changes what equals and hashCode see.
	 */
	private final Class<?>[] type;
	private final int order;
	private final int min;
	private final int max;
	private final boolean modifier;
	private final boolean summary;

	Subelement(String fhirName, String hapiName, Class<?>[] type, int order, int min, int max, boolean modifier,
			boolean summary) {
		this.fhirName = fhirName;
		this.hapiName = hapiName;
		this.type = type;
		this.order = order;
		this.min = min;
		this.max = max;
		this.modifier = modifier;
		this.summary = summary;
	}

	static Subelement from(Field field) {
		Objects.requireNonNull(field, "Field is null");

		if (!field.isAnnotationPresent(Child.class)) {
			throw new RuntimeException("There is no child annotation for: " + field.getName()); //$NON-NLS-1$
		}

		Child child = field.getAnnotation(Child.class);

		String fhirName = child.name();
		String hapiName = field.getName();
		Class<?>[] type = child.type();
		int order = child.order();
		int min = child.min();
		int max = child.max();
		boolean modifier = child.modifier();
		boolean summary = child.summary();

		return new Subelement(fhirName, hapiName, type, order, min, max, modifier, summary);
	}

	public String getFhirName() {
		return fhirName;
	}

	public String getHapiName() {
		return hapiName;
	}

	public Class<?>[] getType() {
		return type;
	}

	public int getOrder() {
		return order;
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}

	public boolean isModifier() {
		return modifier;
	}

	public boolean isSummary() {
		return summary;
	}

	/**
	 * Any max other than 1 counts as multiple, including HAPI's unbounded value of -1 and also 0.
	 */
	public boolean canBeMultiple() {
		return max != 1;
	}

	/**
	 * Any nonzero min counts as required, so min 1 gives true and min 0 gives false.
	 */
	public boolean isRequired() {
		return min != 0;
	}

	@Override
	public String toString() {
		return "Subelement [fhirName=" + fhirName + ", hapiName=" + hapiName + ", type=" + Arrays.toString(type)
				+ ", order=" + order + ", min=" + min + ", max=" + max + ", modifier=" + modifier + ", summary="
				+ summary + "]";
	}

	/**
	 * Arrays.hashCode hashes the type array by content, which keeps hashCode consistent with the
	 * Arrays.equals check in equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(type);
		result = prime * result + Objects.hash(fhirName, hapiName, max, min, modifier, order, summary);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Subelement other = (Subelement) obj;
		return Objects.equals(fhirName, other.fhirName) && Objects.equals(hapiName, other.hapiName) && max == other.max
				&& min == other.min && modifier == other.modifier && order == other.order && summary == other.summary
				&& Arrays.equals(type, other.type);
	}

}
