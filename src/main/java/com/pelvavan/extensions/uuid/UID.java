package com.pelvavan.extensions.uuid;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pelvavan.extensions.storage.Storage;

import java.util.UUID;

public class UID {
	private static final String APP_ID= "app_id";

	public static String getUID(Context ctx){
		// Generated once, then cached under APP_ID; later calls return the stored value.
		String ret = Storage.getString(ctx, APP_ID);
        if(ret == null){
          final String androidId = Settings.Secure.getString(ctx.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

            UUID uuid;
            try {
                // A missing ID or this particular one is not used as a seed; a random UUID is stored instead
                if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                    // Name-based UUID, so the same Android ID always yields the same value.
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                } else {
					uuid = UUID.randomUUID();
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			ret = uuid.toString();
			Storage.setString(ctx, APP_ID, ret);
		}
		return ret;
	}

    /**
     * Tries the MAC, then the device ID (only the device ID if useImei is set); never returns
     * null.
     */
    public static String getMAC(Context ctx, boolean useImei) {
        String ret;
        if (useImei) {
            ret = imei(ctx);
        } else {
            ret = mac(ctx);
            if (ret == null) {
                ret = imei(ctx);
            }
        }
        if (ret == null) {
            ret = "noMacAndroid";
        }
        return ret;
    }
    
    private static String mac(Context ctx) {
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    private static String imei(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
