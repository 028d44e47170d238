/*
 * Maps a WeeklyGoalRepository with RequestMapper.INSTANCE, then wraps the result with
 * RequestWrapping.
 */
package unnamed;

public final class RequestConverter implements Converter {
    public static ConvertedRequest convert(WeeklyGoalRepository sourceData) {
        return RequestWrapping.wrap(RequestMapper.INSTANCE.map(sourceData));
    }
}
