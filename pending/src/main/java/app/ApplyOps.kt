package app

/** Operations that apply functions held in a [Box] to a plain value. */
interface ApplyOps : ContainerOps<Any?> {
  /** Returns a function that applies every function held in its argument to [value]. */
  fun <A, B> applyTo(value: A): (Boxed) -> Box<B> = { first ->
    (first as Box<(A) -> B>).transform {
      // Each function held in the box is called with the same captured value.
      it(value)
    }
  }
}
