/*
 * Reads one shape from JSON into ShapeData: the object's c, v, i and o keys give the closed flag,
 * the vertices, the in tangents and the out tangents. Each pair of neighbouring vertices becomes
 * one curve whose control points are tangents added to their vertices, and a closed shape gets one
 * more curve back to the start. One shared INSTANCE and key table are reused across reads.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueReader<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final JsonReader.Options ATTRIBUTE_NAMES = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public ShapeData readValue(JsonReader reader, float scale) throws EOFException, JsonFormatException {
        // The object may arrive wrapped in an array; an END_ARRAY is consumed after the object
        // only when it is the next token.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();

        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (reader.hasNext()) {
            switch (reader.selectName(ATTRIBUTE_NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = JsonPointReader.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonPointReader.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonPointReader.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // Any of the three lists missing makes the shape unusable: a warning is logged and null is
        // returned rather than a partial shape.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            ParserLogger.warning("Shape data was missing information.");
            return null;
        }

        // No vertices yields an open shape at the origin with no curves, even when c was true.
        if (pointsArray.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CurveData>emptyList());
        }

        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CurveData> points = new ArrayList<>(length);

        // Tangents are offsets from their own vertex. E.g. v [(0,0),(10,0)], o[0] (2,0) and i[1]
        // (-2,0) give a curve with control points (2,0) and (8,0) ending at (10,0). The tangent
        // lists need at least as many entries as the vertices, or get throws.
        for (int i = 1; i < length; i++) {
            PointF vertexPosition = pointsArray.get(i);
            PointF previousVertexPosition = pointsArray.get(i - 1);
            PointF cp0 = outTangents.get(i - 1);
            PointF cp1 = inTangents.get(i);

            PointF shapeCp0 = PointUtils.addPoints(previousVertexPosition, cp0);
            PointF shapeCp1 = PointUtils.addPoints(vertexPosition, cp1);

            points.add(new CurveData(shapeCp0, shapeCp1, vertexPosition));
        }

        // The closing curve runs from the last vertex back to the first, using the last out
        // tangent and the first in tangent.
        if (closed) {
            PointF vertexPosition = pointsArray.get(0);
            PointF previousVertexPosition = pointsArray.get(length - 1);
            PointF cp0 = outTangents.get(length - 1);
            PointF cp1 = inTangents.get(0);

            PointF shapeCp0 = PointUtils.addPoints(previousVertexPosition, cp0);
            PointF shapeCp1 = PointUtils.addPoints(vertexPosition, cp1);

            points.add(new CurveData(shapeCp0, shapeCp1, vertexPosition));
        }

        return new ShapeData(vertex, closed, points);
    }

}
