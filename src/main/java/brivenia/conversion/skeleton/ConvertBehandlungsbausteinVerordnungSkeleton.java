/*
 * Holds a prescription entry and returns its values through the convert methods of
 * KbvPrAwBehandlungsbausteinVerordnung. Besides the label and id it keeps the prescription text, a
 * medication reference given as a plain String, and a type taken from the
 * KBVVSAWBehandlungsbausteinVerordnungTyp value set. Values move from the nested Builder's setters
 * through build() into the private constructor, which copies them, and the getters return them
 * unchanged. Nothing checks that the reference points to anything or that the type matches the
 * text, and unset fields are null.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;
import brivenia.container.BehandelnderReferenz;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinVerordnung;

import java.util.List;

public class ConvertBehandlungsbausteinVerordnungSkeleton implements KbvPrAwBehandlungsbausteinVerordnung{
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private String id;
    /**
     * Stored as a plain String; this class does not resolve or validate the reference.
     */
    private String medikamentRef;
    private String verordnung;
    private KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp;

    /**
     * Copies all seven builder fields once; changes made to the builder afterwards do not reach
     * this instance.
     */
    private ConvertBehandlungsbausteinVerordnungSkeleton(Builder builder) {
            this.additional = builder.additional;
            this.behandelnderRef = builder.behandelnderRef;
            this.bezeichnung = builder.bezeichnung;
            this.id = builder.id;
            this.medikamentRef = builder.medikamentRef;
            this.verordnung = builder.verordnung;
            this.verordnungstyp = builder.verordnungstyp;
        }

    /**
     * Chained setters that overwrite the previous value for the same field; for example
     * verordnungstyp(a) followed by verordnungstyp(b) keeps b. The builder can be reused for
     * several builds.
     */
    public static class Builder {
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private String id;
    private String medikamentRef;
    private String verordnung;
    private KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp;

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

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder medikamentRef(String medikamentRef) {
            this.medikamentRef = medikamentRef;
            return this;
        }

        public Builder verordnung(String verordnung) {
            this.verordnung = verordnung;
            return this;
        }

        public Builder verordnungstyp(KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp) {
            this.verordnungstyp = verordnungstyp;
            return this;
        }

        public ConvertBehandlungsbausteinVerordnungSkeleton build() {
                return new ConvertBehandlungsbausteinVerordnungSkeleton(this);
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
        public String convertId() {
            return this.id;
        }

        @Override
        public String convertMedikamentRef() {
            return this.medikamentRef;
        }

        @Override
        public String convertVerordnung() {
            return this.verordnung;
        }

        @Override
        public KBVVSAWBehandlungsbausteinVerordnungTyp convertVerordnungstyp() {
            // Returns the enum constant given to the builder, or null if none was set; there is no
            // default type.
            return this.verordnungstyp;
        }

        @Override
        public String toString() {
            // One "Name: value" line per field, each ending in a newline; the enum constant
            // appears through its own toString, and null fields appear as "null".
            StringBuilder sb = new StringBuilder();
            sb.append("Additional: ").append(this.additional).append("\n");
            sb.append("BehandelnderRef: ").append(this.behandelnderRef).append("\n");
            sb.append("Bezeichnung: ").append(this.bezeichnung).append("\n");
            sb.append("Id: ").append(this.id).append("\n");
            sb.append("MedikamentRef: ").append(this.medikamentRef).append("\n");
            sb.append("Verordnung: ").append(this.verordnung).append("\n");
            sb.append("Verordnungstyp: ").append(this.verordnungstyp).append("\n");
            return sb.toString();
        }

    }
