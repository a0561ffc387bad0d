/*
 * Carries the values of a Behandlungsbaustein definition and returns them unchanged through the
 * convert methods that KbvPrAwBehandlungsbausteinDefinition declares. Values enter only through
 * the nested Builder: its setters store them, build() passes the builder to the private
 * constructor, and the convert methods read the copied fields back. Nothing is checked, defaulted
 * or transformed, so a value never set comes back as null.
 */
package brivenia.conversion.skeleton;

import brivenia.container.BehandelnderReferenz;
import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinDefinition;

import java.util.List;

public class ConvertBehandlungsbausteinDefinitionSkeleton implements KbvPrAwBehandlungsbausteinDefinition{
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private List<Behandlungsbaustein> behandlungsbausteine;
    private String bezeichnung;
    private String id;

    /**
     * Reads each builder field once, at build time; setter calls made on the same builder later do
     * not reach this instance, though both still point to the same list objects.
     */
    private ConvertBehandlungsbausteinDefinitionSkeleton(Builder builder) {
            this.additional = builder.additional;
            this.behandelnderRef = builder.behandelnderRef;
            this.behandlungsbausteine = builder.behandlungsbausteine;
            this.bezeichnung = builder.bezeichnung;
            this.id = builder.id;
        }

    /**
     * Setter order does not matter and a repeated setter overwrites, so id("a") then id("b")
     * leaves "b". One builder may call build() several times, and each call makes a new instance
     * from the fields as they are then.
     */
    public static class Builder {
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private List<Behandlungsbaustein> behandlungsbausteine;
    private String bezeichnung;
    private String id;

        public Builder additional(List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }

        public Builder behandelnderRef(BehandelnderReferenz behandelnderRef) {
            this.behandelnderRef = behandelnderRef;
            return this;
        }

        public Builder behandlungsbausteine(List<Behandlungsbaustein> behandlungsbausteine) {
            this.behandlungsbausteine = behandlungsbausteine;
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

        public ConvertBehandlungsbausteinDefinitionSkeleton build() {
                return new ConvertBehandlungsbausteinDefinitionSkeleton(this);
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
        public List<Behandlungsbaustein> convertBehandlungsbausteine() {
            // Hands out the stored list itself, so changes made through the result show up here
            // and in every other holder of that list.
            return this.behandlungsbausteine;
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
        public String toString() {
            // Writes one "Name: value" line per field, each ending in a newline; a null field
            // appears as "null" and a list through its own toString.
            StringBuilder sb = new StringBuilder();
            sb.append("Additional: ").append(this.additional).append("\n");
            sb.append("BehandelnderRef: ").append(this.behandelnderRef).append("\n");
            sb.append("Behandlungsbausteine: ").append(this.behandlungsbausteine).append("\n");
            sb.append("Bezeichnung: ").append(this.bezeichnung).append("\n");
            sb.append("Id: ").append(this.id).append("\n");
            return sb.toString();
        }

    }
