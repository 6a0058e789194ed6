/*
 * An internal subclass of StringSplitter that adds no members of its own.
 */
package o

internal class MarginsRelativeUpdater : StringSplitter() {
}
