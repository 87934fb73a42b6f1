/*
 * Shows the stickers of one downloaded pack as images read from local storage at
 * filesDir/stickerpacks/<packName>/<imageFileName>, the folder that DownloadTask extracts a pack
 * into. Each holder sizes its image from AppConfig's screen width. Binding loads the file with
 * Glide, and a tap hands the same absolute file path to OnStickerClickListener.
 */
package com.elrivik.letters.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrivik.common.AppConfig;
import com.elrivik.letters.model.Sticker;
import com.elrivik.letters.whatsapp.R;

import java.io.File;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    List<Sticker> stickers;
    Context context;
    OnStickerClickListener listener;

    /**
     * Used as the folder name under stickerpacks when each sticker's file path is built.
     */
    String packName;
    AppConfig settings=AppConfig.getInstance();

    public StickerAdapter(Context context, List<Sticker> stickers, String packName, OnStickerClickListener listener) {
        this.context = context;
        this.stickers=stickers;
        this.packName=packName;
        this.listener=listener;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_image, parent, false);
        return new StickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, final int position) {
        // Glide loads straight from the local File. No placeholder is set, so the view stays empty
        // until the bitmap is decoded.
        Glide.with(context).load(new File(getStickerPath(context,packName,stickers.get(position).imageFileName))).asBitmap().into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is rebuilt on click from the position captured at bind time, not stored
                // on the holder.
                listener.onStickerClick(getStickerPath(context,packName,stickers.get(position).imageFileName));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Joins the parts by plain concatenation and does not check that the file exists. For packName
     * "abc" and sticker "01.webp" it yields <filesDir>/stickerpacks/abc/01.webp.
     */
    public String getStickerPath(Context context, String packName, String stickerName){
        return context.getFilesDir().getAbsolutePath()
                + File.separator
                + "stickerpacks"
                + File.separator
                + packName
                + File.separator
                + stickerName;
    }

    /**
     * Receives the absolute path of the tapped sticker file.
     */
    public interface OnStickerClickListener{
        void onStickerClick(String imagePath);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);

            // Sizes are scaled from a 720 px wide reference layout
            int imageSize = settings.screenWidth /5;
            // Example: screenWidth 1080 gives 216 px square images with 15 px margins on every
            // side, centred in their frame.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (imageSize , imageSize, Gravity.CENTER);
            layoutParams.setMargins(settings.screenWidth * 10/720, settings.screenWidth * 10/720, settings.screenWidth * 10/720, settings.screenWidth * 10/720);
            image.setLayoutParams(layoutParams);

        }

        ImageView image;
    }
}
