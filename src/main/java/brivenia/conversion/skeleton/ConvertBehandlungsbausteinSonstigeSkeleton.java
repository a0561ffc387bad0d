/*
 * Holds a free-form Behandlungsbaustein with a label, a designation-or-category string and a
 * content string, exposed through the convert methods of KbvPrAwBehandlungsbausteinSonstige.
 * Values go from the nested Builder's setters through build() into the private constructor, which
 * copies them, and the getters return them unchanged. No rule links bezeichnerOderKategory and
 * inhalt: either one, both or neither may be set, and anything unset reads as null.
 */
package brivenia.conversion.skeleton;

import brivenia.container.BehandelnderReferenz;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinSonstige;

import java.util.List;

public class ConvertBehandlungsbausteinSonstigeSkeleton implements KbvPrAwBehandlungsbausteinSonstige{
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnerOderKategory;
    private String bezeichnung;
    private String id;
    private String inhalt;

    /**
     * Copies all six builder fields at build time, so later setter calls on the builder are not
     * seen by this instance.
     */
    private ConvertBehandlungsbausteinSonstigeSkeleton(Builder builder) {
            this.additional = builder.additional;
            this.behandelnderRef = builder.behandelnderRef;
            this.bezeichnerOderKategory = builder.bezeichnerOderKategory;
            this.bezeichnung = builder.bezeichnung;
            this.id = builder.id;
            this.inhalt = builder.inhalt;
        }

    /**
     * Each setter returns the builder itself; calling one twice keeps only the second value, and
     * build() may be called repeatedly for separate instances.
     */
    public static class Builder {
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnerOderKategory;
    private String bezeichnung;
    private String id;
    private String inhalt;

        public Builder additional(List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }

        public Builder behandelnderRef(BehandelnderReferenz behandelnderRef) {
            this.behandelnderRef = behandelnderRef;
            return this;
        }

        public Builder bezeichnerOderKategory(String bezeichnerOderKategory) {
            this.bezeichnerOderKategory = bezeichnerOderKategory;
            return this;
        }

        public Builder bezeichnung(String bezeichnung) {
            this.bezeichnung = bezeichnung;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder inhalt(String inhalt) {
            this.inhalt = inhalt;
            return this;
        }

        public ConvertBehandlungsbausteinSonstigeSkeleton build() {
                return new ConvertBehandlungsbausteinSonstigeSkeleton(this);
            }
    }

        @Override
        public List<NarrativeElement> convertAdditional() {
            return this.additional;
        }

        @Override
        public BehandelnderReferenz convertBehandelnderRef() {
            return this.behandelnderRef;
        }

        @Override
        public String convertBezeichnerOderKategory() {
            // Returns the stored String as is; it is neither trimmed nor compared against any list
            // of categories.
            return this.bezeichnerOderKategory;
        }

        @Override
        public String convertBezeichnung() {
            return this.bezeichnung;
        }

        @Override
        public String convertId() {
            return this.id;
        }

        @Override
        public String convertInhalt() {
            // Returns the stored content unchanged, or null if the inhalt setter was never called.
            return this.inhalt;
        }

        @Override
        public String toString() {
            // Produces one "Name: value" line per field, each ending in a newline, in the order
            // the fields are declared; null fields appear as "null".
            StringBuilder sb = new StringBuilder();
            sb.append("Additional: ").append(this.additional).append("\n");
            sb.append("BehandelnderRef: ").append(this.behandelnderRef).append("\n");
            sb.append("BezeichnerOderKategory: ").append(this.bezeichnerOderKategory).append("\n");
            sb.append("Bezeichnung: ").append(this.bezeichnung).append("\n");
            sb.append("Id: ").append(this.id).append("\n");
            sb.append("Inhalt: ").append(this.inhalt).append("\n");
            return sb.toString();
        }

    }
