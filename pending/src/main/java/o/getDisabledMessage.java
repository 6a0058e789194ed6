/*
 * Self-typed extension of a generic interface that adds one accessor returning a
 * getPersonsFromExtra value.
 */
package o;

public interface getDisabledMessage extends UnusedAppRestrictionsBackportService$1<getDisabledMessage> {
    getPersonsFromExtra Instrument();
}
