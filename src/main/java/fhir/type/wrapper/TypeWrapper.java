/*
 * Wraps one FHIR R4 value, which may be null and is given either directly or as an extension's
 * value, and reads it as a given class. Every accessor goes through cast. For a null value, cast
 * returns null, and castOrElse, castOrNewInstance and castAndDo turn that null into a supplied
 * default, a fresh instance or a skipped mapping. For a value of an unrelated class, cast logs and
 * throws BriveniaException. The obtain methods pair castAndDo with one fixed class and getter, so
 * they return null when nothing is wrapped and throw on a mismatched class.
 */
package fhir.type.wrapper;

import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.BaseDateTimeType;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TypeWrapper {
    private static final Logger LOG = LoggerFactory.getLogger(TypeWrapper.class);

    @Nullable
    private final Type type;

    private TypeWrapper(Type type) {
        this.type = type;
    }

    public static TypeWrapper from(Type type) {
        return new TypeWrapper(type);
    }

    public static TypeWrapper fromExtension(Extension extension) {
        Objects.requireNonNull(extension, "Extension may not be null");
        // Whatever getValue returns is stored as it is, including null, which cast then reports as
        // null.
        return new TypeWrapper(extension.getValue());
    }

    public Type getType() {
        return type;
    }

    /**
     * Returns null only when the wrapped type is null. A non-null value of another class is logged
     * and thrown as BriveniaException, so a type mismatch never turns into a silent null.
     */
    @Nullable
    public <T extends Type> T cast(Class<T> clazz) {
        if (type != null) {
            // isAssignableFrom also accepts subclasses, so obtainDate takes a DateType or a
            // DateTimeType because both extend BaseDateTimeType.
            if (clazz.isAssignableFrom(type.getClass())) {
                return clazz.cast(type);
            } else {
                LOG.error("Tried casting to " + clazz + ", but is " + type.getClass());
                throw new BriveniaException("Tried casting to " + clazz + ", but is " + type.getClass());
            }
        } else {
            return null;
        }
    }

    public <T extends Type> T castOrElse(Class<T> clazz, Supplier<T> supplier) {
        T t = cast(clazz);
        if (t == null) {
            t = supplier.get();
        }
        return t;
    }



    /**
     * Creates an empty instance through the class's no-argument constructor when nothing is
     * wrapped; if reflection fails, null is still returned.
     */
    public <T extends Type> T castOrNewInstance(Class<T> clazz) {
        T t = this.cast(clazz);
        if (t == null) {
            try {
                return clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                return null;
            }
        } else {
            return t;
        }
    }

    /**
     * The function runs only on a non-null cast result, and its own result, which may be null, is
     * passed through unchanged.
     */
    public <T extends Type, R> R castAndDo(Class<T> clazz, Function<T, R> function) {
        T t = cast(clazz);
        if (t == null) {
            return null;
        }
        return function.apply(t);
    }

    public String obtainString() {
        return this.castAndDo(StringType.class, st -> st.getValueAsString());
    }

    public Boolean obtainBoolean() {
        return this.castAndDo(BooleanType.class, b -> b.getValue());
    }

    public String obtainReferenceReference() {
        return this.castAndDo(Reference.class, ref -> ref.getReference());
    }

    public FhirReference2 obtainFhirReference() {
        return FhirReference2.fromFhir(cast(Reference.class));
    }

    public Date obtainDate() {
        return this.castAndDo(BaseDateTimeType.class, d -> d.getValue());
    }

    public String obtainCodingCode() {
        return this.castAndDo(Coding.class, c -> c.getCode());
    }

    public String obtainCodeableConceptCode() {
        // Only the first coding's code is read, and a concept with no codings yields null instead
        // of reaching getCodingFirstRep.
        return this.castAndDo(CodeableConcept.class, cc -> cc.hasCoding() ? cc.getCodingFirstRep().getCode() : null);
    }

    public BigDecimal obtainQuantityValue() {
        return this.castAndDo(Quantity.class, qu -> qu.getValue());
    }
}
