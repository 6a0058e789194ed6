/*
 * Final class with no members, carrying no state or behavior.
 */
package core;

public final class EmptyStub{
}
