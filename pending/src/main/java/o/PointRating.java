/*
 * Computes PointF values between a keyframe's start and end points, and lets x and y use separate
 * progress fractions. getPoint uses one fraction for both axes, while the split override passes
 * distinct ones. An installed value callback is consulted first. Otherwise the result lands in one
 * reused PointF that each call overwrites.
 */
package o;

import android.graphics.PointF;

import java.util.List;

public class PointRating extends KeyframeAnimator<PointF> {
    private final PointF reusedPoint = new PointF();

    @Override
    public PointF getKeyframeValue(AnimationKeyframe keyframe, float f) {
        return getPoint(keyframe, f);
    }

    @Override
    protected PointF getSplitKeyframeValue(AnimationKeyframe keyframe, float f, float f2, float f3) {
        return interpolatePoint(keyframe, f, f2, f3);
    }

    public PointRating(List<AnimationKeyframe<PointF>> list) {
        super(list);
    }

    public PointF getPoint(AnimationKeyframe<PointF> keyframe, float f) {
        return interpolatePoint(keyframe, f, f, f);
    }

    protected PointF interpolatePoint(AnimationKeyframe<PointF> keyframe, float f, float f2, float f3) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF pointF = (PointF) keyframe.startValue;
        PointF pointF2 = (PointF) keyframe.endValue;
        // The callback sees only f, not the per-axis fractions, and a null answer falls back to
        // the blend below.
        if (valueCallback != null) {
            ValueCallback<PointF> obj = valueCallback;
            float f4 = keyframe.startFrame;
            float floatValue = keyframe.endFrame.floatValue();
            float linearProgress = getLinearKeyframeProgress();
            float progress = getProgress();
            PointF pointF3 = (PointF) obj.resolveValue(f4, floatValue, pointF, pointF2, f, linearProgress, progress);
            if (pointF3 != null) {
                return pointF3;
            }
        }
        // Example: start (0, 10), end (100, 20), x fraction 0.5 and y fraction 0.25 give (50,
        // 12.5).
        this.reusedPoint.set(pointF.x + (f2 * (pointF2.x - pointF.x)), pointF.y + (f3 * (pointF2.y - pointF.y)));
        return this.reusedPoint;
    }
}
