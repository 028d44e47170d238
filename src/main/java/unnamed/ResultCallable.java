/*
 * Each call wraps the source's data in a new CallableResult; the data is read at call time, not at
 * construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
   public ResultSource source;

   public ResultCallable(ResultSource source) {
      this.source = source;
   }

   @Override
   public final Object call() {
      return new CallableResult(this.source.data);
   }
}
