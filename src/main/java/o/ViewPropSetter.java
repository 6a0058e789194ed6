/*
 * Declares setters that apply React Native bridge props to a view of type T, covering display,
 * masks, clipping, markers, position, size, transform, stroke, fill, links and pointer handling.
 * Each setter takes the view first and the prop value second, so one implementation can serve many
 * views.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface ViewPropSetter<T extends View> {

    void setDisplay(T view, String value);

    void setMask(T view, String value);

    void setClipPath(T view, String value);

    /**
     * Width, height, x, y and stroke width each have a String and a Double overload, so an
     * implementation must accept both forms of a length.
     */
    void setWidth(T view, String value);

    void setWidth(T view, Double value);

    void setHeight(T view, String value);

    void setHeight(T view, Double value);

    void setMarkerMid(T view, String value);

    void setMarkerStart(T view, String value);

    void setMarkerEnd(T view, String value);

    void setResponsible(T view, boolean value);

    void setClipRule(T view, int value);

    void setX(T view, String value);

    void setX(T view, Double value);

    void setY(T view, String value);

    void setY(T view, Double value);

    /**
     * The matrix comes as a bridge array rather than a typed matrix, so the implementation must
     * read its entries itself.
     */
    void setMatrix(T view, ReadableArray value);

    void setName(T view, String value);

    /**
     * Stroke and fill paint arrive as ReadableMap, while their opacities arrive separately as
     * floats.
     */
    void setStroke(T view, ReadableMap value);

    void setStrokeOpacity(T view, float value);

    void setStrokeWidth(T view, String value);

    void setStrokeWidth(T view, Double value);

    void setStrokeLinejoin(T view, int value);

    void setStrokeLinecap(T view, int value);

    /**
     * The dash array has both an array form and a string form, so an implementation must handle
     * either.
     */
    void setStrokeDasharray(T view, ReadableArray value);

    void setStrokeDasharray(T view, String value);

    void setStrokeDashoffset(T view, float value);

    void setStrokeMiterlimit(T view, float value);

    void setFill(T view, ReadableMap value);

    void setFillOpacity(T view, float value);

    void setFillRule(T view, int value);

    void setHref(T view, String value);

    void setPropList(T view, ReadableArray value);

    void setPointerEvents(T view, String value);

    void setVectorEffect(T view, int value);
}
