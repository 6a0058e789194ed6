/*
 * Turns animation keyframe JSON into AnimationKeyframe objects. parse picks one of three readers:
 * a static value, a keyframe with a single easing curve, or a keyframe whose x and y may have
 * separate curves. Both keyframe readers take start and end values, control points, a hold flag
 * and tangents from named fields, then derive interpolators through interpolatorFor. That method
 * builds cubic path interpolators and shares them through a class-wide cache of weak references,
 * keyed by a hash of the clamped control points.
 */
package o;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

class InterpolatorFactory {

  private static final Interpolator LINEAR = new LinearInterpolator();
  /**
   * Weak references let unused interpolators be garbage collected. Stale entries are detected and
   * rebuilt in interpolatorFor.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> cache;
  /**
   * selectName returns the index of the matched name, so switch cases 0 to 7 follow this order.
   * Unknown names give -1 and are skipped.
   */
  static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of(
      "t",
      "s",
      "e",
      "o",
      "i",
      "h",
      "to",
      "ti");
  static JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

  /**
   * Lazily creates the array. This method takes no lock of its own, so every caller must hold the
   * class lock, as getCached does.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> getCache() {
    if (cache == null) {
      cache = new SparseArrayCompat<>();
    }
    return cache;
  }

  private static WeakReference<Interpolator> getCached(int hashCode) {
    synchronized (InterpolatorFactory.class) {
      return getCache()
                .get(hashCode);
    }
  }

  /**
   * Writes straight to the field, so getCached must already have run to create the array;
   * interpolatorFor always calls it first while caching is enabled.
   */
  private static void putCached(int hashCode, WeakReference<Interpolator> interpolator) {
    synchronized (InterpolatorFactory.class) {
      cache.put(hashCode, interpolator);
    }
  }

  /**
   * With paths disabled, no keyframe object is read at all: the value parser consumes the whole
   * current JSON value.
   */
  static <T> AnimationKeyframe<T> parse(JsonReader reader, AnimationComposition composition, float scale,
      KeyframeValueParser<T> valueParser,
      boolean pathsEnabled,
      boolean spatialData) throws IOException {
    if (pathsEnabled && spatialData) {
      return parseMultiDimensionalKeyframe(composition, reader, scale, valueParser);
    } else if (pathsEnabled) {
      return parseKeyframe(composition, reader, scale, valueParser);
    } else {
      return parseStaticValue(reader, scale, valueParser);
    }
  }

