/*
 * Declares how two values of type A combine, with static helpers: plus simply calls combine, and
 * maybeCombine combines only when the second value wraps as SomeValue.
 */
package shared;

import kotlin.NoWhenBranchMatchedException;

public interface Combiner<A> {
	A plus(A first, A second);
	
	A maybeCombine(A first, A second);
	
	A combine(A first, A second);
	
	public final class DefaultImpls {
		public static <A> A plus(Combiner<A> combiner, A first, A second) {
			return combiner.combine(first, second);
		}
		
		// Combines with the second value only when it is present.
		public static <A> A maybeCombine(Combiner<A> combiner, A first, final A second) {
			OptionalValue.Companion companion = OptionalValue.Companion;
			OptionalValue optional = OptionalValue.Companion.fromNullable(second);
			// NoValue returns first unchanged, SomeValue combines first with the unwrapped value,
			// and any other subtype throws NoWhenBranchMatchedException.
			if (!(optional instanceof NoValue)) {
				if (!(optional instanceof SomeValue)) {
					throw new NoWhenBranchMatchedException();
				}
				first = combiner.combine(first, (A)((SomeValue)optional).getValue());
			}
			return first;
		}
	}
}
