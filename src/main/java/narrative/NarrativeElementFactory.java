package narrative;

import brivenia.annotation.Base64Image;

import fhir.base.FhirReference2;

import generator.util.MethodWrapper;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;

/**
 * Eine Factory für {@code NarrativeElement}s.
 *
 */
public interface NarrativeElementFactory {
	
	/**
	 * Erzeugung eines String {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return String {@code NarrativeElement}
	 */
	public NarrativeElement fromString(String key, String value);
	
	/**
	 * Erzeugung eines Date {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return Date {@code NarrativeElement}
	 */
	public NarrativeElement fromDate(String key, Date value);
	
	/**
	 * Erzeugung eines Boolean {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return Boolean {@code NarrativeElement}
	 */
	public NarrativeElement fromBoolean(String key, Boolean value);
	
	/**
	 * Erzeugung eines Collection {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return Collection {@code NarrativeElement}
	 */
	public NarrativeElement fromCollection(String key, Collection<?> value);
	
	/**
	 * Erzeugung eines Image {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return Image {@code NarrativeElement}
	 */
	public NarrativeElement fromImage(String key, byte[] value);
	
	/**
	 * Erzeugung eines Image Collection {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return Image Collection {@code NarrativeElement}
	 */
	public NarrativeElement fromImageCollection(String key, Collection<byte[]> value);
	
	/**
	 * Hilfsmethode, um irgendein Objekt mit {@code toString()} auszugeben.
	 * 
	 * @param key
	 * @param value
	 * @return {@code NarrativeElement}
	 */
	public NarrativeElement usingToString(String key, Object value);
	
	/**
	 * Erzeugung eines Referenz {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return Referenz {@code NarrativeElement}
	 */
	public NarrativeElement fromReference(String key, FhirReference2 value);
	
	/**
	 * Erzeugung eines Referenz Collection {@code NarrativeElement}s.
	 * 
	 * @param key
	 * @param value
	 * @return Referenz Collection {@code NarrativeElement}
	 */
	public NarrativeElement fromReferenceCollection(String key, Collection<FhirReference2> value);
	
	/**
	 * Returns the name of the method of this interface that fits the return type of the given
	 * getter. The strings must match those method names, so renaming a method means changing its
	 * string here too.
	 */
	public static String findFactoryMethod(Method method) {
		Class<?> clazz = method.getReturnType();
		// The Base64Image annotation is checked first, so annotated byte arrays and collections
		// become images and never reach the type checks below.
		Base64Image base64Image = method.getAnnotation(Base64Image.class);
		if (base64Image != null) {
			if (Collection.class.isAssignableFrom(clazz)) {
				return "fromImageCollection";
			}
			return "fromImage";
		}
		if (String.class.isAssignableFrom(clazz)) {
			return "fromString";
		}
		if (Date.class.isAssignableFrom(clazz)) {
			return "fromDate";
		}
		// A primitive boolean return type is not assignable to Boolean and ends up in
		// usingToString.
		if (Boolean.class.isAssignableFrom(clazz)) {
			return "fromBoolean";
		}
		if (FhirReference2.class.isAssignableFrom(clazz)) {
			return "fromReference";
		}
		if (Collection.class.isAssignableFrom(clazz)) {
			// Only collections look at their element type. Collections of FhirReference2 become
			// links, and all other collections become text.
			Class<?> genericType = new MethodWrapper(method).findGenericType();
			if (FhirReference2.class.isAssignableFrom(genericType)) {
				return "fromReferenceCollection";
			}
			return "fromCollection";
		}
		return "usingToString";
	}

}
