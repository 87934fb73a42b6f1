/*
 * Feeds a RecyclerView with one row per StickerData entry, and the entry's identifier decides
 * whether the row is a pack card or an ad slot. Each holder is inflated once, and its constructor
 * sizes the children from AppConfig's screen width and height, so those values must be set before
 * the first row is created. Binding fills in the title, the sticker count and four preview images
 * loaded through Glide from AppConfig.getPreviewUrl, and it hides the add button for packs already
 * added. A tap on a pack card passes the adapter position to the OnItemClickListener, while ad
 * rows get no click handler here.
 */
package com.elrivik.letters.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrivik.common.AppConfig;
import com.elrivik.letters.model.StickerData;
import com.elrivik.letters.whatsapp.R;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {

    /**
     * The adapter keeps the caller's list and reads it on every bind and count, so the caller must
     * not change it without notifying the adapter.
     */
    ArrayList<StickerData> stickers;
    Context context;
    OnItemClickListener listener;
    /**
     * Shared singleton that supplies the screen size, typefaces, ad loader and preview URL builder
     * to both binding and holder layout.
     */
    AppConfig settings=AppConfig.getInstance();

    public MainAdapter(Context context, ArrayList<StickerData> stickers, OnItemClickListener listener) {
        this.context = context;
        this.stickers=stickers;
        this.listener=listener;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_main, parent, false);
        return new MainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        // Placeholder entry that shows an ad instead of a sticker pack
        if (stickers.get(position).getIdentifier().equals("sticker_ads_name")) {
            // Both branches set all three views, because holders are recycled between ad rows and
            // pack rows and would otherwise keep the other kind's visibility.
            holder.adBar.setVisibility(View.VISIBLE);
            holder.mainContainer.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);
            // The ad is loaded only when the frame is still empty, so rebinding a recycled ad
            // holder does not load a second ad into it.
            if (holder.adBar.getChildCount() <= 0) {

                settings.loadAd(context, holder.adBar, R.layout.ads_list);
            }
        } else {
            holder.adBar.setVisibility(View.GONE);
            holder.mainContainer.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            holder.titleView.setText(""+stickers.get(position).getName());

            // Example: a pack with 30 stickers shows " - 30 stickers" next to its title.
            holder.sizeView.setText(" - "+stickers.get(position).getStickerCount()+" stickers");

            // Previews use indexes 1 to 4 with the pack identifier, and the placeholder stays
            // until each bitmap arrives. Glide replaces any load still pending on a recycled view.
            Glide.with(context).load(settings.getPreviewUrl(stickers.get(position).getIdentifier(),1)).asBitmap().placeholder(R.drawable.place_holder).into(holder.image1);

            Glide.with(context).load(settings.getPreviewUrl(stickers.get(position).getIdentifier(),2)).asBitmap().placeholder(R.drawable.place_holder).into(holder.image2);
            Glide.with(context).load(settings.getPreviewUrl(stickers.get(position).getIdentifier(),3)).asBitmap().placeholder(R.drawable.place_holder).into(holder.image3);
            Glide.with(context).load(settings.getPreviewUrl(stickers.get(position).getIdentifier(),4)).asBitmap().placeholder(R.drawable.place_holder).into(holder.image4);
            // INVISIBLE rather than GONE keeps the button's space, so added and not-added cards
            // keep the same layout.
            if(stickers.get(position).isAdded()){
                holder.addButton.setVisibility(View.INVISIBLE);
            }else{
                holder.addButton.setVisibility(View.VISIBLE);
            }
            // The click handler captures the position from bind time, so the caller receives the
            // index into stickers that held when the row was bound.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Implemented by the caller. It gets the index of the tapped pack row in the stickers list.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Looks up the row's views and sets their sizes and margins in pixels from AppConfig screen
     * dimensions, scaled against a 720 x 1280 reference.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);
            mainLayout=itemView.findViewById(R.id.main_linear);
            titleView = itemView.findViewById(R.id.title);

            sizeView=itemView.findViewById(R.id.size);
            addContainer=itemView.findViewById(R.id.addview);
            image1 = itemView.findViewById(R.id.image1);
            image2 = itemView.findViewById(R.id.image2);
            image3 = itemView.findViewById(R.id.image3);
            image4 = itemView.findViewById(R.id.image4);
            image5 = itemView.findViewById(R.id.image5);
            // Only four previews are bound, so the fifth image view is removed from the layout.
            image5.setVisibility(View.GONE);
            addButton=itemView.findViewById(R.id.add);

            adBar=itemView.findViewById(R.id.adbar);
            LinearLayout titleLinear=itemView.findViewById(R.id.title_linear);
            mainContainer=itemView.findViewById(R.id.mainnn);
            // Sizes are in pixels, not sp. With screenWidth 1080 the title is 1080*37/720 = 55 px
            // after integer division, and the size line is 45 px.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.screenWidth * 37/720);
            sizeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.screenWidth * 30/720);

            titleView.setTypeface(settings.titleTypeface);
            sizeView.setTypeface(settings.sizeTypeface);

            // Card height follows screen height, for example 1920*220/1280 = 330 px. The card and
            // the ad frame share one params object, so ad rows come out the same size as cards.
            int heightCard = settings.screenHeight * 220/1280;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT , heightCard);
            layoutParams.setMargins(settings.screenWidth * 15/720, settings.screenWidth * 7/720, settings.screenWidth * 15/720, settings.screenWidth * 7/720);
            mainLayout.setLayoutParams(layoutParams);
            adBar.setLayoutParams(layoutParams);

            // Thumbnails are square and sized from height, not width: 1920*110/1280 = 165 px.
            // Their horizontal margins come from width.
            int widthThumb = settings.screenHeight * 110/1280;
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams
                    (widthThumb, widthThumb);
            layoutParams1.setMargins(settings.screenWidth * 7/720, 0, settings.screenWidth * 7/720, 0);
            image1.setLayoutParams(layoutParams1);
            image2.setLayoutParams(layoutParams1);
            image3.setLayoutParams(layoutParams1);
            image4.setLayoutParams(layoutParams1);

            // The add button is square, for example 1920*60/1280 = 90 px.
            int widthadd = settings.screenHeight * 60/1280;
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams
                    (widthadd, widthadd);
            layoutParams2.setMargins(settings.screenWidth * 15/720, 0, settings.screenWidth * 15/720, 0);
            addButton.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.setMargins(settings.screenWidth * 8/720, settings.screenWidth * 20/720, 0, 0);
            addContainer.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams4.setMargins(settings.screenWidth * 15/720, settings.screenWidth * 10/720, settings.screenWidth * 15/720, settings.screenWidth * 10/720);
            titleLinear.setLayoutParams(layoutParams4);

            // Weight 1 lets the content container take the space left over in its LinearLayout
            // parent.
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            layoutParams5.setMargins(0, 0, 0, settings.screenWidth * 15/720);
            mainContainer.setLayoutParams(layoutParams5);


        }

        LinearLayout mainLayout, mainContainer;
        ImageView image1, image2, image3, image4, image5, addButton;
        TextView titleView, sizeView;
        LinearLayout addContainer;
        FrameLayout adBar;
    }
}
