/*
 * Holds a response's integer code, message and two untyped lists, reachable both as public final
 * fields and through getters. The list references are kept as given, so later changes made through
 * the caller's lists show through here.
 */
package unnamed;

import java.util.List;

public final class ApiResult {
    public final int code;
    public final String message;
    public final List items;
    public final List details;

    public ApiResult(int code, String message, List items, List details) {
        this.code = code;
        this.message = message;
        this.items = items;
        this.details = details;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getDetails() {
        return this.details;
    }
}
