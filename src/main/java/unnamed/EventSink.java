/*
 * An okio Sink under another name; it declares no members.
 */
package unnamed;

import okio.Sink;

public interface EventSink extends Sink {}
