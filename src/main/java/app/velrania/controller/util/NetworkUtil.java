/*
 * Reports whether a network is available. Once registerReceiver has been called, it also posts a
 * NetworkChangeEvent on the default EventBus for each connectivity broadcast, carrying the
 * availability at that moment.
 */
package app.velrania.controller.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.velrania.controller.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return SystemUtils.checkNetwork(context);
    }

    public static void registerReceiver(Context context) {
        // Each call registers one more receiver, so calling it twice posts two events per
        // broadcast.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Availability is checked again at delivery time rather than read from the
                // broadcast's extras.
                EventBus.getDefault().post(new NetworkChangeEvent(isNetworkAvailable(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
