package annotation;

import brivenia.constant.BriveniaProfile;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The getter returns a reference to a resource of the named profile.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface IsReference {
	BriveniaProfile value();
}
