/*
 * Reads the sticky ACTION_BATTERY_CHANGED broadcast and maps its extras into a flat JSON string
 * whose values are all strings. Health, charge status and plug type become fixed words, present
 * becomes "true" or "false", and level, temperature and voltage are copied as raw integers. The
 * result is "" when context is null, no sticky intent exists, or building the JSON fails.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BatteryInfo {
    public static String getBatteryJSONInfo(Context context) {
        Intent intent = null;
        String result = "";
        try {
            if (context != null) {
                // Registering with a null receiver only returns the current sticky intent; no
                // receiver stays registered, so nothing needs to be unregistered.
                intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
            if (intent != null) {
                JSONObject json = new JSONObject();
                {
                    // health
                    int type_health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    // Any other health code falls through to "bad", including cold, dead, unknown
                    // and the missing-extra default 0.
                    String health = "bad";
                    switch (type_health) {
                        case BatteryManager.BATTERY_HEALTH_GOOD:
                            health = "good";
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                            health = "over_heat";
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                            health = "over_voltage";
                            break;
                    }
                    json.put("health", health);
                }
                // present
                json.put("present", intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false) ? "true" : "false");
                {
                    // state
                    int type_state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // Not-charging, unknown and the missing-extra default -1 all fall through to
                    // "discharging".
                    String state = "discharging";
                    switch (type_state) {
                        case BatteryManager.BATTERY_STATUS_CHARGING:
                            state = "charging";
                            break;
                        case BatteryManager.BATTERY_STATUS_DISCHARGING:
                            state = "discharging";
                            break;
                        case BatteryManager.BATTERY_STATUS_FULL:
                            state = "full";
                            break;
                    }
                    json.put("status", state);
                }
                {
                    // plugged type
                    int type_plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    // Wireless and any other plug code, as well as the missing-extra default -1,
                    // are reported as "unplugged".
                    String plugType = "unplugged";
                    switch (type_plug) {
                        case BatteryManager.BATTERY_PLUGGED_AC:
                            plugType = "ac";
                            break;
                        case BatteryManager.BATTERY_PLUGGED_USB:
                            plugType = "usb";
                            break;
                    }
                    json.put("plugged", plugType);
                }
                // level
                json.put("level", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)));
                // technology
                json.put("technology", intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
                // temperature
                json.put("temperature", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)));
                // voltage
                json.put("voltage", String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)));
                // Level, temperature and voltage above are decimal strings of the raw extras, -1
                // when missing. Level is not divided by EXTRA_SCALE. Temperature is in tenths of a
                // degree Celsius, so 312 means 31.2 °C. A missing technology extra leaves that key
                // out.
                result = json.toString();
            }
        } catch (JSONException e) {
            // Only JSONException is caught; the result then stays "" even if some keys were
            // already added.
            e.printStackTrace();
        }
        return result;
    }

}
