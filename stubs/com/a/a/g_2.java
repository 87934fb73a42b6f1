/*
 * Stand-in for the image loader under its shrunk name: the call chain that the app uses,
 * b(context).a(file or url).h().a(placeholder).a(imageView), handed on to Glide 3.7.0
 * (with, load, asBitmap, placeholder, into).
 */
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class g_2 {
    private final RequestManager manager;
    private DrawableTypeRequest<?> request;
    private BitmapRequestBuilder<?, ?> bitmapRequest;

    private g_2(RequestManager manager) {
        this.manager = manager;
    }

    public static g_2 b(Context context) {
        return new g_2(Glide.with(context));
    }

    public g_2 a(File file) {
        request = manager.load(file);
        return this;
    }

    public g_2 a(String url) {
        request = manager.load(url);
        return this;
    }

    public g_2 h() {
        bitmapRequest = request.asBitmap();
        return this;
    }

    public g_2 a(int placeholder) {
        bitmapRequest.placeholder(placeholder);
        return this;
    }

    public void a(ImageView view) {
        bitmapRequest.into(view);
    }
}
