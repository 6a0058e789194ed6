/*
 * Reads a rounded-corners shape from the fields of a JSON object that is already open. It takes a
 * name ("nm"), an animatable radius ("r") and a hidden flag ("hd") and skips unknown fields. The
 * caller opens and closes the object.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser {

  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "r", "hd");

  static RoundedCornersShape parse(JsonReader reader, AnimationComposition composition) throws IOException {
    String name = null;
    AnimatableFloat position = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatableParser.parseFloat(reader, composition, true);
          break;
        case 2:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    // A hidden shape produces null, so callers must expect and drop null results.
    return hidden ? null : new RoundedCornersShape(name, position);
  }
}
