/*
 * Banner ad built from a session, a JSON object and a context that performs no work. Load, error
 * and event handlers are empty, and isReady always returns false.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonBackedBannerAd extends BaseBannerAd {
    public JsonBackedBannerAd(AdSession adSession, JSONObject jsonObject, Context context) {
        super(adSession, jsonObject, context);
    }

    @Override
    public void load() {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onEvent(AdEvent adEvent, AdCallback adCallback) {
    }
}
