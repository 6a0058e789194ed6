package common;

public final class Invocations {
   /**
    * The argument must return another Invokable; the final result is returned without a type
    * check.
    */
   public static final Object invokeNested(kotlin.jvm.functions.Function0 function) {
      return invokeTwice(function);
   }

   // Invokes the function, then invokes the function it returned.
   private static final <T> T invokeTwice(kotlin.jvm.functions.Function0<? extends kotlin.jvm.functions.Function0<? extends T>> function) {
      return function.invoke().invoke();
   }
}
