/*
 * Wraps another flow source and forwards most reads and lifecycle calls to it, while holding its
 * own before and after hooks and refusing several operations outright. With no delegate, each
 * forwarded call resolves a fallback from FlowUtils.f().get() at call time. Derived requests and
 * sources pass the caller's hooks through FlowUtils together with this wrapper's own. Disposal
 * marks this wrapper and, when configured, also disposes the delegate.
 */
package unnamed;

public final class LazyDelegatingFlow extends FlowSource {

    //region Data - Members

    public final FlowSource delegate;
    public final boolean shareable;
    public final boolean closeDelegateOnDispose;
    public ThrowableHandler<Object, UnitResult> beforeHook;
    public ThrowableHandler<Object, UnitResult> afterHook;

    public final long startTime;

    //endregion Data - Members

    //region Constructors

    public LazyDelegatingFlow(FlowSource delegate, ThrowableHandler<Object, UnitResult> beforeHook, ThrowableHandler<Object, UnitResult> afterHook, boolean shareable, boolean closeDelegateOnDispose) {
        // The super constructor receives each caller-supplied hook passed through FlowUtils
        // together with a default drawn from the delegate or from the fallback provider.
        super(0, FlowConfig.C.a(), FlowUtils.l(beforeHook, defaultBeforeHook(delegate), shareable), FlowUtils.m(afterHook, defaultAfterHook(delegate)));
        this.delegate = delegate;
        this.shareable = shareable;
        this.closeDelegateOnDispose = closeDelegateOnDispose;
        // super.H() and super.k() call the superclass versions, because the overrides below read
        // these fields, which are still unset at this point.
        this.beforeHook = super.H();
        this.afterHook = super.k();
        this.startTime = Clock2.a();
    }

    private static ThrowableHandler<Object, UnitResult> defaultBeforeHook(FlowSource flow) {
        ThrowableHandler<Object, UnitResult> hook;
        // A null delegate and a delegate with no before hook both fall back to the provider
        // object, which must then be a DefaultProvider.
        if (flow == null || (hook = flow.H()) == null) {
            hook = ((DefaultProvider) FlowUtils.f().get()).H();
        }

        return hook;
    }

    private static ThrowableHandler<Object, UnitResult> defaultAfterHook(FlowSource flow) {
        ThrowableHandler<Object, UnitResult> hook;
        if (flow == null || (hook = flow.k()) == null) {
            hook = ((DefaultProvider) FlowUtils.f().get()).k();
        }

        return hook;
    }

    //endregion Constructors

    //region Delegation

    public final FlowSource resolveDelegate() {
        // Resolved on every call rather than stored, so a null delegate always follows whatever
        // FlowUtils.f() supplies at that moment.
        return delegate == null ? (FlowSource) FlowUtils.f().get() : delegate;
    }

    //endregion Delegation

    //region Properties

    @Override
    public int f() {
        return resolveDelegate().f();
    }

    @Override
    public FlowState C() {
        return resolveDelegate().C();
    }

    @Override
    public es4<FlowValue> E() {
        return resolveDelegate().E();
    }

    @Override
    public FlowConfig g() {
        return resolveDelegate().g();
    }

    /**
     * Answers with this wrapper's own before hook instead of asking the delegate.
     */
    @Override
    public ThrowableHandler h() {
        return H();
    }

    @Override
    public boolean i() {
        return resolveDelegate().i();
    }

    @Override
    public int j() {
        return resolveDelegate().j();
    }

    public final long getStartTime() {
        return startTime;
    }

    //endregion Properties

    //region Methods

    @Override
    public void m(FlowRequest request) {
        // Push and pull requests are rejected: the helper logs through FlowLogger.b() and throws,
        // so it never returns.
        unsupportedPush(request);
    }

    @Override
    public void n(FlowRequest request) {
        unsupportedPull(request);
    }

    @Override
    public void o() {
        resolveDelegate().o();
    }

    @Override
    public void p(FlowValue value) {
        resolveDelegate().p(value);
    }

    /**
     * Returns the internal before-hook.
     */
    @Override
    public ThrowableHandler<Object, UnitResult> H() {
        return beforeHook;
    }

    @Override
    public void P(es4<FlowValue> collector) {
        FlowLogger.b();
        throw new UnsupportedOperationError();
    }

    public Void unsupportedPush(FlowRequest flowRequest) {
        FlowLogger.b();
        throw new UnsupportedOperationError();
    }

    public Void unsupportedPull(FlowRequest request) {
        FlowLogger.b();
        throw new UnsupportedOperationError();
    }

    /**
     * Version and configuration changes are refused the same way, while capacity changes in w()
     * still go to the delegate.
     */
    @Override
    public void u(int version) {
        FlowLogger.b();
        throw new UnsupportedOperationError();
    }

    @Override
    public void v(FlowConfig config) {
        FlowLogger.b();
        throw new UnsupportedOperationError();
    }

    @Override
    public void w(int capacity) {
        resolveDelegate().w(capacity);
    }

    /**
     * Sets the internal before-hook.
     */
    public void setBeforeHook(ThrowableHandler<Object, UnitResult> hook) {
        // Only this field changes; later calls to H(), h(), x() and Q() see the new hook.
        beforeHook = hook;
    }

    /**
     *  Sets the internal after-hook.
     */
    public void setAfterHook(ThrowableHandler<Object, UnitResult> hook) {
        afterHook = hook;
    }

    @Override
    public ThrowableHandler<Object, UnitResult> k() {
        return this.afterHook;
    }

    @Override
    public FlowRequest x(ThrowableHandler<Object, UnitResult> afterHook) {
        final ThrowableHandler<Object, UnitResult> hook = FlowUtils.L(afterHook, this.H(), false, 4, null);
        // When not shareable, the delegate builds a request with no hook and FlowUtils.d applies
        // the computed hook to it; otherwise the delegate receives the hook itself.
        if (!shareable) {
            final FlowRequest request1 = this.resolveDelegate().x(null);
            return FlowUtils.d(request1, hook, true);
        }

        return this.resolveDelegate().x(hook);
    }

    @Override
    public FlowSource Q(ThrowableHandler<Object, UnitResult> beforeHook, ThrowableHandler<Object, UnitResult> afterHook) {

        final ThrowableHandler<Object, UnitResult> bhook = FlowUtils.L(beforeHook, H(), false, 4, null);
        final ThrowableHandler<Object, UnitResult> ahook = FlowUtils.m(afterHook, k());

        // A non-shareable source gets a new wrapper with closeDelegateOnDispose set, so disposing
        // that wrapper also disposes the delegate's result; the shareable path returns the
        // delegate's source unwrapped.
        if (!shareable) {
            final FlowSource flow = resolveDelegate().Q(null, ahook);
            return new LazyDelegatingFlow(flow, bhook, ahook, false, true);
        }
        return this.resolveDelegate().Q(bhook, ahook);
    }

    @Override
    public void d() {
        super.t(true);
        if (closeDelegateOnDispose) {
            // Reads the field rather than resolveDelegate(), so a fallback source from
            // FlowUtils.f() is never disposed here.
            final FlowSource flow = delegate;
            if (flow != null)
                flow.d();
        }
    }

    //endregion Methods
}