  private static <T> AnimationKeyframe<T> parseKeyframe(AnimationComposition composition, JsonReader reader, float scale,
      KeyframeValueParser<T> valueParser) throws IOException {
    // The reader must be positioned at the start of a keyframe object; the method consumes the
    // object through its closing brace.
    reader.beginObject();

    Interpolator interpolator = null;
    T startValue = null;
    T endValue = null;
    float startFrame = 0;
    PointF cp1 = null;
    PointF cp2 = null;
    PointF inTangent = null;
    PointF outTangent = null;
    boolean hold = false;

    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME_NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          // Easing control points are read at unit scale because they are normalized curve
          // coordinates. Only the values and the tangents use the scale factor.
          cp1 = JsonPointReader.read(reader, 1.0f);
          break;
        case 4:
          cp2 = JsonPointReader.read(reader, 1.0f);
          break;
        case 5:
          // Only the integer 1 counts as hold; any other number leaves interpolation on.
          hold = reader.nextInt() == 1;
          break;
        case 6:
          inTangent = JsonPointReader.read(reader, scale);
          break;
        case 7:
          outTangent = JsonPointReader.read(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Hold wins over any control points: the value stays at startValue for the whole span. A curve
    // is built only when both "o" and "i" were present; otherwise the keyframe is linear.
    if (hold) {
      endValue = startValue;
      interpolator = LINEAR;
    } else if (cp1 != null && cp2 != null) {
      interpolator = interpolatorFor(cp1, cp2);
    } else {
      interpolator = LINEAR;
    }
    // The trailing null is passed as the keyframe's last constructor argument; tangents are
    // assigned afterwards because the constructor takes none.
    AnimationKeyframe<T> keyframe = new AnimationKeyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    keyframe.inTangent = inTangent;
    keyframe.outTangent = outTangent;
    return keyframe;
  }

  private static <T> AnimationKeyframe<T> parseMultiDimensionalKeyframe(AnimationComposition composition, JsonReader reader, float scale,
      KeyframeValueParser<T> valueParser) throws IOException {
    reader.beginObject();
    float startFrame = 0f;
    T startValue = null;
    T endValue = null;
    PointF cp1 = null;
    PointF cp2 = null;
    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    PointF cp1x = null;
    PointF cp1y = null;
    PointF cp2x = null;
    PointF cp2y = null;
    boolean hold = false;
    PointF inTangent = null;
    PointF outTangent = null;


    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME_NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          // Separate x and y control points are given as an object
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            float x0 = 0;
            float y0 = 0;
            float x1 = 0;
            float y1 = 0;

            while (reader.hasNext()) {
              switch (reader.selectName(POINT_NAMES)) {
                case 0:
                  // A bare number sets both dimensions to the same value. An array gives the first
                  // dimension and, optionally, the second.
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    x0 = (float) reader.nextDouble();
                    x1 = x0;
                  } else {
                    reader.beginArray();
                    x0 = (float) reader.nextDouble();
                    // A one-element array such as [0.3] copies its first value, so x0 and x1 both
                    // become 0.3.
                    x1 = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : x0;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    y0 = (float) reader.nextDouble();
                    y1 = y0;
                  } else {
                    reader.beginArray();
                    y0 = (float) reader.nextDouble();
                    y1 = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : y0;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            // Points are regrouped by dimension. For example, {"x":[0.2,0.4],"y":[0.1,0.9]} gives
            // cp1x = (0.2,0.1) for the first dimension and cp1y = (0.4,0.9) for the second.
            cp1x = new PointF(x0, y0);
            cp1y = new PointF(x1, y1);
            reader.endObject();
          } else {
            // In this reader a single control point is read with the caller's scale, unlike
            // parseKeyframe, which reads it at unit scale.
            cp1 = JsonPointReader.read(reader, scale);
          }
          break;
        case 4:
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            float x0 = 0;
            float y0 = 0;
            float x1 = 0;
            float y1 = 0;

            while (reader.hasNext()) {
              switch (reader.selectName(POINT_NAMES)) {
                case 0:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    x0 = (float) reader.nextDouble();
                    x1 = x0;
                  } else {
                    reader.beginArray();
                    x0 = (float) reader.nextDouble();
                    x1 = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : x0;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    y0 = (float) reader.nextDouble();
                    y1 = y0;
                  } else {
                    reader.beginArray();
                    y0 = (float) reader.nextDouble();
                    y1 = reader.peek() == JsonReader.Token.NUMBER ? (float) reader.nextDouble() : y0;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            cp2x = new PointF(x0, y0);
            cp2y = new PointF(x1, y1);
            reader.endObject();
          } else {
            cp2 = JsonPointReader.read(reader, scale);
          }
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          inTangent = JsonPointReader.read(reader, scale);
          break;
        case 7:
          outTangent = JsonPointReader.read(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Precedence is hold, then a single pair of control points, then split pairs, which need all
    // four points, and linear otherwise. A split form on only one of "o" or "i" falls through to
    // linear.
    if (hold) {
      endValue = startValue;
      xInterpolator = LINEAR;
    } else if (cp1 != null && cp2 != null) {
      xInterpolator = interpolatorFor(cp1, cp2);
    } else if (cp1x != null && cp1y != null && cp2x != null && cp2y != null) {
      xInterpolator = interpolatorFor(cp1x, cp2x);
      yInterpolator = interpolatorFor(cp1y, cp2y);
    } else {
      xInterpolator = LINEAR;
    }

    AnimationKeyframe<T> keyframe;
    // yInterpolator is set only in the split branch, so its presence selects the constructor that
    // interpolates each dimension separately.
    if (yInterpolator != null) {
      keyframe = new AnimationKeyframe<>(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame, null);
    } else {
      keyframe = new AnimationKeyframe<>(composition, startValue, endValue, xInterpolator, startFrame, null);
    }
    keyframe.inTangent = inTangent;
    keyframe.outTangent = outTangent;

    return keyframe;
  }

  private static Interpolator interpolatorFor(PointF cp1, PointF cp2) {
    // Clamping changes the caller's PointF objects in place. For example, cp1 (1.5, 0.2) becomes
    // (1, 0.2) and cp2 (-3, 250) becomes (-1, 100), and the cache key is built from these clamped
    // values.
    cp1.x = AnimationMath.clamp(cp1.x, -1f, 1f);
    cp1.y = AnimationMath.clamp(cp1.y, -100f, 100f);
    cp2.x = AnimationMath.clamp(cp2.x, -1f, 1f);
    cp2.y = AnimationMath.clamp(cp2.y, -100f, 100f);
    int hash = BezierCurves.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
    WeakReference<Interpolator> interpolatorRef = InterpolatorCacheConfig.isCacheDisabled() ? null : getCached(hash);
    Interpolator interpolator = null;
    if (interpolatorRef != null) {
      interpolator = interpolatorRef.get();
    }
    // A new interpolator is built when nothing was cached, when caching is disabled, or when the
    // cached referent has been collected.
    if (interpolatorRef == null || interpolator == null) {
      try {
        interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
      } catch (IllegalArgumentException e) {
        if ("The Path cannot loop back on itself."
            .equals(e.getMessage())) {
          // Retries only for this exact exception message, with cp2.x raised to at least 0. For
          // example, a cp2 of (-0.4, 1) is rebuilt as (0, 1).
          interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
        } else {
          // Any other rejected curve degrades to a plain linear interpolator.
          interpolator = new LinearInterpolator();
        }
      }


      try {
        if (!InterpolatorCacheConfig.isCacheDisabled()) {
          // Fallback interpolators are cached under the same hash too, so later lookups with these
          // control points skip the failing construction.
          putCached(hash, new WeakReference<>(interpolator));
        }
      } catch (ArrayIndexOutOfBoundsException e) {
        // Caching is best effort.
      }
    }
    return interpolator;
  }

  private static <T> AnimationKeyframe<T> parseStaticValue(JsonReader reader, float scale, KeyframeValueParser<T> valueParser)
      throws IOException {
    // A keyframe built from one value carries no frame, interpolator or tangents.
    T value = valueParser.parse(reader, scale);
    return new AnimationKeyframe<>(value);
  }
}
