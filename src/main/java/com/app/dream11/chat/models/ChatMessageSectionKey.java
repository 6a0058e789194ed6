/*
 * Wraps a section date as a key that sorts, compares equal and hashes by that long alone, so keys
 * for the same date coincide in sorted or hashed collections.
 */
package com.app.dream11.chat.models;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageSectionKey implements Comparable<ChatMessageSectionKey> {

  private final long sectionDate;

  public ChatMessageSectionKey(long sectionDate) {
    this.sectionDate = sectionDate;
  }

  public final long getSectionDate() {
    return this.sectionDate;
  }

  @Override
  public int compareTo(ChatMessageSectionKey other) {
    Intrinsics.checkNotNullParameter(other, "other");
    long thisDate = this.sectionDate;
    long otherDate = other.sectionDate;
    // Explicit comparisons avoid the overflow that subtracting two longs and narrowing to int
    // could cause.
    if (thisDate > otherDate) {
      return 1;
    }
    return thisDate < otherDate ? -1 : 0;
  }

  @Override
  public boolean equals(Object obj) {
    // A null or foreign-typed argument fails the instanceof test and yields false.
    return (obj instanceof ChatMessageSectionKey) && ((ChatMessageSectionKey) obj).sectionDate == this.sectionDate;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.sectionDate);
  }
}
