/*
 * An activity result contract that requests several runtime permissions and reports a map of
 * permission name to granted flag. createIntent packs the names into the request-permissions
 * action. getSynchronousResult skips the request when nothing is asked or everything is already
 * granted. parseResult pairs the returned names with their grant codes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ResultContract<String[], Map<String, Boolean>> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(String[] strArr) {
            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
            return putExtra;
        }
    }

    @Override
    public Intent createIntent(Context context, String[] strArr) {
        return Companion.createIntent(strArr);
    }

    @Override
    public ResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] strArr) {
        if (strArr.length == 0) {
            return new ResultContract.SynchronousResult<>(MapUtils.emptyMap());
        }
        for (String permission : strArr) {
            // 0 is the granted result; any permission not yet granted returns null, which means a
            // real request is needed.
            if (PermissionUtils.checkSelfPermission(context, permission) != 0) {
                return null;
            }
        }
        // Sized to hold every name, with a minimum of 16.
        int capacity = RangeUtils.coerceAtLeast(MapSizing.capacity(strArr.length), 16);
        Map map = new LinkedHashMap<>(capacity);
        // Duplicate names collapse into one entry, in request order.
        for (String permission : strArr) {
            ValuePair pair = Tuples.pairOf(permission, Boolean.TRUE);
            map.put(pair.getFirst(), pair.getSecond());
        }
        return new ResultContract.SynchronousResult<>(map);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // -1 is the OK result code; a cancelled or failed request yields an empty map.
        if (resultCode != -1) {
            return MapUtils.emptyMap();
        }
        if (intent == null) {
            return MapUtils.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra != null && stringArrayExtra != null) {
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int i : intArrayExtra) {
                // A grant code of 0 maps to true; any other code maps to false.
                arrayList.add(Boolean.valueOf(i == 0));
            }
            // Names and granted flags are paired by position.
            return MapUtils.toMap((Iterable) CollectionUtils.zip((Iterable) ArrayUtils.asIterable(stringArrayExtra), arrayList));
        }
        // A missing names array or results array also yields an empty map.
        return MapUtils.emptyMap();
    }
}
