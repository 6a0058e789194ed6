/*
 * Runs a scoped coroutine whose final result goes to the caller's continuation, kept in
 * completion. The CoroutineBase machinery then calls one of the two hooks. afterCompletion resumes
 * completion through its interceptor with a cancellable resume. afterResume resumes it directly,
 * without interception.
 */
package o;

public class ContinuationWrapper<T> extends CoroutineBase<T> implements CoroutineStackFrame {
  public final Continuation<T> completion;

  public ContinuationWrapper(CoroutineContextInfo coroutineContext, Continuation<? super T> completion) {
    super(coroutineContext, true, true);
    this.completion = (Continuation<T>) completion;
  }

  @Override
  protected final boolean isScopedCoroutine() {
    return true;
  }

  @Override
  public final CoroutineStackFrame getCallerFrame() {
    // The caller frame is completion only when it is itself a stack frame; otherwise the frame
    // chain ends here.
    return completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) completion : null;
  }

  @Override
  public final StackTraceElement getStackTraceElement() {
    return null;
  }

  public final ContextInfo getContextInfo() {
    ContextElement key = findElement();
    return key != null ? key.getValue() : null;
  }

  @Override
  protected void afterCompletion(Object result) {
    CancellableResume.resumeCancellableWith(ContinuationHelper.intercept(completion), ResultUtils.wrap(result, completion), null, 2);
  }

  @Override
  protected void afterResume(Object result) {
    Continuation<T> completion = this.completion;
    completion.resumeWith(ResultUtils.wrap(result, completion));
  }
}
