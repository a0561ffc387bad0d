/*
 * Represents a Behandlungsbaustein carrying billing positions and hands its values to consumers of
 * KbvPrAwBehandlungsbausteinLeistungsziffern. The nested Builder collects the values, build()
 * passes it to the private constructor, and the convert methods return the copied fields. This
 * type holds a single Gebuehrenordnungsposition object rather than a list, stored and returned by
 * reference without checks, so an unset field yields null.
 */
package brivenia.conversion.skeleton;

import brivenia.container.BehandelnderReferenz;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinLeistungsziffern;

import java.util.List;

public class ConvertBehandlungsbausteinLeistungsziffernSkeleton implements KbvPrAwBehandlungsbausteinLeistungsziffern{
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private Gebuehrenordnungsposition gebuehrenordnungsposition;
    private String id;

    /**
     * Field values are taken from the builder at this point; later setter calls on that builder do
     * not alter the new instance.
     */
    private ConvertBehandlungsbausteinLeistungsziffernSkeleton(Builder builder) {
            this.additional = builder.additional;
            this.behandelnderRef = builder.behandelnderRef;
            this.bezeichnung = builder.bezeichnung;
            this.gebuehrenordnungsposition = builder.gebuehrenordnungsposition;
            this.id = builder.id;
        }

    /**
     * Setters overwrite silently and may come in any order; build() can be repeated, and each call
     * creates a separate instance from the builder's current fields.
     */
    public static class Builder {
    private List<NarrativeElement> additional;
    private BehandelnderReferenz behandelnderRef;
    private String bezeichnung;
    private Gebuehrenordnungsposition gebuehrenordnungsposition;
    private String id;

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

        public Builder gebuehrenordnungsposition(Gebuehrenordnungsposition gebuehrenordnungsposition) {
            this.gebuehrenordnungsposition = gebuehrenordnungsposition;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public ConvertBehandlungsbausteinLeistungsziffernSkeleton build() {
                return new ConvertBehandlungsbausteinLeistungsziffernSkeleton(this);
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
        public Gebuehrenordnungsposition convertGebuehrenordnungsposition() {
            // Returns the same Gebuehrenordnungsposition object that was given to the builder, so
            // any change made to it is visible through this object as well.
            return this.gebuehrenordnungsposition;
        }

        @Override
        public String convertId() {
            return this.id;
        }

        @Override
        public String toString() {
            // Builds a newline-separated "Name: value" listing; the Gebuehrenordnungsposition is
            // rendered by its own toString, and null fields print as "null".
            StringBuilder sb = new StringBuilder();
            sb.append("Additional: ").append(this.additional).append("\n");
            sb.append("BehandelnderRef: ").append(this.behandelnderRef).append("\n");
            sb.append("Bezeichnung: ").append(this.bezeichnung).append("\n");
            sb.append("Gebuehrenordnungsposition: ").append(this.gebuehrenordnungsposition).append("\n");
            sb.append("Id: ").append(this.id).append("\n");
            return sb.toString();
        }

    }
