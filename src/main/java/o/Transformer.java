/*
 * Function from a T to an R, called through apply.
 */
package o;

public abstract interface Transformer<T, R>
{
	public abstract R apply(T paramT);
}
