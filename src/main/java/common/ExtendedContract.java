/*
 * Marker interface that only extends BaseContract and adds no members.
 */
package common;

public interface ExtendedContract extends BaseContract {
}
