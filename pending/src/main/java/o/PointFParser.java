/*
 * Singleton adapter that routes parsing through stop.values.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements binderDied {
  /**
   * The private constructor leaves this as the only instance.
   */
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public Object InstrumentAction(JsonReader reader, float scale) throws IOException {
    return parse(reader, scale);
  }

  private PointFParser() {
  }

  public PointF parse(JsonReader reader, float scale) throws IOException {
    // The scale is passed through unchanged.
    return stop.values(reader, scale);
  }
}
