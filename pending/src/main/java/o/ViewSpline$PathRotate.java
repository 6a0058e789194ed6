/*
 * Abstract value type grouping a duration, an end and an authoritative part.
 */
package o;

public abstract class ViewSpline$PathRotate {
    public abstract long getDuration();

    public abstract updateRunEnd getEnd();

    public abstract setAuthoritative getAuthoritative();

    /**
     * Always builds a ViewOscillator$RotationXset, seen only as this abstract type.
     */
    public static ViewSpline$PathRotate create(long duration, updateRunEnd end, setAuthoritative authoritative) {
        return new ViewOscillator$RotationXset(duration, end, authoritative);
    }
}
