/*
 * Forwards each emitted item to the presenter after casting it to Operation.Result; onComplete
 * does nothing, so only onNext has an effect.
 */
package unnamed;

public final class PresenterObserver implements Subscribable.Observer {
   public final Presenter presenter;

   public PresenterObserver(Presenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onNext(Object t) {
      this.presenter.handleResult((Operation.Result) t);
   }

   @Override
   public final void onComplete() {
   }
}
