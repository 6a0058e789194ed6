/*
 * Builds an android Path for a keyframe progress. It blends the start and end geometry into one
 * shared ShapeGeometry, runs that through any shape modifiers and writes the result into a Path
 * kept by the animator. With a value callback installed, the start and end shapes also go into
 * their own cached Paths, and the callback's answer is returned instead. These Path objects are
 * overwritten on each call.
 */
package o;

import android.graphics.Path;

import java.util.List;

public class PathRating extends BaseKeyframeAnimator<ShapeGeometry, Path> {
    private Path endPath;
    private final Path finalPath;
    private Path startPath;
    private List<ShapeModifier> shapeModifiers;
    private final ShapeGeometry shapeData = new ShapeGeometry();

    @Override
    public Path getKeyframeValue(AnimationKeyframe<ShapeGeometry> keyframe, float f) {
        return getPath(keyframe, f);
    }

    public PathRating(List<AnimationKeyframe<ShapeGeometry>> list) {
        super(list);
        this.finalPath = new Path();
    }

    public Path getPath(AnimationKeyframe<ShapeGeometry> keyframe, float f) {
        ShapeGeometry type;
        ShapeGeometry type2 = keyframe.startValue;
        ShapeGeometry type3 = keyframe.endValue;
        ShapeGeometry type4 = this.shapeData;
        // With no end shape, the start shape is passed as both ends of the blend, and later as
        // both callback Paths.
        if (type3 == null) {
            type = type2;
        } else {
            type = type3;
        }
        type4.interpolateBetween(type2, type, f);
        ShapeGeometry type5 = this.shapeData;
        List<ShapeModifier> list = this.shapeModifiers;
        if (list != null) {
            // Modifiers run from the last list entry to the first, each receiving the previous
            // one's output: for a list [A, B], B modifies the blended shape and A modifies B's
            // result.
            for (int size = list.size() - 1; size >= 0; size--) {
                type5 = this.shapeModifiers.get(size).modifyShape(type5);
            }
        }
        KeyframeMath.shapeToPath(type5, this.finalPath);
        if (valueCallback == null) {
            return this.finalPath;
        }
        // The two callback Paths are allocated once, on the first call that has a callback.
        if (this.startPath == null) {
            this.startPath = new Path();
            this.endPath = new Path();
        }
        KeyframeMath.shapeToPath(type2, this.startPath);
        if (type3 != null) {
            KeyframeMath.shapeToPath(type3, this.endPath);
        }
        ValueCallback<Path> obj = valueCallback;
        float f2 = keyframe.startFrame;
        float floatValue = keyframe.endFrame.floatValue();
        Path path = this.startPath;
        Path path2;
        if (type3 == null) {
            path2 = path;
        } else {
            path2 = this.endPath;
        }
        return (Path) obj.resolveValue(f2, floatValue, path, path2, f, getLinearKeyframeProgress(), getProgress());
    }

    public void setShapeModifiers(List<ShapeModifier> list) {
        this.shapeModifiers = list;
    }
}
