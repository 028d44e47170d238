/*
 * Maps a ResultHolder to its getResult value; any other source throws ClassCastException.
 */
package unnamed;

public final class ResultMapper implements Transformer {
    @Override
    public final Object transform(Object source) {
        return ((ResultHolder) source).getResult();
    }
}
