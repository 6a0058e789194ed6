/*
 * Produces integer animation values from keyframes. Each keyframe is first offered to an installed
 * value callback; otherwise its start and end integers are blended through KeyframeMath.lerp at
 * the given progress.
 */
package o;

import java.util.List;

public class IntRating extends KeyframeAnimator<Integer> {
    @Override
    Integer getKeyframeValue(AnimationKeyframe keyframe, float f) {
        return getIntegerValue(keyframe, f);
    }

    public IntRating(List<AnimationKeyframe<Integer>> list) {
        super(list);
    }

    Integer getIntegerValue(AnimationKeyframe<Integer> keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    int getIntValue(AnimationKeyframe<Integer> keyframe, float f) {
        // Both ends are required on every path, including the callback one, so a keyframe missing
        // either value fails here before anything is resolved.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            ValueCallback<Integer> obj = valueCallback;
            float f2 = keyframe.startFrame;
            // The callback branch unboxes endFrame, so this branch needs a keyframe that has an
            // end frame.
            float floatValue = keyframe.endFrame.floatValue();
            Integer num = keyframe.startValue;
            Integer num2 = keyframe.endValue;
            float linearProgress = getLinearKeyframeProgress();
            float progress = getProgress();
            Integer num3 = (Integer) obj.resolveValue(f2, floatValue, num, num2, f, linearProgress, progress);
            // A null answer from the callback is not used; control falls through to the lerp
            // below.
            if (num3 != null) {
                return num3.intValue();
            }
        }
        return KeyframeMath.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), f);
    }

    public int getCurrentIntValue() {
        // Reads whatever keyframe and eased progress the animator currently holds.
        return getIntValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }
}
