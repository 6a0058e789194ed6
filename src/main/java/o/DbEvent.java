/*
 * Value record of a stored event with payload, timestamp, type, id and status. The constructor
 * rejects null strings through Kotlin checks, and equals, hashCode and toString all cover all five
 * fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DbEvent {
  private final String payload;
  
  private final long timeStamp;
  
  private final String eventType;
  
  /**
   * Not final, but nothing here reassigns it after construction.
   */
  private String id;
  
  private final int status;
  
  public DbEvent(String payload, long timeStamp, String eventType, String id, int status) {
    // Each check throws if its argument is null, which lets hashCode call hashCode on the string
    // fields directly.
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(eventType, "eventType");
    Intrinsics.checkNotNullParameter(id, "id");
    this.payload = payload;
    this.timeStamp = timeStamp;
    this.eventType = eventType;
    this.id = id;
    this.status = status;
  }
  
  public final String getPayload() {
    return this.payload;
  }
  
  public final long getTimeStamp() {
    return this.timeStamp;
  }
  
  public final String getEventType() {
    return this.eventType;
  }
  
  public final String getId() {
    return this.id;
  }
  
  public final int getStatus() {
    return this.status;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof DbEvent))
      return false; 
    DbEvent event = (DbEvent)other;
    if (!Intrinsics.areEqual(this.payload, event.payload))
      return false; 
    if (this.timeStamp != event.timeStamp)
      return false; 
    if (!Intrinsics.areEqual(this.eventType, event.eventType))
      return false; 
    if (!Intrinsics.areEqual(this.id, event.id))
      return false; 
    return (this.status != event.status) ? false : true;
  }
  
  @Override
  public int hashCode() {
    int i = this.payload.hashCode();
    // Folds the fields in declaration order with multiplier 31, giving
    // ((((payload*31+time)*31+type)*31+id)*31+status), over the same fields equals compares.
    i = (i * 31 + Long.hashCode(this.timeStamp)) * 31 + this.eventType.hashCode();
    int j = this.id.hashCode();
    int k = this.status;
    i = i * 31 + j;
    return i * 31 + k;
  }
  
  @Override
  public String toString() {
    String str1 = this.payload;
    long l = this.timeStamp;
    String str2 = this.eventType;
    String str3 = this.id;
    int i = this.status;
    // The output labels the class DBEvents and the timestamp time_stamp.
    return (new StringBuilder("DBEvents(payload=")).append(str1).append(", time_stamp=").append(l).append(", eventType=").append(str2).append(", id=").append(str3).append(", status=").append(i).append(')').toString();
  }
}
