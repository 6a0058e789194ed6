/*
 * Paints a filled shape on a Lottie layer. Paths from the path sources given by setContents are
 * merged under the current matrix and drawn with a paint. The paint's color comes from animated
 * color and opacity, and it may also get a color filter, a blur mask and a shadow. Every animation
 * is registered on the layer and invalidates the drawable when it changes. addValueCallback lets
 * callers override color, opacity, color filter, blur and shadow values at runtime.
 */
package shared;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ShapeFillContent implements PaintableContent, ValueAnimation.UpdateListener, KeyPathContent {
    private final String contentName;
    private final LottieDrawable lottieDrawable;
    private final Path path;
    private final Paint paint;
    private final ValueAnimation<Integer, Integer> colorAnimation;
    /**
     * Filled by setContents with only the PathSource entries; draw and getBounds rebuild the path
     * from these in list order.
     */
    private final List<PathSource> contents;
    private final boolean hidden;
    private final ValueAnimation<Integer, Integer> opacityAnimation;
    /**
     * Layer that supplies the blend mode and blur mask filters, and that owns the registered
     * animations.
     */
    private final AnimatedLayer contentInfo;
    /**
     * Last blur radius applied, so the mask filter is rebuilt only when the radius changes to a
     * new non-zero value.
     */
    float blurRadius;
    /**
     * Null until a COLOR_FILTER callback is added, and null again after that callback is cleared.
     */
    private ValueAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    private ValueAnimation<Float, Float> blurAnimation;
    /**
     * Null when the layer has no shadow effect; shadow callbacks are then ignored.
     */
    private ShadowEffectAnimation contentsBuilder;

    /**
     * If the fill has no color or no opacity, both animations stay null and the constructor
     * returns before the blend mode and fill type are set.
     */
    public ShapeFillContent(LottieDrawable lottieDrawable, AnimatedLayer layer, FillStyle fill) {
        this.path = new Path();
        this.paint = new ContentPaint(1);
        this.contents = new ArrayList<>();
        this.contentInfo = layer;
        this.contentName = fill.getName();
        this.hidden = fill.isHidden();
        this.lottieDrawable = lottieDrawable;
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = layer.getBlurEffect().getRadius().createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
        if (layer.getShadowEffect() != null) {
            this.contentsBuilder = new ShadowEffectAnimation(this, layer, layer.getShadowEffect());
        }
        if (fill.getColor() == null || fill.getOpacity() == null) {
            this.colorAnimation = null;
            this.opacityAnimation = null;
            return;
        }
        androidx.core.graphics.PaintCompat.setBlendMode(this.paint, layer.getBlendMode().toNativeBlendMode());
        this.path.setFillType(fill.getFillType());
        this.colorAnimation = fill.getColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
        this.opacityAnimation = fill.getOpacity().createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        layer.addAnimation(this.opacityAnimation);
    }

    /**
     * Every registered animation reports here, so any value change triggers a redraw.
     */
    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<ContentElement> list, List<ContentElement> list2) {
        for (int i = 0; i < list2.size(); i++) {
            ContentElement o = list2.get(i);
            if (o instanceof PathSource) {
                this.contents.add((PathSource) o);
            }
        }
    }

    @Override
    public String getName() {
        return this.contentName;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int n) {
        // A hidden fill draws nothing and leaves the paint as it was.
        if (this.hidden) {
            return;
        }
        Tracing.beginSection("FillContent#draw");
        // Alpha byte: parent alpha scaled by the animated opacity percentage; RGB from the animated color
        this.paint.setColor((ContentUtils.clamp((int)(n / 255.0f * (int)this.opacityAnimation.getValue() / 100.0f * 255.0f), 0, 255) << 24 | ((ColorAnimation)this.colorAnimation).getIntValue() & 16777215));
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        if (this.blurAnimation != null) {
            float floatValue = this.blurAnimation.getValue();
            // A zero radius removes any mask filter; an unchanged non-zero radius keeps the
            // current one.
            if (floatValue == 0.0f) {
                this.paint.setMaskFilter(null);
            }
            else if (floatValue != this.blurRadius) {
                final BlurMaskFilter maskFilter = this.contentInfo.getBlurMaskFilter(floatValue);
                this.paint.setMaskFilter(maskFilter);
            }
            this.blurRadius = floatValue;
        }
        if (this.contentsBuilder != null) {
            this.contentsBuilder.applyTo(this.paint);
        }
        // The shared path is reset each time, so it holds exactly the current sources transformed
        // by matrix.
        this.path.reset();
        for (int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), matrix);
        }
        canvas.drawPath(this.path, this.paint);
        Tracing.endSection("FillContent#draw");
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean b) {
        this.path.reset();
        for (int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), matrix);
        }
        this.path.computeBounds(rectF, false);
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public void resolveKeyPath(final ContentPath sessionEvent, final int n, final List<ContentPath> list, final ContentPath sessionEvent2) {
        ContentUtils.resolveKeyPath(sessionEvent, n, list, sessionEvent2, this);
    }

    @Override
    public <T> void addValueCallback(final T t, final AnimationValueCallback<T> lottieValueCallback) {
        if (t == PropertyKeys.COLOR) {
            this.colorAnimation.setValueCallback((AnimationValueCallback<Integer>)lottieValueCallback);
        }
        else if (t == PropertyKeys.OPACITY) {
            this.opacityAnimation.setValueCallback((AnimationValueCallback<Integer>)lottieValueCallback);
        }
        else {
            if (t == PropertyKeys.COLOR_FILTER) {
                // The old filter animation is removed from the layer first so it stops driving
                // updates once replaced or cleared.
                if (this.colorFilterAnimation != null) {
                    this.contentInfo.removeAnimation(this.colorFilterAnimation);
                }
                if (lottieValueCallback == null) {
                    this.colorFilterAnimation = null;
                }
                else {
                    this.colorFilterAnimation = new CallbackValueAnimation<ColorFilter, ColorFilter>((AnimationValueCallback)lottieValueCallback);
                    this.colorFilterAnimation.addUpdateListener(this);
                    this.contentInfo.addAnimation(this.colorFilterAnimation);
                }
            }
            else if (t == PropertyKeys.BLUR_RADIUS) {
                // An existing blur animation keeps its source and only gets the callback;
                // otherwise a blur animation is built from the callback alone.
                if (this.blurAnimation != null) {
                    this.blurAnimation.setValueCallback((AnimationValueCallback<Float>)lottieValueCallback);
                }
                else {
                    this.blurAnimation = new CallbackValueAnimation<Float, Float>((AnimationValueCallback)lottieValueCallback);
                    this.blurAnimation.addUpdateListener(this);
                    this.contentInfo.addAnimation(this.blurAnimation);
                }
            }
            else {
                if (t == PropertyKeys.SHADOW_COLOR && this.contentsBuilder != null) {
                    this.contentsBuilder.setColorCallback((AnimationValueCallback)lottieValueCallback);
                    return;
                }
                if (t == PropertyKeys.SHADOW_OPACITY && this.contentsBuilder != null) {
                    this.contentsBuilder.setOpacityCallback((AnimationValueCallback)lottieValueCallback);
                    return;
                }
                if (t == PropertyKeys.SHADOW_DIRECTION && this.contentsBuilder != null) {
                    this.contentsBuilder.setDirectionCallback((AnimationValueCallback)lottieValueCallback);
                    return;
                }
                if (t == PropertyKeys.SHADOW_DISTANCE && this.contentsBuilder != null) {
                    this.contentsBuilder.setDistanceCallback((AnimationValueCallback)lottieValueCallback);
                    return;
                }
                if (t == PropertyKeys.SHADOW_RADIUS && this.contentsBuilder != null) {
                    this.contentsBuilder.setRadiusCallback((AnimationValueCallback)lottieValueCallback);
                }
            }
        }
    }
}
