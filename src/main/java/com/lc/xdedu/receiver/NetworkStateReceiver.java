// Registered by BaseApplication for the wifi and connectivity broadcasts; each change is posted as
// a NetWorkEvent, on which the open screens re-check the network and show or hide their alert.
package com.lc.xdedu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lc.xdedu.eventbus.NetWorkEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetWorkEvent());
    }
}
