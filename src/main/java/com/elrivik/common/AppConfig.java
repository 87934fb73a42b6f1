/*
 * Keeps one shared AppConfig, made on the first getInstance call under the class lock, whose
 * public fields MainActivity fills at start (screen size, typefaces) for later readers; it also
 * inflates an ad layout into a bar and builds sticker preview addresses.
 */
package com.elrivik.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Settings shared by the screens: screen size, typefaces and the sticker server's addresses.
 */
public class AppConfig {
    private static AppConfig instance;

    public int screenWidth;
    public int screenHeight;
    public Typeface typeface, textTypeface, buttonTypeface, titleTypeface, sizeTypeface;
    public String baseUrl;
    public String dataUrl;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /* Shows an ad in the bar, drawn from the given ad layout */
    public void loadAd(Context context, FrameLayout adBar, int adLayout) {
        LayoutInflater.from(context).inflate(adLayout, adBar, true);
    }

    /* Address of a pack's n-th sticker, beside the zip that DownloadTask fetches */
    public String getPreviewUrl(String identifier, int n) {
        // No slash is put between baseUrl and identifier, so baseUrl must end in one: "hearts" and
        // 2 give baseUrl + "hearts/2.webp".
        return baseUrl + identifier + "/" + n + ".webp";
    }
}
