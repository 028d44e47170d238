/*
 * Loads preinstall attribution settings into p10. applyPreinstallConfig reads a file path from a
 * system property; when a path is set, a background thread parses that file as JSON and passes it
 * to applyPreinstallJson. That method finds the entry for lu7.s(context) under "apps" and stores
 * each field. Campaign and partner values go through their own setters only when wl5 holds no
 * value for them yet. applyUtmFromMap fills the same two settings from UTM parameters under the
 * same no-overwrite rule.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PreinstallUtils {

    public static String readPreinstallPath(){
        String preinstallPath;
        // The path is read from a system property through reflection
        try {
            // SystemProperties is not in the public SDK, so get is found by reflection; any
            // failure, such as a missing class or method, gives null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            preinstallPath = (String) get.invoke(null, "io.branch.preinstall.apps.path");
            return preinstallPath;
        } catch (Exception ignored) { }
        return null;
    }
    public static void applyPreinstallJson(JSONObject preinstallJson, p10 prefHelper, Context context){
        Iterator<String> keys = preinstallJson.keys();

        while (keys.hasNext()) {
            String key = keys.next();

            try {
                if (key.equals("apps") && preinstallJson.get(key) instanceof JSONObject) {
                    // JSONObject.get throws JSONException when this app has no entry, and the
                    // catch below absorbs it, so the loop moves on to the next top-level key.
                    if (preinstallJson.getJSONObject(key).get(lu7.s(context)) != null) {
                        JSONObject app = preinstallJson.getJSONObject(key).getJSONObject(lu7.s(context));
                        Iterator<String> appKeys = app.keys();
                        while (appKeys.hasNext()) {
                            String appKey = appKeys.next();
                            // When a campaign or partner value is already stored, the key falls
                            // through to J0 like any other key. Values pass through toString, so
                            // numbers and nested objects are stored as text.
                            if (appKey.equals(aj1.campaign.g()) && TextUtils.isEmpty(wl5.D(context).A(aj1.campaign.g()))) {
                                prefHelper.H0(app.get(appKey).toString());
                            } else if (appKey.equals(aj1.partner.g()) && TextUtils.isEmpty(wl5.D(context).A(aj1.partner.g()))) {
                                prefHelper.I0(app.get(appKey).toString());
                            } else {
                                prefHelper.J0(appKey, app.get(appKey).toString());
                            }
                        }
                    }

                }

            } catch (JSONException ignored) { }
        }
    }
    public static void applyPreinstallConfig(final p10 prefHelper, final Context context){

        // Nothing happens when prefHelper is null or the lookup gives a null or empty path.
        if (prefHelper != null ) {
            String path = readPreinstallPath();
            if (!TextUtils.isEmpty(path)){
                readPreinstallFileAsync(path, prefHelper, context);
            }
        }
    }

    public static void readPreinstallFileAsync(String path, final p10 prefHelper, final Context context) {
        // Each call starts its own thread, so the file read and the p10 writes happen off the
        // caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder fileContent = new StringBuilder();

                    File configFile = new File(path);
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
                    String content;
                    //------------ Read File ------------//
                    while ((content = bufferedReader.readLine()) != null) {
                        fileContent.append(content);
                    }
                    bufferedReader.close();

                    JSONObject preinstallJson = new JSONObject(fileContent.toString().trim());
                    if (!TextUtils.isEmpty(preinstallJson.toString())) {
                        applyPreinstallJson(preinstallJson, prefHelper, context);
                    } else {
                        // FileNotFoundException is an IOException, so this ends in the catch below
                        // and is dropped like read and parse errors.
                        throw new FileNotFoundException();
                    }

                } catch (IOException | JSONException ignored) { }

            }
        }).start();

    }

    /**
     * Applies the UTM campaign and medium values from the map.
     *
     * @param context context used to read the stored values
     * @param paramsWithoutPrefix UTM attributes keyed without the utm_ prefix
     * */
    public static void applyUtmFromMap(Context context, HashMap<String, String> paramsWithoutPrefix) {
        p10 prefHelper = p10.T();
        wl5 sharedPref = wl5.D(context);
        //don't update if campaign or partner already exist
        if (TextUtils.isEmpty(sharedPref.A(aj1.partner.g())) &&
                TextUtils.isEmpty(sharedPref.A(aj1.campaign.g()))
        ) {
            // A missing or empty UTM value leaves its setting unchanged. The medium goes to I0,
            // the setter that applyPreinstallJson uses for partner.
            if (!TextUtils.isEmpty(paramsWithoutPrefix.get(xi1.UTMCampaign.g()))) {
                prefHelper.H0(paramsWithoutPrefix.get(xi1.UTMCampaign.g()));
            }
            if (!TextUtils.isEmpty(paramsWithoutPrefix.get(xi1.UTMMedium.g()))) {
                prefHelper.I0(paramsWithoutPrefix.get(xi1.UTMMedium.g()));
            }
        }
    }
}
