/*
 * Joins Traversal, FoldableFunctor and FoldableTraversable, adding no members of its own.
 */
package o

interface FoldableTraversal : Traversal<Any>, FoldableFunctor, FoldableTraversable {

}
