/*
 * Produces Java source text for a toString method that uses BriveniaStringBuilder, by reflecting
 * over the declared fields of a given class. generateToString writes three pieces into one shared
 * StringBuilder in a fixed order: the method header with the builder construction, one sb.add line
 * per instance field, and the closing return. Because sb is never cleared, a second
 * generateToString call on the same instance appends a second copy. main runs it for
 * AbrechnungspositionDefault and logs the text.
 */
package brivenia.stringbuilder;

import brivenia.container.abrechnung.position.AbrechnungspositionDefault;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.slf4j.LoggerFactory;

/** Helper to generate a {@code toString} using the {@link BriveniaStringBuilder} for a class. */
public final class BriveniaStringBuilderGenerator {

    private final StringBuilder sb = new StringBuilder();
    private final Class<?> clazz;
    /**
     * Only the simple name appears in the emitted code, so the class that receives it must import
     * BriveniaStringBuilder.
     */
    private final Class<?> stringBuilderClass = BriveniaStringBuilder.class;

    public BriveniaStringBuilderGenerator(final Class<?> clazz) {
        this.clazz = clazz;
    }

    /** Example of how to run this {@link BriveniaStringBuilderGenerator}. */
    public static void main(final String[] args) {
        final Class<?> clazz = AbrechnungspositionDefault.class;
        final BriveniaStringBuilderGenerator gen = new BriveniaStringBuilderGenerator(clazz);
        final String string = gen.generateToString();
        LoggerFactory.getLogger(BriveniaStringBuilderGenerator.class).info(string);
    }

    private String generateToString() {
        addMethodDeclaration();
        addBody();
        addEnd();
        return sb.toString();
    }

    private void addMethodDeclaration() {
        sb.append("@Override\n");
        sb.append("public String toString() {\n\n");

        sb.append(
                "\t"
                        + stringBuilderClass.getSimpleName()
                        + " sb = new "
                        + stringBuilderClass.getSimpleName()
                        + "(\"")
                .append(clazz.getSimpleName())
                .append("\");\n\n");
    }

    private void addBody() {
        // getDeclaredFields returns only the fields of clazz itself, not inherited ones, and in no
        // guaranteed order, so the emitted add lines may not follow source order.
        final Field[] fields = clazz.getDeclaredFields();
        for (final Field field : fields) {
            addSingleField(field);
        }
    }

    /**
     * Each emitted line reads the field by its bare name, so the generated method only compiles
     * when pasted into clazz itself.
     */
    private void addSingleField(final Field field) {
        final String fieldName = field.getName();

        // exclude the LOG field and all static fields
        if (!fieldName.equals("LOG") && !Modifier.isStatic(field.getModifiers())) {

            sb.append("\tsb.add(\"")
                    .append(findFieldDesignation(fieldName))
                    .append("\", ")
                    .append(field.getName())
                    .append(");\n");
        }
    }

    private void addEnd() {
        sb.append("\treturn sb.toString();\n");
        sb.append("}");
    }

    /** Example: {@code fachId --> Fach Id} */
    private String findFieldDesignation(final String fieldName) {
        // The split happens before each uppercase letter while keeping that letter: "fachId" gives
        // ["fach", "Id"], and "aBC" gives ["a", "B", "C"].
        final String[] parts = fieldName.split("(?=\\p{Upper})");
        // Only the first part needs capitalizing, because every later part already starts with its
        // uppercase letter; ["fach", "Id"] joined with spaces becomes "Fach Id".
        parts[0] = parts[0].substring(0, 1).toUpperCase() + parts[0].substring(1);
        return String.join(" ", parts);
    }
}
