package o;

/** A label that carries a numeric code (see LabelChecks.isHighCode). */
public interface CodedLabel {
    int getCode();
}
