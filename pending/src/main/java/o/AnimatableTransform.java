/*
 * Holds the keyframe animations of a layer transform (anchor, position, scale, rotation, skew,
 * skew axis, opacity, trim start and end) and turns their current values into an
 * android.graphics.Matrix. The constructor builds each animation from a TransformModel and leaves
 * a field null when the model lacks that part. addAnimatable can later fill in or override any of
 * them with a value callback. addAnimatables, setUpdateListener and setProgress reach only the
 * animations present when they are called, so an animation that addAnimatable creates afterwards
 * is not covered by earlier calls. getMatrix and getMatrixAt both rebuild one shared Matrix.
 */
package o;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class AnimatableTransform {
    /**
     * Each animation field may be null; setUpdateListener, setProgress and the matrix builders
     * skip null fields, while addAnimatables passes them to the layer as they are.
     */
    private KeyframeAnimation<PointF, PointF> anchor;
    private final boolean autoOrient;
    /**
     * Scratch array for the nine Android matrix entries in row-major order (0 and 4 scale, 1 and 3
     * skew, 8 perspective scale), reused for all three skew matrices.
     */
    private final float[] matrixValues;
    private KeyframeAnimation<?, PointF> position;
    private KeyframeAnimation<Float, Float> rotation;
    private final Matrix rotationMatrix;
    private KeyframeAnimation<ScaleXY, ScaleXY> scale;
    private FloatKeyframeAnimation skew;
    private FloatKeyframeAnimation skewAxis;
    private final Matrix skewMatrix;
    private final Matrix skewedRotationMatrix;
    /**
     * getMatrix and getMatrixAt return this same instance each time, and the next call to either
     * one overwrites it.
     */
    private final Matrix transform = new Matrix();
    private KeyframeAnimation<?, Float> trimEnd;
    private KeyframeAnimation<?, Float> trimStart;
    private KeyframeAnimation<Integer, Integer> opacity;

    public AnimatableTransform(TransformModel model) {
        this.anchor = model.getAnchorPoint() == null ? null : model.getAnchorPoint().createAnimation();
        this.position = model.getPosition() == null ? null : model.getPosition().createAnimation();
        this.scale = model.getScale() == null ? null : model.getScale().createAnimation();
        this.rotation = model.getRotation() == null ? null : model.getRotation().createAnimation();
        // Skew and skew axis are cast to FloatKeyframeAnimation because getMatrix reads them
        // through getFloatValue.
        this.skew = model.getSkew() == null ? null : (FloatKeyframeAnimation) model.getSkew().createAnimation();
        this.autoOrient = model.isAutoOrient();
        // The scratch matrices and value array are always allocated, as addAnimatable may add a
        // skew animation later.
        this.rotationMatrix = new Matrix();
        this.skewMatrix = new Matrix();
        this.skewedRotationMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.skewAxis = model.getSkewAxis() == null ? null : (FloatKeyframeAnimation) model.getSkewAxis().createAnimation();
        // Opacity is assigned only when the model has one; otherwise the field keeps its default
        // null, which is the same result the trim branches below set explicitly.
        if (model.getOpacity() != null) {
            this.opacity = model.getOpacity().createAnimation();
        }
        if (model.getTrimStart() != null) {
            this.trimStart = model.getTrimStart().createAnimation();
        } else {
            this.trimStart = null;
        }
        if (model.getTrimEnd() != null) {
            this.trimEnd = model.getTrimEnd().createAnimation();
        } else {
            this.trimEnd = null;
        }
    }

    /**
     * Registers every animation field with the layer in a fixed order, including fields that are
     * null at this point.
     */
    public void addAnimatables(AnimationLayer layer) {
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.trimStart);
        layer.addAnimation(this.trimEnd);
        layer.addAnimation(this.anchor);
        layer.addAnimation(this.position);
        layer.addAnimation(this.scale);
        layer.addAnimation(this.rotation);
        layer.addAnimation(this.skew);
        layer.addAnimation(this.skewAxis);
    }

    public void setUpdateListener(KeyframeAnimation.UpdateListener listener) {
        if (this.opacity != null) {
            this.opacity.addUpdateListener(listener);
        }
        if (this.trimStart != null) {
            this.trimStart.addUpdateListener(listener);
        }
        if (this.trimEnd != null) {
            this.trimEnd.addUpdateListener(listener);
        }
        if (this.anchor != null) {
            this.anchor.addUpdateListener(listener);
        }
        if (this.position != null) {
            this.position.addUpdateListener(listener);
        }
        if (this.scale != null) {
            this.scale.addUpdateListener(listener);
        }
        if (this.rotation != null) {
            this.rotation.addUpdateListener(listener);
        }
        if (this.skew != null) {
            this.skew.addUpdateListener(listener);
        }
        if (this.skewAxis != null) {
            this.skewAxis.addUpdateListener(listener);
        }
    }

    public void setProgress(float f) {
        if (this.opacity != null) {
            this.opacity.setProgress(f);
        }
        if (this.trimStart != null) {
            this.trimStart.setProgress(f);
        }
        if (this.trimEnd != null) {
            this.trimEnd.setProgress(f);
        }
        if (this.anchor != null) {
            this.anchor.setProgress(f);
        }
        if (this.position != null) {
            this.position.setProgress(f);
        }
        if (this.scale != null) {
            this.scale.setProgress(f);
        }
        if (this.rotation != null) {
            this.rotation.setProgress(f);
        }
        if (this.skew != null) {
            this.skew.setProgress(f);
        }
        if (this.skewAxis != null) {
            this.skewAxis.setProgress(f);
        }
    }

    public KeyframeAnimation<?, Integer> getOpacity() {
        return this.opacity;
    }

    public KeyframeAnimation<?, Float> getTrimStart() {
        return this.trimStart;
    }

    public KeyframeAnimation<?, Float> getTrimEnd() {
        return this.trimEnd;
    }

    /**
     * Uses pre-operations, so each later step acts on points before the earlier ones: a point is
     * first shifted by minus the anchor, then scaled, skewed and rotated, and finally moved by the
     * position. A step is skipped when its value is absent or has no effect, such as an offset of
     * (0, 0) or a scale of (1, 1).
     */
    public Matrix getMatrix() {
        this.transform.reset();
        if (this.position != null) {
            PointF pointF = this.position.getValue();
            if (!(pointF == null || (pointF.x == 0.0f && pointF.y == 0.0f))) {
                this.transform.preTranslate(pointF.x, pointF.y);
            }
        }
        // With auto-orient on, the rotation animation is ignored and the angle follows the path
        // instead; if there is no position, no rotation is applied.
        if (this.autoOrient) {
            if (this.position != null) {
                // Sample the position slightly ahead to get the direction of travel.
                float progress = this.position.getProgress();
                PointF pointF2 = this.position.getValue();
                float f = pointF2.x;
                float f2 = pointF2.y;
                // The original progress is restored right after the sample so the position is not
                // left advanced. The angle is atan2 of the step, in degrees: a step from (0, 0) to
                // (1, 1) gives 45.
                this.position.setProgress(0.0001f + progress);
                PointF pointF3 = this.position.getValue();
                this.position.setProgress(progress);
                this.transform.preRotate((float) Math.toDegrees(Math.atan2(pointF3.y - f2, pointF3.x - f)));
            }
        } else if (this.rotation != null) {
            // A rotation installed by addAnimatable is a ValueCallbackAnimation and is read
            // through getValue; any other rotation is read as a FloatKeyframeAnimation.
            float rotationValue = this.rotation instanceof ValueCallbackAnimation ? this.rotation.getValue().floatValue() : ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            if (rotationValue != 0.0f) {
                this.transform.preRotate(rotationValue);
            }
        }
        if (this.skew != null) {
            // Skew is applied as rotate, shear along the skew axis, then rotate back.
            float cos = this.skewAxis == null ? 0.0f : (float) Math.cos(Math.toRadians((double) (-this.skewAxis.getFloatValue() + 90.0f)));
            float sin = this.skewAxis == null ? 1.0f : (float) Math.sin(Math.toRadians((double) (-this.skewAxis.getFloatValue() + 90.0f)));
            float tan = (float) Math.tan(Math.toRadians((double) this.skew.getFloatValue()));
            // The scratch array is cleared before each of the three matrices, so entries set for
            // one (such as index 1) do not leak into the next.
            resetMatrixValues();
            // rotationMatrix has rows (cos, sin) and (-sin, cos); skewMatrix below shears y by tan
            // times x; skewedRotationMatrix is the inverse rotation.
            this.matrixValues[0] = cos;
            this.matrixValues[1] = sin;
            this.matrixValues[3] = -sin;
            float[] fArr = this.matrixValues;
            this.matrixValues[4] = cos;
            fArr[8] = 1.0f;
            this.rotationMatrix.setValues(this.matrixValues);
            resetMatrixValues();
            this.matrixValues[0] = 1.0f;
            this.matrixValues[3] = tan;
            fArr = this.matrixValues;
            this.matrixValues[4] = 1.0f;
            fArr[8] = 1.0f;
            this.skewMatrix.setValues(this.matrixValues);
            resetMatrixValues();
            this.matrixValues[0] = cos;
            this.matrixValues[1] = -sin;
            this.matrixValues[3] = sin;
            fArr = this.matrixValues;
            this.matrixValues[4] = cos;
            fArr[8] = 1.0f;
            this.skewedRotationMatrix.setValues(this.matrixValues);
            // These two preConcat calls give the inverse rotation times the shear times the
            // rotation. With no skew axis and a 45 degree skew, tan is 1 and the product is [[1,
            // -1], [0, 1]], which maps (x, y) to (x - y, y).
            this.skewMatrix.preConcat(this.rotationMatrix);
            this.skewedRotationMatrix.preConcat(this.skewMatrix);
            this.transform.preConcat(this.skewedRotationMatrix);
        }
        if (this.scale != null) {
            ScaleXY scaleValue = this.scale.getValue();
            if (!(scaleValue == null || (scaleValue.getScaleX() == 1.0f && scaleValue.getScaleY() == 1.0f))) {
                this.transform.preScale(scaleValue.getScaleX(), scaleValue.getScaleY());
            }
        }
        if (this.anchor != null) {
            PointF pointF4 = this.anchor.getValue();
            if (!(pointF4 == null || (pointF4.x == 0.0f && pointF4.y == 0.0f))) {
                this.transform.preTranslate(-pointF4.x, -pointF4.y);
            }
        }
        return this.transform;
    }

    private void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0f;
        }
    }

    /**
     * Builds a partial transform for fraction f of the current values and ignores skew and
     * auto-orient. Translation is multiplied by f, scale is raised to the power f, and rotation is
     * multiplied by f around the anchor, or around the origin without one. For f = 0.5, position
     * (10, 20), scale (4, 9) and rotation 90 give a translation of (5, 10), a scale of (2, 3) and
     * 45 degrees.
     */
    public Matrix getMatrixAt(float f) {
        PointF pointF = this.position == null ? null : this.position.getValue();
        ScaleXY scaleValue = this.scale == null ? null : this.scale.getValue();
        this.transform.reset();
        if (pointF != null) {
            this.transform.preTranslate(pointF.x * f, pointF.y * f);
        }
        if (scaleValue != null) {
            double d = (double) f;
            this.transform.preScale((float) Math.pow((double) scaleValue.getScaleX(), d), (float) Math.pow((double) scaleValue.getScaleY(), d));
        }
        if (this.rotation != null) {
            float rotationValue = this.rotation.getValue().floatValue();
            PointF anchorPoint = this.anchor == null ? null : this.anchor.getValue();
            this.transform.preRotate(rotationValue * f, anchorPoint == null ? 0.0f : anchorPoint.x, anchorPoint == null ? 0.0f : anchorPoint.y);
        }
        return this.transform;
    }

    /**
     * Attaches a value callback to the property that t names, comparing t by reference with the
     * AnimatableProperties constants. Returns false when t matches no branch. This also happens
     * for POSITION_X or POSITION_Y when the position is not a SplitPositionAnimation, because
     * those branches then fall through to the final check.
     */
    public <T> boolean addAnimatable(T t, ValueCallback<T> callback) {
        if (t == AnimatableProperties.ANCHOR_POINT) {
            if (this.anchor == null) {
                // A missing animation is created holding a default value: an empty PointF for
                // anchor and position, a new ScaleXY for scale, 0 for rotation and 100 for opacity
                // and both trims. An existing animation only gets the callback.
                this.anchor = new ValueCallbackAnimation(callback, new PointF());
            } else {
                this.anchor.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimatableProperties.POSITION) {
            if (this.position == null) {
                this.position = new ValueCallbackAnimation(callback, new PointF());
            } else {
                this.position.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimatableProperties.POSITION_X && (this.position instanceof SplitPositionAnimation)) {
            ((SplitPositionAnimation) this.position).setXValueCallback((ValueCallback) callback);
        } else if (t == AnimatableProperties.POSITION_Y && (this.position instanceof SplitPositionAnimation)) {
            ((SplitPositionAnimation) this.position).setYValueCallback((ValueCallback) callback);
        } else if (t == AnimatableProperties.SCALE) {
            if (this.scale == null) {
                this.scale = new ValueCallbackAnimation(callback, new ScaleXY());
            } else {
                this.scale.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimatableProperties.ROTATION) {
            if (this.rotation == null) {
                this.rotation = new ValueCallbackAnimation(callback, Float.valueOf(0.0f));
            } else {
                this.rotation.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimatableProperties.OPACITY) {
            if (this.opacity == null) {
                this.opacity = new ValueCallbackAnimation(callback, Integer.valueOf(100));
            } else {
                this.opacity.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimatableProperties.TRIM_START) {
            if (this.trimStart == null) {
                this.trimStart = new ValueCallbackAnimation(callback, Float.valueOf(100.0f));
            } else {
                this.trimStart.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimatableProperties.TRIM_END) {
            if (this.trimEnd == null) {
                this.trimEnd = new ValueCallbackAnimation(callback, Float.valueOf(100.0f));
            } else {
                this.trimEnd.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimatableProperties.SKEW) {
            // Skew and skew axis must stay FloatKeyframeAnimation for getMatrix, so a missing one
            // is created as a single keyframe at 0, and either way it then receives the callback.
            if (this.skew == null) {
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
            }
            this.skew.setValueCallback((ValueCallback) callback);
        } else if (t != AnimatableProperties.SKEW_AXIS) {
            return false;
        } else {
            if (this.skewAxis == null) {
                this.skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
            }
            this.skewAxis.setValueCallback((ValueCallback) callback);
        }
        return true;
    }
}
