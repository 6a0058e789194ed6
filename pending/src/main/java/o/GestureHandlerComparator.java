/*
 * Interface for deciding, for a pair of gesture handlers, whether they may recognize at the same
 * time, or whether one must wait for the other or be cancelled by it.
 */
package o;

import com.swmansion.gesturehandler.core.GestureHandler;

public interface GestureHandlerComparator {
  boolean shouldRecognizeSimultaneously(GestureHandler<?> handler, GestureHandler<?> otherHandler);
  
  boolean shouldRequireToWaitFor(GestureHandler<?> handler, GestureHandler<?> otherHandler);
  
  boolean shouldBeCancelledBy(GestureHandler<?> handler, GestureHandler<?> otherHandler);
  
  boolean shouldWaitFor(GestureHandler<?> handler, GestureHandler<?> otherHandler);
}
