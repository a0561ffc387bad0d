/*
 * Holds an OMIM code entry with its label and returns the stored values through the convert
 * methods of KbvPrAwBehandlungsbausteinOmimCode. Callers set values on the nested Builder and call
 * build(); the private constructor then copies each builder field. The code is kept as a plain
 * String with no format check, and unset values stay null.
 */
package brivenia.conversion.skeleton;

import brivenia.container.BehandelnderReferenz;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinOmimCode;

import java.util.List;

public class ConvertBehandlungsbausteinOmimCodeSkeleton implements KbvPrAwBehandlungsbausteinOmimCode{
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private String id;
    private String omimGCode;

    /**
     * Copies the five builder fields once; later use of the builder has no effect on this
     * instance.
     */
    private ConvertBehandlungsbausteinOmimCodeSkeleton(Builder builder) {
            this.additional = builder.additional;
            this.behandelnderRef = builder.behandelnderRef;
            this.bezeichnung = builder.bezeichnung;
            this.id = builder.id;
            this.omimGCode = builder.omimGCode;
        }

    /**
     * Setters chain and overwrite; for example omimGCode("x") then omimGCode("y") keeps "y".
     */
    public static class Builder {
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private String id;
    private String omimGCode;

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

        public Builder omimGCode(String omimGCode) {
            this.omimGCode = omimGCode;
            return this;
        }

        public ConvertBehandlungsbausteinOmimCodeSkeleton build() {
                return new ConvertBehandlungsbausteinOmimCodeSkeleton(this);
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
        public String convertOmimGCode() {
            // Returns exactly the String given to the builder, or null if the omimGCode setter was
            // never called.
            return this.omimGCode;
        }

        @Override
        public String toString() {
            // Lists the fields one per line as "Name: value" followed by a newline, writing "null"
            // for any field that was not set.
            StringBuilder sb = new StringBuilder();
            sb.append("Additional: ").append(this.additional).append("\n");
            sb.append("BehandelnderRef: ").append(this.behandelnderRef).append("\n");
            sb.append("Bezeichnung: ").append(this.bezeichnung).append("\n");
            sb.append("Id: ").append(this.id).append("\n");
            sb.append("OmimGCode: ").append(this.omimGCode).append("\n");
            return sb.toString();
        }

    }
