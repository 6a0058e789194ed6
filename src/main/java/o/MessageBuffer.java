package o;

import java.util.ArrayList;
import java.util.List;
import common.LogSink;
import kotlin.collections.CollectionsKt;

public final class MessageBuffer implements LogSink {
  private final List<Object> entries = (List<Object>)new ArrayList();
  
  @Override
  public void log(int priority, String message) {
    // Priority is discarded; only message text is kept. Not thread-safe.
    this.entries.add(message);
  }
  
  // Returns a copy of the buffered messages and empties the buffer.
  public final List<Object> drain() {
    List<Object> list = CollectionsKt.toList(this.entries);
    this.entries.clear();
    return list;
  }
}
