/*
 * A single-method interface whose execute takes no arguments and returns nothing.
 */
package common;

public interface ShareParams {
    void execute();
}
