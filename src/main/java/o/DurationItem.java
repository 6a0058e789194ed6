/*
 * Interface for anything that reports a duration as an int.
 */
package o;

public interface DurationItem {
  int getDuration();
}
