/*
 * Holds a diagnosis entry, an ICD code with its side localisations and a label, and returns it
 * through the convert methods of KbvPrAwBehandlungsbausteinDiagnose. Callers fill the nested
 * Builder, call build(), and the private constructor copies each builder field into this object,
 * which the getters then return as they are. The ICD code is kept as a plain String and is not
 * parsed or validated here, and any value left unset stays null.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.BehandelnderReferenz;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinDiagnose;

import java.util.List;
import java.util.Set;

public class ConvertBehandlungsbausteinDiagnoseSkeleton implements KbvPrAwBehandlungsbausteinDiagnose{
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private String icdCode;
    private String id;
    /**
     * Keeps the caller's Set instance, so its iteration order, and whether it can be changed,
     * follow the Set implementation the caller passed in.
     */
    private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisationen;

    /**
     * Copies the six builder fields as they stand at build time; setter calls on the builder
     * afterwards leave this instance unchanged.
     */
    private ConvertBehandlungsbausteinDiagnoseSkeleton(Builder builder) {
            this.additional = builder.additional;
            this.behandelnderRef = builder.behandelnderRef;
            this.bezeichnung = builder.bezeichnung;
            this.icdCode = builder.icdCode;
            this.id = builder.id;
            this.seitenlokalisationen = builder.seitenlokalisationen;
        }

    /**
     * Each setter returns the builder for chaining, and the last call for a field wins, so
     * icdCode("A") followed by icdCode("B") stores "B".
     */
    public static class Builder {
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private String icdCode;
    private String id;
    private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisationen;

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

        public Builder icdCode(String icdCode) {
            this.icdCode = icdCode;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder seitenlokalisationen(Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisationen) {
            this.seitenlokalisationen = seitenlokalisationen;
            return this;
        }

        public ConvertBehandlungsbausteinDiagnoseSkeleton build() {
                return new ConvertBehandlungsbausteinDiagnoseSkeleton(this);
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
        public String convertIcdCode() {
            return this.icdCode;
        }

        @Override
        public String convertId() {
            return this.id;
        }

        @Override
        public Set<KBVVSSFHIRICDSEITENLOKALISATION> convertSeitenlokalisationen() {
            // Returns null, not an empty set, when the builder's seitenlokalisationen setter was
            // never called.
            return this.seitenlokalisationen;
        }

        @Override
        public String toString() {
            // One newline-terminated "Name: value" line per field in declaration order; the set is
            // printed through its own toString, and a null field as "null".
            StringBuilder sb = new StringBuilder();
            sb.append("Additional: ").append(this.additional).append("\n");
            sb.append("BehandelnderRef: ").append(this.behandelnderRef).append("\n");
            sb.append("Bezeichnung: ").append(this.bezeichnung).append("\n");
            sb.append("IcdCode: ").append(this.icdCode).append("\n");
            sb.append("Id: ").append(this.id).append("\n");
            sb.append("Seitenlokalisationen: ").append(this.seitenlokalisationen).append("\n");
            return sb.toString();
        }

    }
