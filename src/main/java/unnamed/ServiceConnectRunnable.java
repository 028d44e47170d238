package unnamed;

/**
 * Clears the connector's connecting state and, unless the service is already connected, logs the
 * connection and hands the connection over.
 */
public final class ServiceConnectRunnable implements Runnable {

  public final vea connection;

  public final p4b connector;

  public ServiceConnectRunnable(p4b connector, vea connection) {
    this.connection = connection;
    this.connector = connector;
  }

  @Override
  public final void run() {
    // Locking connector keeps the flag reset, connected check and hand-over atomic against other
    // users of the same lock.
    synchronized (connector) {
      p4b.c(connector, false);
      // When f0 reports already connected, this returns after clearing the flag without logging or
      // calling O.
      if (connector.c.f0()) {
        return;
      }
      connector.c.f().K().a("Connected to service");
      connector.c.O(connection);
    }
  }
}
