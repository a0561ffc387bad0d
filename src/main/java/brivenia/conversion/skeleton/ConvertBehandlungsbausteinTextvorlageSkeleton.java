/*
 * Holds a text template Behandlungsbaustein and returns its values through the convert methods of
 * KbvPrAwBehandlungsbausteinTextvorlage. The template can be given as an AnlageAttachment, as an
 * internal template String, or as both, and nothing here requires either one. Callers fill the
 * nested Builder and call build(); the getters then return the stored values, with null for any
 * field left unset.
 */
package brivenia.conversion.skeleton;

import brivenia.container.BehandelnderReferenz;
import brivenia.container.anlage.AnlageAttachment;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinTextvorlage;

import java.util.List;

public class ConvertBehandlungsbausteinTextvorlageSkeleton implements KbvPrAwBehandlungsbausteinTextvorlage{
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private AnlageAttachment dokumentVorlage;
    private String id;
    private String interneVorlage;

    /**
     * Takes the builder's references. The AnlageAttachment and the additional list are the caller's
     * objects, not copies.
     */
    private ConvertBehandlungsbausteinTextvorlageSkeleton(Builder builder) {
            this.additional = builder.additional;
            this.behandelnderRef = builder.behandelnderRef;
            this.bezeichnung = builder.bezeichnung;
            this.dokumentVorlage = builder.dokumentVorlage;
            this.id = builder.id;
            this.interneVorlage = builder.interneVorlage;
        }

    /**
     * Setters may be called in any order and overwrite earlier values for the same field; each
     * build() call creates a new instance from the fields as they are then.
     */
    public static class Builder {
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private AnlageAttachment dokumentVorlage;
    private String id;
    private String interneVorlage;

        public Builder additional(List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }

        public Builder behandelnderRef(BehandelnderReferenz behandelnderRef) {
            this.behandelnderRef = behandelnderRef;
            return this;
        }

        public Builder bezeichnung(String bezeichnung) {
            this.bezeichnung = bezeichnung;
            return this;
        }

        public Builder dokumentVorlage(AnlageAttachment dokumentVorlage) {
            this.dokumentVorlage = dokumentVorlage;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder interneVorlage(String interneVorlage) {
            this.interneVorlage = interneVorlage;
            return this;
        }

        public ConvertBehandlungsbausteinTextvorlageSkeleton build() {
                return new ConvertBehandlungsbausteinTextvorlageSkeleton(this);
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
        public String convertBezeichnung() {
            return this.bezeichnung;
        }

        @Override
        public AnlageAttachment convertDokumentVorlage() {
            // Returns the same AnlageAttachment object the builder received, so changes made to it
            // elsewhere are visible here too.
            return this.dokumentVorlage;
        }

        @Override
        public String convertId() {
            return this.id;
        }

        @Override
        public String convertInterneVorlage() {
            // Returns the internal template String unchanged, independent of whether
            // dokumentVorlage is set.
            return this.interneVorlage;
        }

        @Override
        public String toString() {
            // Writes newline-terminated "Name: value" lines; the attachment is printed through its
            // own toString, and a missing field is shown as "null".
            StringBuilder sb = new StringBuilder();
            sb.append("Additional: ").append(this.additional).append("\n");
            sb.append("BehandelnderRef: ").append(this.behandelnderRef).append("\n");
            sb.append("Bezeichnung: ").append(this.bezeichnung).append("\n");
            sb.append("DokumentVorlage: ").append(this.dokumentVorlage).append("\n");
            sb.append("Id: ").append(this.id).append("\n");
            sb.append("InterneVorlage: ").append(this.interneVorlage).append("\n");
            return sb.toString();
        }

    }
