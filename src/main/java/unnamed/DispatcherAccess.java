/*
 * Exposes yc5.E.a() through one static accessor and returns its yc5 result unchanged.
 */
package unnamed;

public final class DispatcherAccess
{
	public static final yc5 getMainDispatcher() {
		return yc5.E
				.a();
	}
}
