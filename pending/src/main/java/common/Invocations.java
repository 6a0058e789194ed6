package common;

public final class Invocations {
   /**
    * The argument must return another Invokable; the final result is returned without a type
    * check.
    */
   public static final Object invokeNested(Invokable function) {
      return invokeTwice(function);
   }

   // Invokes the function, then invokes the function it returned.
   private static final <T> T invokeTwice(Invokable<? extends Invokable<? extends T>> function) {
      return function.invoke().invoke();
   }
}
