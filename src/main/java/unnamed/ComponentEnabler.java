/*
 * Reads and changes whether an app component is enabled through the PackageManager, and skips the
 * write when the state already matches. getComponentEnabledState resolves a class name against the
 * context's own package. isEnabledState turns the raw state into a boolean. setComponentEnabled
 * combines the two, logs the result and catches any exception into a debug log instead of
 * throwing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ComponentEnabler {
    public static final String TAG = WorkLogger.tagWithPrefix("PackageManagerHelper");

    public static int getComponentEnabledState(Context context, String str) {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, str));
    }

    /**
     * State 0 is the manifest default, so the caller's default decides. State 1 means enabled, and
     * any other value, such as 2 for disabled, counts as not enabled.
     */
    public static boolean isEnabledState(int i, boolean defaultEnabled) {
        if (i == 0) {
            return defaultEnabled;
        }
        if (i != 1) {
            return false;
        }
        return true;
    }

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        String str = "enabled";
        try {
            // A component still at its manifest default is treated as disabled here, so asking to
            // enable it always performs a write.
            if (enabled == isEnabledState(getComponentEnabledState(context, cls.getName()), false)) {
                WorkLogger.get().debug(TAG, "Skipping component enablement for " + cls.getName());
                return;
            }
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, cls.getName());
            // 1 and 2 are the enabled and disabled states, and the last argument 1 is
            // DONT_KILL_APP, so the change does not stop the app process.
            packageManager.setComponentEnabledSetting(componentName, enabled ? 1 : 2, 1);
            WorkLogger.get().debug(TAG, cls.getName() + " " + (enabled ? str : "disabled"));
        } catch (Exception e) {
            String tag = TAG;
            WorkLogger workLogger = WorkLogger.get();
            StringBuilder sb = new StringBuilder();
            sb.append(cls.getName());
            sb.append("could not be ");
            // str starts as "enabled" and is switched here so the failure message names the state
            // that was requested.
            if (!enabled) {
                str = "disabled";
            }
            sb.append(str);
            workLogger.debugThrowable(tag, sb.toString(), e);
        }
    }
}
