package com.elrivik.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class AdHandlerListener extends com.google.android.gms.ads.a_2 {
    private Context context;
    Handler handler;

    public AdHandlerListener(Context context,Handler handler) {
        this.context = context;
        this.handler = handler;

    }


    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    /* Notifies the handler with message 123 */
    @Override
    public void a() {
        if(handler != null){
            Message msg = new Message();
            msg.what = 123;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void a(int event) {
        switch (event) {
            default:
                break;
        }
    }


}
