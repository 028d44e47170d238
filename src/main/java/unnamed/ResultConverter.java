/*
 * Copies a Tag's key field and value into a new TagResult.
 */
package unnamed;

public final class ResultConverter {
	public static final TagResult convert(Tag tag) {
		return new TagResult(tag.key, tag.getValue());
	}
}
