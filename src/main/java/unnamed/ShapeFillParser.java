/*
 * Reads one fill entry from a Lottie JSON object into a ShapeFill and maps each known field name
 * to a local variable. It does not open or close the object itself; it reads names until hasNext
 * is false, and fields that never appear keep their defaults.
 */
package unnamed;

import android.graphics.Path;

import java.io.EOFException;
import java.util.Collections;

public class ShapeFillParser {
  public static final JsonReader.Options FIELD_NAMES =
      JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  public static ShapeFill parse(JsonReader reader, LottieComposition composition)
      throws EOFException, ParseException {
    String name = null;
    AnimatableIntegerValue opacity = null;
    AnimatableColorValue color = null;
    boolean fillEnabled = false;
    boolean hidden = false;
    int fillType = 1;

    while (reader.hasNext()) {
      // Cases follow the order of FIELD_NAMES: nm is the name, c the color, o the opacity, then
      // fillEnabled, r the fill type and hd the hidden flag.
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableParsers.parseColor(reader, composition);
          break;
        case 2:
          opacity = AnimatableParsers.parseKeyframeList(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillType = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // Both the unknown name and its value are skipped, so the loop stays aligned on the next
          // name.
          reader.skipName();
          reader.skipValue();
      }
    }

    if (opacity == null) {
      // A missing opacity becomes a single static keyframe of 100.
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }

    // The color stays null when no c field was present.
    return new ShapeFill(
        name,
        fillEnabled,
        fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD,
        color,
        opacity,
        hidden);
  }
}
