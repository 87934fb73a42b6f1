/*
 * Shows a non-cancelable progress dialog with a circular bar, percentage and status text, and an
 * ad slot filled through AppConfig.loadAd. Every size is scaled from the current screen using a
 * 720-wide, 1280-tall reference, so a value like 35 means 35 pixels on a 720-pixel-wide screen.
 * The views exist only after onCreate runs, so updateProgress may be called once the dialog has
 * been shown.
 */
package com.elrivik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivik.common.AppConfig;
import com.elrivik.letters.whatsapp.R;

import view.CircularBar;

public class LoadingDialog extends Dialog {

    LinearLayout mainLayout;
    CircularBar progressBar;
    TextView percentageText,compressingText;
    FrameLayout adBar;
    AppConfig config = AppConfig.getInstance();
    Context context;
    public LoadingDialog(Context context) {
        super(context, R.style.DIalogtheme);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loader);
        // Back presses cannot close it; the caller must dismiss the dialog when the work ends.
        setCancelable(false);
        mainLayout = findViewById(R.id.main_linear);
        progressBar = findViewById(R.id.circleProgressBar1);
        percentageText = findViewById(R.id.percentage_text);
        compressingText = findViewById(R.id.compressing_text);
        adBar = findViewById(R.id.adbar);
        TextView imageText = findViewById(R.id.image_text);

        percentageText.setTypeface(config.textTypeface);
        compressingText.setTypeface(config.textTypeface);
        imageText.setTypeface(config.textTypeface);

        // Integer arithmetic truncates: on a 1080-pixel-wide screen this gives 1080*35/720 = 52
        // pixels, not 52.5.
        percentageText.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.screenWidth*35/720);
        compressingText.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.screenWidth*35/720);
        imageText.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.screenWidth*25/720);

        // Leaves 80 reference pixels of screen edge, split as the 40 per side set below; at width
        // 1080 this is 960 wide with 60-pixel margins.
        int width_main = config.screenWidth-(config.screenWidth*80/720);

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width_main, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        layoutParams1.leftMargin = layoutParams1.rightMargin = config.screenWidth*40/720;
        mainLayout.setLayoutParams(layoutParams1);

        int main_padding = config.screenWidth*7/720;
        mainLayout.setPadding(main_padding,main_padding,main_padding,main_padding);

        // The circle is 292 reference pixels square, 438 at width 1080.
        int circular_size = config.screenWidth*292/720;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(circular_size, circular_size,Gravity.CENTER);
        layoutParams.topMargin = config.screenHeight*7/1280;
        layoutParams.bottomMargin = config.screenHeight*12/1280;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setShowText(true);
        progressBar.setRoundCap(true);
        progressBar.setProgressWidth(config.screenWidth*30/720);

        progressBar.setProgressColor(context.getResources().getColor(R.color.colorPrimary));
        // Starts at 50 until the first updateProgress call replaces it.
        progressBar.setProgress(50);
        config.loadAd(context, adBar, R.layout.ads_dialog);
    }

    public void updateProgress(int progress){
        progressBar.setProgress(progress);
    }
}
