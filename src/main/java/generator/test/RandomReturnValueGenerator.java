/*
 * Produces the Java source text of a random value for a given type, together with the classes that
 * text needs imported. generate checks the type in a fixed order: primitives, Boolean, String,
 * Number, enum, Collection, Date, byte[], KontaktDaten. Sets and lists recurse on genericType
 * through a nested generator, whose imports are merged into this one. Unsupported types yield null
 * with a warning, and the collection methods turn that into an empty collection. Imports build up
 * in an instance field while generating, so they are complete only after generate has run.
 */
package generator.test;

import container.KontaktDaten;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import org.hl7.fhir.r4.model.ContactPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.CollectionUtil;

/**
 * Generates code for randomized return Values.
 */
class RandomReturnValueGenerator {
    private static final Logger LOG = LoggerFactory.getLogger(RandomReturnValueGenerator.class);
    private final Class<?> returnType;
    /**
     * May be null, but Set and List return types need it, because the nested generator rejects a
     * null type.
     */
    private final Class<?> genericType;
    private final Set<Class<?>> requiredImports = new HashSet<>();
    private final Random rand = new Random();

    RandomReturnValueGenerator(Class<?> returnType) {
        this(returnType, null);
    }

    RandomReturnValueGenerator(Class<?> returnType, Class<?> genericType) {
        this.returnType = Objects.requireNonNull(returnType, "returnType may not be null");
        this.genericType = genericType;
    }

    String generate() {
        // Primitives are handled first and separately, since boolean.class is not assignable to
        // Boolean and the same holds for the other wrappers.
        if (returnType.isPrimitive()) {
            return generateRandomPrimitive();
        } else if (Boolean.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextBoolean());
        } else if (String.class.isAssignableFrom(returnType)) {
            return "\"" + new RandomStringGenerator().generate() + "\"";
        } else if (Number.class.isAssignableFrom(returnType)) {
            return generateRandomNumber();
        } else if (returnType.isEnum()) {
            return generateRandomEnumValue();
        } else if (Collection.class.isAssignableFrom(returnType)) {
            return generateRandomCollection();
        } else if (Date.class.isAssignableFrom(returnType)) {
            // Dividing by 1000 and taking the absolute value gives non-negative millis: nextLong
            // -5000000 becomes "new Date(5000L)".
            return "new Date(" + Math.abs(rand.nextLong() / 1000) + "L)";
        } else if (byte[].class.isAssignableFrom(returnType)) {
            return "\"" + new RandomStringGenerator().generate() + "\".getBytes()";
        } else if (KontaktDaten.class.isAssignableFrom(returnType)) {
            // Nested generators build the enum and string parts; the enum class is added for
            // import here.
            String enumValue = new RandomReturnValueGenerator(ContactPoint.ContactPointSystem.class).generate();
            String value = new RandomReturnValueGenerator(String.class).generate();
            requiredImports.add(ContactPoint.ContactPointSystem.class);
            return KontaktDaten.class.getSimpleName() + ".of(" + enumValue + ", " + value + ")";
        }


