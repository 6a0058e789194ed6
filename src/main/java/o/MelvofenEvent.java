/*
 * An analytics event with a name, a props map, a destination list and a priority flag. Gson
 * serializes these under their annotated names, and key, having no @Expose, is left out when Gson
 * honours @Expose. create and copy are the factories, and copy takes fields from an existing event
 * by bit mask. equals and hashCode read key, which setKey can change later. Changing the key of an
 * event already stored in a hash set or map therefore leaves it in the wrong bucket.
 */
package o;

import com.dream.sports.events.filters.EventDestinations;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Analytics event. Equality and hash use only key and name, not props, destinations or priority.
 */
public final class MelvofenEvent {
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "destinationArray")
    private final List<EventDestinations> destinations;
    @Expose
    @SerializedName(value = "isPriority")
    private final boolean isPriority;
    /**
     * Not serialized. It changes only through setKey.
     */
    private String key;
    @Expose
    @SerializedName(value = "props")
    private HashMap<String, Object> props;

    /**
     * Only name and props are checked for null. list may be null, and the cast stores it as given
     * without copying.
     */
    public MelvofenEvent(String str, HashMap<String, Object> hashMap, List<? extends EventDestinations> list, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(hashMap, "props");
        this.name = str;
        this.props = hashMap;
        this.destinations = (List<EventDestinations>) list;
        this.isPriority = z;
        // The key starts empty, so fresh events from copy or create all share the same hash until
        // setKey runs.
        this.key = "";
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the live map, so a caller's changes alter this event's props and its toString.
     */
    public final HashMap<String, Object> getProps() {
        return this.props;
    }

    public final void setProps(HashMap<String, Object> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        this.props = hashMap;
    }

    public final List<EventDestinations> getDestinations() {
        return this.destinations;
    }

    public final boolean isPriority() {
        return this.isPriority;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.key = str;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj != null && Intrinsics.areEqual(getClass(), obj.getClass())) {
                try {
                    MelvofenEvent other = (MelvofenEvent) obj;
                    // The keys are compared by content.
                    if (!Intrinsics.areEqual((Object) this.key, (Object) other.key)) {
                        return false;
                    }
                    // Example: two events named login with key k1 are equal even when their props
                    // or destinations differ.
                    return Intrinsics.areEqual((Object) this.name, (Object) other.name);
                } catch (Exception e) {
                    return z;
                }
            }
            return false;
        }
        return z;
    }

    public int hashCode() {
        // Equal events share a key and therefore a hash, which keeps hashCode consistent with
        // equals.
        return this.key.hashCode();
    }

    /**
     * Each set bit in i keeps this event's field instead of the argument: 1 name, 2 props, 4
     * destinations, 8 isPriority. For example, i=15 copies every field. The key is not copied and
     * resets to empty.
     */
    public static MelvofenEvent copy(MelvofenEvent event, String str, HashMap hashMap, List list, boolean z, int i) {
        // Example: copy(e, "x", p, l, false, 1) keeps e's name and takes p, l and false from the
        // arguments.
        if ((i & 1) != 0) {
            str = event.name;
        }
        if ((i & 2) != 0) {
            hashMap = event.props;
        }
        if ((i & 4) != 0) {
            list = event.destinations;
        }
        if ((i & 8) != 0) {
            z = event.isPriority;
        }
        // Goes through create, so a null name or props still fails the checks.
        return create(str, hashMap, list, z);
    }

    public static MelvofenEvent create(String str, HashMap<String, Object> hashMap, List<? extends EventDestinations> list, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(hashMap, "props");
        return new MelvofenEvent(str, hashMap, list, z);
    }

    /**
     * The key is not part of the text.
     */
    public String toString() {
        return "Event(name=" + this.name + ", props=" + this.props + ", destinations=" + this.destinations + ", isPriority=" + this.isPriority + ')';
    }
}
