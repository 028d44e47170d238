/*
 * Callback contract that reports whether a listener is active and receives tagged items or string
 * events.
 */
package unnamed;

public interface MessageListener {
  boolean isActive();

  void handleItems(Tag... eventTag);

  void onEvent(String event);
}