        LOG.warn("No generator for type {} present at the moment. Return value is null!", returnType);
        return null;
    }

    public Set<Class<?>> getRequiredImports() {
        // Returns a copy, so callers cannot change the collected set.
        return new HashSet<>(requiredImports);
    }

    private String generateRandomPrimitive() {
        if (!returnType.isPrimitive()) {
            throw new RuntimeException("Programming error");
        }
        if (boolean.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextBoolean());
        } else if (int.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextInt());
        } else if (long.class.isAssignableFrom(returnType)) {
            // The L suffix lets a value outside int range compile as a long literal.
            return String.valueOf(rand.nextLong()) + "L";
        } else if (double.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextDouble());
        } else if (float.class.isAssignableFrom(returnType)) {
            // Without F the decimal literal would be a double and would not fit a float.
            return String.valueOf(rand.nextFloat()) + "F";
        } else if (char.class.isAssignableFrom(returnType)) {
            return "'" + new RandomStringGenerator().generate(1) + "'";
        } else if (byte.class.isAssignableFrom(returnType)) {
            // nextInt(Byte.MAX_VALUE) yields 0 to 126, always within the byte range; likewise,
            // nextInt(Short.MAX_VALUE) yields 0 to 32766, which fits in a short.
            return String.valueOf(rand.nextInt(Byte.MAX_VALUE));
        } else if (short.class.isAssignableFrom(returnType)) {
            // The nextInt bound keeps values from 0 up to MAX_VALUE - 1: 0 to 126 for byte and 0
            // to 32766 for short, so the literal always fits.
            return String.valueOf(rand.nextInt(Short.MAX_VALUE));
        }
        throw new RuntimeException("Programming error!");
    }

    private String generateRandomNumber() {
        if (!Number.class.isAssignableFrom(returnType)) {
            throw new RuntimeException("Programming error");
        }
        if (Integer.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextInt());
        } else if (Long.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextLong()) + "L";
        } else if (Double.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextDouble());
        } else if (Float.class.isAssignableFrom(returnType)) {
            return String.valueOf(rand.nextFloat()) + "F";
        } else if (BigDecimal.class.isAssignableFrom(returnType)) {
            // Built from an int, e.g. "new BigDecimal(-42)"; the same pattern is used for
            // BigInteger.
            return "new " + BigDecimal.class.getSimpleName() + "(" + rand.nextInt() + ")";
        } else if (BigInteger.class.isAssignableFrom(returnType)) {
            return "new " + BigInteger.class.getSimpleName() + "(" + rand.nextInt() + ")";
        }
        LOG.warn("Not yet implemented subclass of number {}. Using null as return value", returnType.getName());
        return null;
    }

    private String generateRandomEnumValue() {
        @SuppressWarnings("unchecked")
        Class<? extends Enum<?>> enumClass = (Class<? extends Enum<?>>) returnType;
        try {
            Enum<?>[] enumConstants = enumClass.getEnumConstants();
            // An enum with no constants makes nextInt(0) throw, which the catch turns into a null
            // result.
            int index = rand.nextInt(enumConstants.length);
            return returnType.getSimpleName() + "." + enumConstants[index].name();
        } catch (Exception e) {
            LOG.warn("Could not find an enum value in {}. Returning null", returnType.getName());
            return null;
        }

    }

    private String generateRandomCollection() {
        if (!Collection.class.isAssignableFrom(returnType)) {
            throw new RuntimeException("Programming error");
        }
        // Set is checked before List; any other Collection yields null.
        if (Set.class.isAssignableFrom(returnType)) {
            return generateRandomSet();
        } else if (List.class.isAssignableFrom(returnType)) {
            return generateRandomList();
        }
        LOG.warn("Not yet implemented subclass of Collection {}. Using null as return value", returnType.getName());
        return null;
    }

    private String generateRandomSet() {
        RandomReturnValueGenerator randomReturnValueGenerator = new RandomReturnValueGenerator(this.genericType);
        String element = randomReturnValueGenerator.generate();
        this.requiredImports.addAll(randomReturnValueGenerator.getRequiredImports());
        // No element expression means an empty set and a Collections import; Set<Integer> instead
        // gives e.g. "CollectionUtil.setOf(123)".
        if (element == null) {
            this.requiredImports.add(Collections.class);
            return "Collections.emptySet()";
        }
        this.requiredImports.add(CollectionUtil.class);
        return "CollectionUtil.setOf(" + element + ")";
    }

    private String generateRandomList() {
        RandomReturnValueGenerator randomReturnValueGenerator = new RandomReturnValueGenerator(this.genericType);
        String element = randomReturnValueGenerator.generate();
        this.requiredImports.addAll(randomReturnValueGenerator.getRequiredImports());
        if (element == null) {
            this.requiredImports.add(Collections.class);
            return "Collections.emptyList()";
        }
        this.requiredImports.add(CollectionUtil.class);
        // Always a one-element list, e.g. "CollectionUtil.listOf(\"abc\")" for List<String>.
        return "CollectionUtil.listOf(" + element + ")";
    }
}
