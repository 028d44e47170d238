package unnamed;

public interface TypefaceLoader2 {
	/**
	 * Maps a typeface name to an o88. Handling of unknown names is up to each implementation.
	 */
	o88 loadTypeface(String name);
}
