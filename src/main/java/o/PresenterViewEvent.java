/*
 * Value object pairing an int id with an optional message; equality, hash and string form use both
 * fields, and a null message is allowed.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterViewEvent {
  private int id;
  
  private Object msg;
  
  public PresenterViewEvent(int id, Object msg) {
    this.id = id;
    this.msg = msg;
  }
  
  public final Object getMsg() {
    return this.msg;
  }
  
  public final int getId() {
    return this.id;
  }
  
  @Override
  public boolean equals(Object other) {
    if (other instanceof PresenterViewEvent) {
      PresenterViewEvent presenterViewEvent = (PresenterViewEvent)other;
      // Intrinsics.areEqual treats two null messages as equal and otherwise uses the message's own
      // equals.
      if (presenterViewEvent.id == this.id && Intrinsics.areEqual(presenterViewEvent.msg, this.msg))
        return true; 
    } 
    return false;
  }
  
  /**
   * Hash built from id and msg, the same fields that equals compares, so equal events hash
   * alike.
   */
  @Override
  public int hashCode() {
    // For example, id 2 with a null message hashes to 62.
    return this.id * 31 + ((this.msg == null) ? 0 : this.msg.hashCode());
  }
  
  @Override
  public String toString() {
    int i = this.id;
    Object object = this.msg;
    return (new StringBuilder("PresenterViewEvent(id=")).append(i).append(", msg=").append(object).append(")").toString();
  }
}
