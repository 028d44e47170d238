/*
 * Routes an uncaught coroutine exception. Each platform handler gets it in turn. A handler that
 * throws has its failure combined with the original through handlerException and sent to the
 * final-resort path, and the loop continues.
 */
package unnamed;

public final class ErrorReportingKt {
    // Hands the exception to every platform handler, then to the final fallback
    public static final void handleUncaughtCoroutineException(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : ExceptionHandlers.getPlatformHandlers()) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable t) {
                ExceptionHandlers.propagateExceptionFinalResort(ExceptionHandlerSupport.handlerException(exception, t));
            }
        }
        try {
            // Attaches the context as a suppressed exception before the final propagation; a
            // failure while attaching is swallowed so propagation still happens.
            Throwables.addSuppressed(exception, new DiagnosticContextException(context));
        } catch (Throwable ignored) {}
        ExceptionHandlers.propagateExceptionFinalResort(exception);
    }
}
