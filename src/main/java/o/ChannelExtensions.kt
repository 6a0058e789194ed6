/*
 * Declares an empty public class with no members or behaviour.
 */
package o

public class ChannelExtensions {
}
