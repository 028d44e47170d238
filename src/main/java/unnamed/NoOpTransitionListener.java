package unnamed;

/** A transition listener whose callbacks do nothing. */
public class NoOpTransitionListener implements Transition.f {

  @Override
  public void a(Transition transition) {}

  @Override
  public void c(Transition transition) {}

  @Override
  public void d(Transition transition) {}

  @Override
  public void e(Transition transition) {}
}
