/*
 * Builds a ServiceComponent: service(...) supplies the Service and returns the builder, then
 * build() creates it.
 */
package unnamed;

import dagger.hilt.android.components.ServiceComponent;
import android.app.Service;

/**
 * Used to build {@link ServiceComponent}s
 */
public interface ServiceComponentBuilder {
  ServiceComponentBuilder service(Service service);

  ServiceComponent build();
}
