package unnamed;

/**
 * Concrete subclass of BaseCallback with no overrides of its own.
 */
public class DefaultCallback extends BaseCallback {}
