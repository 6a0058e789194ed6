/*
 * Float keyframe value whose animation is a FloatAnimation built over the inherited keyframes.
 */
package o;

import java.util.List;

public class FloatMediaSession extends KeyframeValue<Float, Float>{

    public FloatMediaSession(List<AnimationKeyframe<Float>> ranges) {
        super(ranges);
    }

    @Override
    public KeyframeAnimationBase<Float, Float> createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
