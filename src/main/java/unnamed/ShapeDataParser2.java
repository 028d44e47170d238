/*
 * Parses one shape object from a JSON stream: it scans names until the shape type, picks the
 * parser for that type and lets it read the rest of the same object, then skips any values left
 * and ends the object. The result is null when no type is found or the type is unknown.
 */
package unnamed;

import java.io.EOFException;

public class ShapeDataParser2 {

    public static TripleArgFactory parse(JsonReader jsonReader, ConfigSource configSource) throws EOFException, ParseException {
        String type = null;
        // Default direction, kept when no direction field comes before the type.
        int direction = 2;
            TripleArgFactory tripleArgFactory = null;
            jsonReader.beginObject();
            // Reads names until the shape type is found
            loop:
            while (jsonReader.hasNext()) {
                // Index 0 of NAME_OPTIONS gives the type and index 1 the direction; any other name
                // is skipped together with its value.
                switch (jsonReader.selectName(NAME_OPTIONS)) {
                    case 0:
                        type = jsonReader.nextString();
                        // Stopping here leaves the stream inside the object so the chosen parser
                        // reads its remaining fields; a direction that appears after the type is
                        // not seen.
                        break loop;
                    case 1:
                        direction = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                }
            }
            if (type == null) {
                return null;
            }
            // Each type code maps to one parser; only CircleShapeParser and PolystarShapeParser
            // receive the direction read above.
            switch (type) {
                case "gr":
                    tripleArgFactory = GroupParser.parse(jsonReader, configSource);
                    break;
                case "st":
                    tripleArgFactory = ShapeStrokeParser.parse(jsonReader, configSource);
                    break;
                case "gs":
                    tripleArgFactory = GradientStrokeParser.parse(jsonReader, configSource);
                    break;
                case "fl":
                    tripleArgFactory = ShapeFillParser.parse(jsonReader, configSource);
                    break;
                case "gf":
                    tripleArgFactory = GradientFillParser.parse(jsonReader, configSource);
                    break;
                case "tr":
                    tripleArgFactory = AnimatableTransformParser.parseTransform(jsonReader, configSource);
                    break;
                case "sh":
                    tripleArgFactory = ShapePathParser.parse(jsonReader, configSource);
                    break;
                case "el":
                    tripleArgFactory = CircleShapeParser.parse(jsonReader, configSource, direction);
                    break;
                case "rc":
                    tripleArgFactory = RectangleShapeParser.parse(jsonReader, configSource);
                    break;
                case "tm":
                    tripleArgFactory = ShapeTrimPathParser.parse(jsonReader, configSource);
                    break;
                case "sr":
                    tripleArgFactory = PolystarShapeParser.parse(jsonReader, configSource, direction);
                    break;
                case "mm":
                    tripleArgFactory = MergePathsParser.parse(jsonReader);
                    // Merge paths also add a warning to configSource alongside the parsed result.
                    configSource.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                    break;
                case "rp":
                    tripleArgFactory = RepeaterParser.parse(jsonReader, configSource);
                    break;
                case "rd":
                    tripleArgFactory = ShapeGroupParser.parse(jsonReader, configSource);
                    break;
                default:
                    // Unknown types are logged and leave the result null; their remaining fields
                    // are still skipped below.
                    Logger.warning("Unknown shape type " + type);
                    break;
            }

            // Skips values the chosen parser did not read, so endObject finds the end of the
            // object.
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return tripleArgFactory;


    }
    /**
     * Names matched by selectName; their index order must match the cases in parse.
     */
    public static final JsonReader.Options NAME_OPTIONS =
            JsonReader.Options.of(
                    "", ""
            );
}
