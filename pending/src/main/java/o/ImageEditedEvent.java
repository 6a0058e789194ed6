/*
 * Wraps one image-edit source and one edit type as an immutable event value. toMap flattens it
 * into three string-keyed entries for analytics, taking each field's value() form, while equals
 * and hashCode compare both fields and toString prints them in their default string form.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event recording an image edit, with its source and edit type.
 */
public final class ImageEditedEvent implements AnalyticsEvent {
        private final ImageEditSource source;
        private final EditType type;

        /**
         * Both fields are required. hashCode and toMap dereference them with no null handling.
         */
        public ImageEditedEvent(ImageEditSource imageEditSource, EditType editType) {
            Intrinsics.checkNotNullParameter(imageEditSource, "_source");
            Intrinsics.checkNotNullParameter(editType, "_type");
            this.source = imageEditSource;
            this.type = editType;
        }

        @Override // o.AnalyticsEvent
        public Map<String, Object> toMap() {
            // A new HashMap is built on each call, so the caller gets its own map and entry order
            // is not fixed.
            Map<String, Object> r0 = (Map) new HashMap<>();
            r0.put("eventName", "ImageEdited");
            // The map stores the value() results, not the field objects, so its contents can
            // differ from what toString shows.
            r0.put("source", this.source.value());
            r0.put("type", this.type.value());
            return r0;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageEditedEvent)) {
                return false;
            }
            ImageEditedEvent imageEditedEvent = (ImageEditedEvent) obj;
            if (!Intrinsics.areEqual(this.source, imageEditedEvent.source)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, imageEditedEvent.type)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Standard 31-multiplier combination, consistent with equals, which compares both
            // fields.
            return (this.source.hashCode() * 31) + this.type.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // These labels keep the leading underscore of the constructor parameter names, unlike
            // the map keys.
            sb.append("ImageEdited(_source=");
            sb.append(this.source);
            sb.append(", _type=");
            sb.append(this.type);
            sb.append(')');
            return sb.toString();
        }
    }
