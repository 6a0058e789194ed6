/*
 * Setter contract for SVG view properties that come from the React Native bridge. Each method
 * applies one prop value, such as a clip path, marker, mask, transform matrix or pointer-events
 * setting, to a view of type T.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

public interface SvgViewDelegate<T extends View> {
    void setClipPath(T view, String value);

    void setClipRule(T view, int value);

    void setDisplay(T view, String value);

    void setMarkerEnd(T view, String value);

    void setMarkerMid(T view, String value);

    void setMarkerStart(T view, String value);

    void setMask(T view, String value);

    void setMatrix(T view, ReadableArray value);

    void setName(T view, String value);

    void setPointerEvents(T view, String value);

    void setResponsible(T view, boolean value);
}
