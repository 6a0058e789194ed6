/*
 * Assembles a point from two separate Float animators, one for x and one for y, and passes an
 * empty keyframe list to its base. setProgress drives both animators, caches their values in point
 * and notifies listeners. getPoint builds result from that cached point, replacing an axis with
 * its value callback's answer when that callback is set and the axis animator has a current
 * keyframe. The returned PointF is one reused object.
 */
package o;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointRating extends BaseKeyframeAnimator<PointF, PointF> {
    protected ValueCallback<Float> xInterpolator;
    private final BaseKeyframeAnimator<Float, Float> xAnimatable;
    protected ValueCallback<Float> yInterpolator;
    private final BaseKeyframeAnimator<Float, Float> yAnimatable;
    private final PointF point = new PointF();
    private final PointF result = new PointF();

    @Override
    PointF getKeyframeValue(AnimationKeyframe keyframe, float f) {
        // The keyframe argument is ignored; only f reaches getPoint.
        return getPoint(f);
    }

    @Override
    public PointF getValue() {
        return getCurrentPoint();
    }

    public SplitPointRating(BaseKeyframeAnimator<Float, Float> xAnimatable, BaseKeyframeAnimator<Float, Float> yAnimatable) {
        super(Collections.emptyList());
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
        // Runs after both animators are assigned, so point starts out holding their values at the
        // current progress rather than (0, 0).
        setProgress(getProgress());
    }

    public void setXInterpolator(ValueCallback<Float> callback) {
        this.xInterpolator = callback;
    }

    public void setYInterpolator(ValueCallback<Float> callback) {
        this.yInterpolator = callback;
    }

    @Override
    public void setProgress(float f) {
        this.xAnimatable.setProgress(f);
        this.yAnimatable.setProgress(f);
        this.point.set(this.xAnimatable.getValue().floatValue(), this.yAnimatable.getValue().floatValue());
        // Listeners are notified only after point holds the new values, so a listener reading
        // getValue sees this progress.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    public PointF getCurrentPoint() {
        // Passing 0.0 means each axis callback receives 0 in both progress slots that getPoint
        // fills from f, with the axis animator's eased progress in the last slot.
        return getPoint(0.0f);
    }

    PointF getPoint(float f) {
        Float f2;
        Float f3;
        Float f7 = null;
        AnimationKeyframe<Float> yKeyframe;
        AnimationKeyframe<Float> xKeyframe;
        if (this.xInterpolator != null && (xKeyframe = this.xAnimatable.getCurrentKeyframe()) != null) {
            float xProgress = this.xAnimatable.getInterpolatedKeyframeProgress();
            ValueCallback<Float> obj = this.xInterpolator;
            float f4 = xKeyframe.startFrame;
            // A keyframe without an end frame reports its start frame as the end, giving the
            // callback a zero-length span.
            if (xKeyframe.endFrame == null) {
                f3 = Float.valueOf(xKeyframe.startFrame);
            } else {
                f3 = xKeyframe.endFrame;
            }
            f2 = (Float) obj.resolveValue(f4, f3.floatValue(), xKeyframe.startValue, xKeyframe.endValue, f, f, xProgress);
        } else {
            f2 = null;
        }
        if (this.yInterpolator != null && (yKeyframe = this.yAnimatable.getCurrentKeyframe()) != null) {
            float yProgress = this.yAnimatable.getInterpolatedKeyframeProgress();
            ValueCallback<Float> obj2 = this.yInterpolator;
            float f6 = yKeyframe.startFrame;
            Float f5;
            if (yKeyframe.endFrame == null) {
                f5 = Float.valueOf(yKeyframe.startFrame);
            } else {
                f5 = yKeyframe.endFrame;
            }
            f7 = (Float) obj2.resolveValue(f6, f5.floatValue(), yKeyframe.startValue, yKeyframe.endValue, f, f, yProgress);
        }
        // Each axis falls back on its own: with only a y callback that returns 5, result is
        // (point.x, 5).
        if (f2 == null) {
            this.result.set(this.point.x, 0.0f);
        } else {
            this.result.set(f2.floatValue(), 0.0f);
        }
        if (f7 == null) {
            PointF pointF = this.result;
            pointF.set(pointF.x, this.point.y);
        } else {
            PointF pointF2 = this.result;
            pointF2.set(pointF2.x, f7.floatValue());
        }
        return this.result;
    }
}
