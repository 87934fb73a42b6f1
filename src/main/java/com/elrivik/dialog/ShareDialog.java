/*
 * Previews an image file and offers two actions on it, reporting the user's choice through
 * ShareListener. The caller passes a path to loadImage, which stores it and loads the file into
 * the preview with Glide; either button then closes the dialog and hands that stored path to the
 * matching listener method. Layout sizes are scaled from a 720 by 1280 reference screen.
 */
package com.elrivik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.elrivik.common.AppConfig;
import com.elrivik.letters.whatsapp.R;

import java.io.File;

public class ShareDialog extends Dialog implements View.OnClickListener {
    Button dpButton,shareButton;
    ImageView imageView;
    String filePath;
    AppConfig config = AppConfig.getInstance();
    Context context;

    /**
     * Callbacks receive whatever path was last given to loadImage, or null if it was never called.
     */
    public interface ShareListener{
        public void onPrimaryAction(String path);
        public void onShareAction(String path);
    }
    ShareListener listener;

    public ShareDialog(Context context,ShareListener listener) {
        super(context, R.style.DIalogtheme);
        this.context = context;
        // The listener is used without a null check on every click, so it must be non-null.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, on either button.
        if(v == dpButton){
            dismiss();
            listener.onPrimaryAction(filePath);
        }
        if(v == shareButton){
            dismiss();
            listener.onShareAction(filePath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view);
        imageView = findViewById(R.id.image);
        LinearLayout mainLayout = findViewById(R.id.main_linear);
        LinearLayout linearLayout = findViewById(R.id.btn_linear);

        dpButton = findViewById(R.id.dp);
        shareButton = findViewById(R.id.share);

        dpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.screenWidth*27/720);
        shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,config.screenWidth*27/720);

        dpButton.setTypeface(config.buttonTypeface);
        shareButton.setTypeface(config.buttonTypeface);

        int width_main = config.screenWidth*516/720;
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width_main, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        mainLayout.setLayoutParams(layoutParams1);

        // On a 720-pixel-wide screen the preview is 512 square inside a 516-wide container,
        // leaving 4 pixels of the container's width; the button row is 90 pixels tall on a
        // 1280-pixel screen.
        int imageWidth = config.screenWidth*512/720;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        imageView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.screenHeight*90/1280);
        linearLayout.setLayoutParams(layoutParams2);

        dpButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }

    /**
     * imageView is assigned in onCreate, so this must follow the dialog being shown.
     */
    public void loadImage(String path){
        this.filePath = path;

        Glide
                .with(context)
                .load(new File(path))
                .asBitmap()
                .into(imageView);

    }
}
