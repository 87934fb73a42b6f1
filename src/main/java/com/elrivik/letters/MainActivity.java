/*
 * Shows the server's pack list in one RecyclerView and swaps that view's layout manager and
 * adapter to a four-column sticker grid when a pack opens; back swaps the list in again.
 * UpdateTask fills the list through onUpdatesLoaded. A row tap stores selectedPack and shows the
 * full-screen ad, whose close arrives as message 123 on the main-looper handler and calls
 * openPack. openPack either shows the files already stored or runs DownloadTask behind a
 * LoadingDialog fed by onProgress, and onComplete opens the grid only if 1.webp landed in the pack
 * folder. A sticker tap opens ShareDialog, whose two buttons start a share or an attach-data
 * chooser.
 */
package com.elrivik.letters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.elrivik.common.AppConfig;
import com.elrivik.core.AdHandlerListener;
import com.elrivik.dialog.LoadingDialog;
import com.elrivik.dialog.ShareDialog;
import com.elrivik.letters.adapter.MainAdapter;
import com.elrivik.letters.adapter.StickerAdapter;
import com.elrivik.letters.loader.DownloadTask;
import com.elrivik.letters.loader.UpdateTask;
import com.elrivik.letters.model.Sticker;
import com.elrivik.letters.model.StickerData;
import com.elrivik.letters.whatsapp.R;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: lists the server's sticker packs, opens a tapped pack after the full-screen ad
 * (downloading it first where needed) and shows one sticker in the share dialog.
 */
public class MainActivity extends Activity implements UpdateTask.UpdateListener, MainAdapter.OnItemClickListener,
        DownloadTask.DownloadListener, StickerAdapter.OnStickerClickListener, ShareDialog.ShareListener {

    AppConfig config = AppConfig.getInstance();
    /**
     * The same list object is handed to MainAdapter, so onUpdatesLoaded must append into it in
     * place; a new list would leave the adapter showing the old one.
     */
    ArrayList<StickerData> stickers = new ArrayList<>();
    RecyclerView recyclerView;
    MainAdapter mainAdapter;
    InterstitialAd interstitialAd;
    LoadingDialog loadingDialog;
    /**
     * Set on each row tap and read later by openPack, packFolder, onComplete and showStickers; the
     * ad's close message carries no position, so this field is how the tap reaches them.
     */
    StickerData selectedPack;

    /* The full-screen ad's listener sends message 123 once the ad is closed */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 123) {
                openPack();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These shared settings are written before MainAdapter is made, so anything that reads
        // AppConfig while rows are bound finds them set.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        config.screenWidth = metrics.widthPixels;
        config.screenHeight = metrics.heightPixels;
        config.typeface = config.textTypeface = config.buttonTypeface = config.sizeTypeface = Typeface.DEFAULT;
        config.titleTypeface = Typeface.DEFAULT_BOLD;

        mainAdapter = new MainAdapter(this, stickers, this);
        recyclerView = new RecyclerView(this);
        showList();
        setContentView(recyclerView);
        // The ad gets the handler, so its close comes back to the main looper as message 123
        // instead of calling openPack directly.
        interstitialAd = new InterstitialAd(new AdHandlerListener(this, handler));
        // Started last, after mainAdapter is attached, since its result appends to stickers and
        // notifies that adapter.
        new UpdateTask(this, this).execute();
    }

    /**
     * Used both at start and on back from a grid; because it always reattaches the same
     * mainAdapter, the loaded packs stay and onBackPressed can tell the list is showing by
     * comparing adapters.
     */
    void showList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mainAdapter);
    }

    @Override
    public void onUpdatesLoaded(ArrayList<StickerData> stickerData) {
        // Appends rather than replaces, so a second call would list every pack twice.
        stickers.addAll(stickerData);
        mainAdapter.notifyDataSetChanged();
    }

    /* UpdateTask's or DownloadTask's failure */
    @Override
    public void onError() {
        // Null when UpdateTask fails before any download was started; after a failed download it
        // closes that download's dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        // Nothing opens yet: openPack runs once the ad reports closed, through message 123.
        selectedPack = stickers.get(position);
        interstitialAd.show();
    }

    void openPack() {
        // downloaded is set by the parser when the pack's folder already holds files, or by
        // onComplete, so such a pack opens with no request and no dialog.
        if (selectedPack.isDownloaded()) {
            showStickers();
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The identifier names both the zip to fetch and, through packFolder, the folder that
            // onComplete and showStickers read.
            new DownloadTask(this, selectedPack.getIdentifier(), this).execute();
        }
    }

    File packFolder() {
        // For identifier "hearts" this is <filesDir>/stickerpacks/hearts, where the tests find the
        // unpacked stickers.
        return new File(getFilesDir(), "stickerpacks" + File.separator + selectedPack.getIdentifier());
    }

    @Override
    public void onProgress(int progress) {
        // Reached only from DownloadTask, which openPack starts right after setting loadingDialog.
        loadingDialog.updateProgress(progress);
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
        // A completed task that left no 1.webp (an empty or different zip) keeps the pack not
        // downloaded and the list on screen, with only the dialog gone.
        if (new File(packFolder(), "1.webp").exists()) {
            selectedPack.setDownloaded(true);
            showStickers();
        }
    }

    void showStickers() {
        // Every file in the folder becomes a sticker, sorted as text, so 10.webp would come before
        // 2.webp.
        String[] names = packFolder().list();
        Arrays.sort(names);
        ArrayList<Sticker> packStickers = new ArrayList<>();
        for (String name : names) {
            packStickers.add(new Sticker(name));
        }
        // Same RecyclerView with a new manager and adapter; onBackPressed restores the list
        // because this adapter is not mainAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new StickerAdapter(this, packStickers, selectedPack.getIdentifier(), this));
    }

    @Override
    public void onBackPressed() {
        // Any adapter other than mainAdapter means a grid is showing, so back returns to the list
        // instead of closing the activity.
        if (recyclerView.getAdapter() != mainAdapter) {
            showList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStickerClick(String imagePath) {
        ShareDialog shareDialog = new ShareDialog(this, this);
        shareDialog.show();
        shareDialog.loadImage(imagePath);
    }

    @Override
    public void onShareAction(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void onPrimaryAction(String path) {
        // ACTION_ATTACH_DATA asks the chosen app to use the image as one of its own, such as a
        // contact photo; unlike sharing, the file goes in the data field rather than EXTRA_STREAM.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        startActivity(Intent.createChooser(intent, getString(R.string.dp)));
    }
}
