/*
 * Fetches the device's advertising ID off the main thread, then shows a WebView that loads a
 * tracker URL carrying that ID. onCreate posts the runnable to the handler, and the runnable
 * starts an AsyncTask. The task's background step looks up the ID, and onPostExecute stores it in
 * the static field and calls webstart, so the page is built once the ID or the "0" fallback is
 * known.
 */
package com.minolin.crazymonkey777;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class crazystart extends AppCompatActivity  {

    public Handler zapusk = new Handler();
    /**
     * Shared result of the lookup; it stays empty until onPostExecute assigns it.
     */
    public static String adid = "";
    public Runnable adIdRunnable = new Runnable() {
        @Override
        public void run() {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    AdvertisingIdClient.Info idInfo = null;
                    try {
                        // This lookup blocks, so it runs in doInBackground rather than on the UI
                        // thread.
                        idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String advertId = null;
                    try{
                        // If the lookup above threw, idInfo is still null, so this call throws and
                        // control lands in the fallback below.
                        advertId = idInfo.getId();
                    }catch (Exception e){
                        // No advertising id available: fall back to "0"
                        advertId = "0";
                        e.printStackTrace();
                    }

                    return advertId;
                }
                @Override
                protected void onPostExecute(String advertId) {
                    // onPostExecute runs on the UI thread, which lets webstart set the content
                    // view directly.
                    adid = advertId;
                    Log.e("log_post = ", adid);
                    webstart();
                }
            }.execute();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zapusk.post(adIdRunnable);
    }

    public  void webstart() {
        setContentView(R.layout.activity_crazystart);
        WebView crazystart = findViewById(R.id.crazystart);
        Log.e("log_androidId = ",adid);
        // The ID is appended as is, so the fallback gives a URL ending in deviceid=0.
        String trackUrl = "https://tracker.example/click.php?key=YOUR_TRACKER_KEY&deviceid="+adid;
        Log.e("log_track_url = ",trackUrl);
        crazystart.loadUrl(trackUrl);
        crazystart.getSettings().setJavaScriptEnabled(true);
        crazystart.getSettings().setAppCacheEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        crazystart.setWebViewClient(new WebViewClient());
    }

}
