/*
 * Models one candidate session for background ANR migration. Both variants expose a start time and
 * an optional info timestamp, which may be null. Migratable also carries the session directory and
 * a background flag. Invalid carries no directory, so a caller can tell the two apart by type,
 * without reading any extra field. Each variant has value equality over all its fields.
 */
package com.instabug.bganr;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Session entry considered for BG ANR migration: either {@link Migratable}, with its
 * directory, or {@link Invalid}.
 */
public interface SessionEntry {
    /**
     * Primitive long, so every entry has a start time, even an invalid one.
     */
    long getStartTime();
    /**
     * Boxed and nullable; null means no info timestamp is known.
     */
    Long getInfoTimeStamp();

    /**
     * A session that cannot be migrated. It keeps only its timing data and has no directory.
     */
    final class Invalid implements SessionEntry {
        private final long startTime;
        private final Long infoTimeStamp;

        public Invalid(long startTime, Long infoTimeStamp) {
            this.startTime = startTime;
            this.infoTimeStamp = infoTimeStamp;
        }

        public long getStartTime() {
            return startTime;
        }

        public Long getInfoTimeStamp() {
            return infoTimeStamp;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Invalid)) return false;
            Invalid o = (Invalid) obj;
            if (getStartTime() != o.getStartTime()) return false;
            // Compares timestamps in a null-safe way, so two nulls are equal and null never equals
            // a value.
            if (!Intrinsics.areEqual(getInfoTimeStamp(), o.getInfoTimeStamp())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int h = Long.hashCode(getStartTime());
            // A null timestamp adds 0, so it matches equals, where two nulls are equal.
            h = h * 31 + (getInfoTimeStamp() == null ? 0 : getInfoTimeStamp().hashCode());
            return h;
        }

        @Override
        public String toString() {
            return "Invalid(startTime=" + getStartTime() + ", infoTimeStamp=" + getInfoTimeStamp() + ")";
        }
    }

    /**
     * A session that can be migrated. The directory must be non-null and is checked in the
     * constructor.
     */
    final class Migratable implements SessionEntry {
        private final File directory;
        private final long startTime;
        private final boolean isBackground;
        private final Long infoTimeStamp;

        public Migratable(File directory, long startTime, boolean isBackground, Long infoTimeStamp) {
            Intrinsics.checkNotNullParameter(directory, "directory");
            this.directory = directory;
            this.startTime = startTime;
            this.isBackground = isBackground;
            this.infoTimeStamp = infoTimeStamp;
        }

        public long getStartTime() {
            return startTime;
        }

        public Long getInfoTimeStamp() {
            return infoTimeStamp;
        }

        public final File getDirectory() {
            return this.directory;
        }

        public final boolean isBackground() {
            return this.isBackground;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Migratable)) return false;
            Migratable o = (Migratable) obj;
            // File equality compares path names, not the files on disk, so two different spellings
            // of the same location are not equal.
            if (!Intrinsics.areEqual(this.directory, o.directory)) return false;
            if (getStartTime() != o.getStartTime()) return false;
            if (this.isBackground != o.isBackground) return false;
            if (!Intrinsics.areEqual(getInfoTimeStamp(), o.getInfoTimeStamp())) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int h = this.directory.hashCode();
            h = h * 31 + Long.hashCode(getStartTime());
            // The flag adds 1 or 0. For example, a directory hash of 7, a start time hash of 0 and
            // a true flag give (7*31+0)*31+1 = 6728 before the timestamp is added.
            h = h * 31 + (this.isBackground ? 1 : 0);
            h = h * 31 + (getInfoTimeStamp() == null ? 0 : getInfoTimeStamp().hashCode());

            return h;
        }

        @Override
        public String toString() {
            return "Migratable(directory=" + this.directory + ", startTime=" + getStartTime() + ", isBackground=" + this.isBackground + ", infoTimeStamp=" + getInfoTimeStamp() + ')';
        }
    }
}
