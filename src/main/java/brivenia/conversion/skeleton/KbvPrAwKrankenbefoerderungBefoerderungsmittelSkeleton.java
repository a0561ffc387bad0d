/*
 * Holds the means-of-transport entry as a type, an optional free-text specification and an id,
 * either copied from another implementation or built with the nested Builder. Only the Builder
 * path generates a random UUID when no id was given. The copy constructor keeps the source id even
 * when it is null.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;
import brivenia.conversion.KbvPrAwKrankenbefoerderungBefoerderungsmittel;

import java.util.UUID;

/**
 * Dummy-Klasse für kbv pr aw krankenbefoerderung befoerderungsmittel
 */
public class KbvPrAwKrankenbefoerderungBefoerderungsmittelSkeleton implements KbvPrAwKrankenbefoerderungBefoerderungsmittel {

    private String id;
    private String spezifizierungSonstigesBefoerderungsmittel;
    private KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ;

    /**
     * Copies the three values through the source's getters and generates no id. A null argument
     * throws NullPointerException.
     */
    public KbvPrAwKrankenbefoerderungBefoerderungsmittelSkeleton(final KbvPrAwKrankenbefoerderungBefoerderungsmittel kbvPrAwKrankenbefoerderungBefoerderungsmittel) {
        this.spezifizierungSonstigesBefoerderungsmittel = kbvPrAwKrankenbefoerderungBefoerderungsmittel.getSpezifizierungSonstigesBefoerderungsmittel();
        this.typ = kbvPrAwKrankenbefoerderungBefoerderungsmittel.getTyp();
        this.id = kbvPrAwKrankenbefoerderungBefoerderungsmittel.getId();
    }

    private KbvPrAwKrankenbefoerderungBefoerderungsmittelSkeleton(final Builder builder) {
        this.spezifizierungSonstigesBefoerderungsmittel = builder.spezifizierungSonstigesBefoerderungsmittel;
        this.typ = builder.typ;
        // For example, two build() calls without an id give two different random ids.
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Setters store values without any check, so typ and the specification may both still be null
     * after build().
     */
    public static class Builder {

        private String id;
        private String spezifizierungSonstigesBefoerderungsmittel;
        private KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ;

        public Builder id(final String id) {
            this.id = id;
            return this;
        }

        public Builder spezifizierungSonstigesBefoerderungsmittel(final String spezifizierungSonstigesBefoerderungsmittel) {
            this.spezifizierungSonstigesBefoerderungsmittel = spezifizierungSonstigesBefoerderungsmittel;
            return this;
        }

        public Builder typ(final KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ) {
            this.typ = typ;
            return this;
        }

        public KbvPrAwKrankenbefoerderungBefoerderungsmittelSkeleton build() {
            return new KbvPrAwKrankenbefoerderungBefoerderungsmittelSkeleton(this);
        }
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getSpezifizierungSonstigesBefoerderungsmittel() {
        return this.spezifizierungSonstigesBefoerderungsmittel;
    }

    @Override
    public KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp getTyp() {
        return this.typ;
    }

    /**
     * Prints each field on its own line with a trailing comma, null values as null, and the id
     * last.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("spezifizierungSonstigesBefoerderungsmittel: ").append(getSpezifizierungSonstigesBefoerderungsmittel()).append(",\n");
        sb.append("typ: ").append(getTyp()).append(",\n");
        sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
}
