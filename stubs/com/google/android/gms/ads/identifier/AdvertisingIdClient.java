// Stand-in for Play services: the id is the system property advertising_id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class AdvertisingIdClient {

    public interface Info {
        String getId();
    }

    public static Info getAdvertisingIdInfo(Context context) {
        String id = System.getProperty("advertising_id");
        if (id == null) {
            throw new GooglePlayServicesNotAvailableException();
        }
        return () -> id;
    }
}
