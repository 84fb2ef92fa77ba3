/*
 * Routes the GCM library receiver's broadcasts to the intent service class named by the fully
 * qualified string below.
 */
package com.pelvavan.extensions.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class FPGBroadcastReceiver extends GCMBroadcastReceiver {

    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return "com.pelvavan.extensions.gcm.GCMIntentService";
    }

}
