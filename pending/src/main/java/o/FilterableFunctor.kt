/*
 * Joins Functor and Filterable into one interface over F, adding no members.
 */
package o

interface FilterableFunctor<F> : Functor<F>, Filterable<F>
