/*
 * Estimates sunrise and sunset for a moment and place and stores them, with a day or night state,
 * in public fields read after computeSunTimes returns; getInstance lazily creates one shared
 * instance. The computation finds the solar noon nearest the timestamp, the Sun's declination, and
 * from the latitude the hour angle at which the Sun crosses the horizon threshold, then places
 * sunrise and sunset symmetrically around that noon.
 */
package unnamed;

public class SunriseCalculator {
    private static final int STATE_DAY = 0;
    private static final int STATE_NIGHT = 1;
    private static final long INVALID = -1;

    public long sunset;
    public long sunrise;
    public int polarState;

    public static SunriseCalculator instance;

    public static SunriseCalculator getInstance() {
        if (instance == null) {
            instance = new SunriseCalculator();
        }

        return instance;
    }

    public void computeSunTimes(long timestamp, double latitude, double longitude) {
        final long J2000 = 946728000000L;
        // Fractional days since the J2000 constant, at 86400000 ms per day.
        final float JULIAN_DATE = (float) (timestamp - J2000) / (float) (86400000);

        // Mean anomaly
        final float MEAN_ANOMALY = 0.01720197f * JULIAN_DATE + 6.24006f;

        // Sun's ecliptical longitude from the mean anomaly and the equation of the center
        final double ECLIPTICAL_LONGITUDE = MEAN_ANOMALY +
                0.03341960161924362 * Math.sin(MEAN_ANOMALY) +
                0.00034906598739326 * Math.sin(2.0f * MEAN_ANOMALY) +
                5.236000106378924e-06 * Math.sin(3.0f * MEAN_ANOMALY) +
                1.796593063 +
                Math.PI;

        // Longitude as a fraction of a day; e.g. longitude 90 gives -0.25.
        final double LONGITUDE_OFFSET = -longitude / 360.0;

        // Math.round picks the whole day count nearest the timestamp, so the result is the solar
        // noon of that day, still in days since J2000.
        final double SOLAR_NOON = Math.round(JULIAN_DATE - 0.0009f - LONGITUDE_OFFSET) + 0.0009f +
                LONGITUDE_OFFSET +
                0.0053 * Math.sin(MEAN_ANOMALY) -
                0.0069 * Math.sin(2.0 * ECLIPTICAL_LONGITUDE);

        // Declination of the Sun
        final double DECLINATION = Math.asin(Math.sin(ECLIPTICAL_LONGITUDE) *
                Math.sin(0.4092797040939331));

        // Cosine of the hour angle
        final double COS_HOUR_ANGLE = (Math.sin(-0.10471975803375244) -
                Math.sin(0.01745329238474369 * latitude) * Math.sin(DECLINATION)) /
                (Math.cos(0.01745329238474369 * latitude) * Math.cos(DECLINATION));

        // A cosine outside (-1, 1) has no hour angle: the Sun stays on one side of the threshold
        // all day, so both times become INVALID (-1) and only polarState carries the result.
        if (COS_HOUR_ANGLE >= 1) {
            // the sun never rises
            polarState = STATE_NIGHT;
            sunrise = INVALID;
            sunset = INVALID;
            return;
        } else if (COS_HOUR_ANGLE <= -1) {
            // the sun never sets
            polarState = STATE_DAY;
            sunrise = INVALID;
            sunset = INVALID;
            return;
        } else {
            // Half the daylight arc as a fraction of a day; e.g. a cosine of 0 gives acos π/2,
            // divided by 2π is 0.25, so sunrise falls 6 hours before noon and sunset 6 hours
            // after. 8.64E07 turns days back into milliseconds.
            final double twilightDuration = (float) (Math.acos(COS_HOUR_ANGLE) / 6.283185307179586);
            sunset = Math.round((SOLAR_NOON + twilightDuration) * 8.64E07) + J2000;
            sunrise = Math.round((SOLAR_NOON - twilightDuration) * 8.64E07) + J2000;
            // Day only when the timestamp lies strictly between the two times; equal to either
            // counts as night.
            if (sunrise < timestamp && sunset > timestamp) {
                // between sunrise and sunset
                polarState = STATE_DAY;
                return;
            } else {
                polarState = STATE_NIGHT;
                return;
            }
        }
    }
}
