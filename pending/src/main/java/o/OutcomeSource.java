/*
 * Single-method source that produces an Outcome of type R.
 */
package o;

public interface OutcomeSource<R> {
    Outcome<R> outcome();
}
