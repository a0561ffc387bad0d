/*
 * Represents a time span whose begin and end are each an optional Instant, and converts it to and
 * from a FHIR R4 Period. Only of checks the order of the bounds; onlyBeginn, onlyEnde and from do
 * not check it. A single shared EMPTY instance stands for a span with neither bound, and from
 * returns it for a null Period.
 */
package brivenia.container;

import brivenia.exception.BriveniaException;
import brivenia.stringbuilder.BriveniaStringBuilder;

import java.time.Instant;
import java.util.Date;

import org.hl7.fhir.r4.model.Period;

public final class Periode extends BriveniaContainer {

  private final Instant beginn;
  private final Instant ende;

  /**
   * Shared instance returned by createEmpty and by from(null); since its fields are final, sharing
   * it is harmless.
   */
  private static final Periode EMPTY = new Periode(null, null);

  private Periode(Instant beginn, Instant ende) {
    this.beginn = beginn;
    this.ende = ende;
  }

  public static Periode of(Instant beginn, Instant ende) {
    // Compares whole epoch seconds only: a begin of 10.9 s and an end of 10.2 s both floor to 10,
    // the difference is 0, and the pair passes; equal instants pass too, while a begin one second
    // after the end throws.
    if (beginn != null && ende != null && beginn.getEpochSecond() - ende.getEpochSecond() > 0) {
      throw new BriveniaException("beginn of Periode has to be before end of periode");
    }
    return new Periode(beginn, ende);
  }

  public static Periode onlyBeginn(Instant beginn) {
    return new Periode(beginn, null);
  }

  public static Periode onlyEnde(Instant ende) {
    return new Periode(null, ende);
  }

  public static Periode from(Period period) {
    if (period != null) {
      Date start = period.getStart();
      Date end = period.getEnd();
      // Each missing bound stays null; present bounds convert through Date.toInstant, which keeps
      // millisecond precision.
      return new Periode(start != null ? start.toInstant() : null,
          end != null ? end.toInstant() : null);
    }
    return EMPTY;
  }

  public static Periode createEmpty() {
    return EMPTY;
  }

  public Instant getBeginn() {
    return beginn;
  }

  public Instant getEnde() {
    return ende;
  }

  /*
   * #################### toFhir##################################
   */

  public Period toFhir() {
    // Null bounds are passed as null, so the resulting Period leaves them unset.
    return new Period().setStart(beginn != null ? Date.from(beginn) : null)
        .setEnd(ende != null ? Date.from(ende) : null);
  }

  @Override
  public String toString() {
    BriveniaStringBuilder sb = new BriveniaStringBuilder("Periode");
    sb.add("Beginn", beginn);
    sb.add("Ende", ende);
    return sb.toString();
  }

  @Override
  public boolean isEmpty() {
    // Empty only when both bounds are missing; a span open on one side is not empty.
    if (beginn == null && ende == null) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((beginn == null) ? 0 : beginn.hashCode());
    result = prime * result + ((ende == null) ? 0 : ende.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    Periode other = (Periode) obj;
    if (beginn == null) {
      if (other.beginn != null) {
        return false;
      }
    } else if (!beginn.equals(other.beginn)) {
      return false;
    }
    if (ende == null) {
      if (other.ende != null) {
        return false;
      }
    } else if (!ende.equals(other.ende)) {
      return false;
    }
    return true;
  }

}
