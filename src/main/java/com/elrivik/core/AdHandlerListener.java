/*
 * Relays ad lifecycle events from the Google Mobile Ads listener to the given Handler; only the
 * close callback reaches the handler, and every other callback is a no-op.
 */
package com.elrivik.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

public class AdHandlerListener extends AdListener {
    private Context context;
    Handler handler;

    public AdHandlerListener(Context context,Handler handler) {
        this.context = context;
        this.handler = handler;

    }


    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    /* Notifies the handler with message 123 */
    @Override
    public void onAdClosed() {
        // A null handler is allowed and just drops the close event.
        if(handler != null){
            Message msg = new Message();
            msg.what = 123;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch (errorCode) {
            default:
                break;
        }
    }


}
