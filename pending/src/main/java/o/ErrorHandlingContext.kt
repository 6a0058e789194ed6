/*
 * Joins the error and value contexts into one type without adding members.
 */
package o

interface ErrorHandlingContext<F, E> : ErrorValueContext<F, E>, ValueContext<F>
