/*
 * Drives MainActivity end to end under Robolectric against StickerServer on a real local port.
 * Before each test the server starts and Glide is rebuilt with an empty disk cache; start() then
 * builds the activity and polls until the list has rows or a toast appears. Tests cover the
 * listing with its ad row, a server that is down, downloading and opening a pack, opening a pack
 * already on disk, a failed download and the share dialog's two buttons. Every request path lands
 * in requests, so tests can tell what was fetched, and waitFor is how background work gets to
 * finish.
 */
package com.elrivik.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrivik.dialog.LoadingDialog;
import com.elrivik.dialog.ShareDialog;
import com.elrivik.letters.whatsapp.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StickerServer;
import view.CircularBar;

/** The app's jobs, run through MainActivity against the stand-in sticker server on stubs/packs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    HttpServer server;
    /**
     * Written by the server's threads and read by the test thread, hence a thread-safe list.
     */
    List<String> requests = new CopyOnWriteArrayList<>();
    MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // StickerServer.PORT matches the address CoreRulesTest decrypts from update.json.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", StickerServer.PORT), 0);
        StickerServer handler = new StickerServer(new File("stubs/packs"));
        // The path is recorded before handling, so a request counts even when the handler answers
        // 404.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            handler.handle(exchange);
        });
        server.start();
        // a new Glide with an empty disk cache each test, as on a fresh install
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // Glide's clearDiskCache may not run on the main thread, so it runs on its own thread and
        // the test waits for it with join.
        Thread clearDisk = new Thread(Glide.get(RuntimeEnvironment.getApplication())::clearDiskCache);
        clearDisk.start();
        clearDisk.join();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 400 times, each 10 ms of real sleep for worker threads plus 20 ms of main-looper
     * time for what they posted, about 4 seconds in all; the last assert fails the test if the
     * condition never held.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.call());
    }

    RecyclerView start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        RecyclerView list = activity.recyclerView;
        // Either outcome of UpdateTask ends the wait: rows on success, the network-error toast on
        // failure.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || ShadowToast.getLatestToast() != null);
        return list;
    }

    View row(RecyclerView list, int position) throws Exception {
        // A holder exists only for rows bound on screen, so the row is scrolled to and then
        // awaited.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePacksWithAnAdRowBeforeTheSixth() throws Exception {
        RecyclerView list = start();
        // Seven packs in stubs/packs plus the ad entry before the sixth make 8 rows.
        assertEquals(8, list.getAdapter().getItemCount());
        for (int n = 1; n <= 4; n++) {
            // The first pack's four previews are requested by path, /animals/1.webp to
            // /animals/4.webp, as getPreviewUrl builds them.
            String preview = "/animals/" + n + ".webp";
            waitFor(() -> requests.contains(preview));
        }
        String[] packs = {"animals", "flowers", "food", "hearts", "letters", null, "smiles", "stars"};
        for (int i = 0; i < packs.length; i++) {
            View row = row(list, i);
            // Only the ad row shows its adbar; pack rows keep it hidden.
            assertEquals(packs[i] == null, row.findViewById(R.id.adbar).getVisibility() == View.VISIBLE);
            if (packs[i] == null) {
                TextView ad = (TextView) ((ViewGroup) row.findViewById(R.id.adbar)).getChildAt(0);
                assertEquals(activity.getString(R.string.ad), ad.getText().toString());
            } else {
                assertEquals(packs[i], text(row, R.id.title));
                // letters is the one pack with six stickers; all others hold four.
                assertEquals(packs[i].equals("letters") ? " - 6 stickers" : " - 4 stickers", text(row, R.id.size));
            }
        }
    }

    @Test
    public void serverDownShowsAMessageAndAnEmptyList() throws Exception {
        // Stopped before the activity starts, so UpdateTask's request fails and onError toasts
        // with no dialog to dismiss.
        server.stop(0);
        RecyclerView list = start();
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /* Taps a row; the full-screen ad closes at once and message 123 opens the pack */
    void tap(RecyclerView list, int position) throws Exception {
        row(list, position).findViewById(R.id.main_linear).performClick();
        // Runs what the ad's close posted to the main looper, so openPack has run by the time tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingAPackDownloadsItAndShowsItsGrid() throws Exception {
        RecyclerView list = start();
        // Row 3 is hearts, not on disk, so a LoadingDialog opens and /hearts/hearts.zip is
        // fetched.
        tap(list, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        waitFor(() -> !dialog.isShowing());
        assertTrue(requests.contains("/hearts/hearts.zip"));
        Field sweep = CircularBar.class.getDeclaredField("sweepAngle");
        sweep.setAccessible(true);
        // A finished download leaves the progress ring at 360 degrees, read from CircularBar's
        // private sweepAngle.
        assertEquals(360f, sweep.getFloat(dialog.findViewById(R.id.circleProgressBar1)), 0f);
        String[] files = new File(activity.getFilesDir(), "stickerpacks/hearts").list();
        Arrays.sort(files);
        assertEquals("[1.webp, 2.webp, 3.webp, 4.webp]", Arrays.toString(files));
        // No hearts.zip is left in stickerpacks after unpacking.
        assertFalse(new File(activity.getFilesDir(), "stickerpacks/hearts.zip").exists());
        // onComplete found 1.webp and marked the list entry, so a second tap would skip the
        // download.
        assertTrue(activity.stickers.get(3).isDownloaded());
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, list.getAdapter().getItemCount());
        // Back reattaches mainAdapter, showing all 8 rows again.
        activity.onBackPressed();
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void aPackOnDiskIsMarkedDownloadedAndOpensWithoutDownload() throws Exception {
        File pack = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickerpacks/stars");
        pack.mkdirs();
        // Two empty files are enough: the parser marks stars (row 7) downloaded, while smiles (row
        // 6) stays not downloaded.
        new FileOutputStream(new File(pack, "1.webp")).close();
        new FileOutputStream(new File(pack, "2.webp")).close();
        RecyclerView list = start();
        assertTrue(activity.stickers.get(7).isDownloaded());
        assertFalse(activity.stickers.get(6).isDownloaded());
        tap(list, 7);
        // No dialog at all means openPack never made a LoadingDialog.
        assertNull(ShadowDialog.getLatestDialog());
        // The grid lists both files of the folder, fetched from nowhere.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(requests.contains("/stars/stars.zip"));
    }

    @Test
    public void aFailedDownloadShowsAMessageAndKeepsTheList() throws Exception {
        RecyclerView list = start();
        // Stopped after the list loaded, so only the zip request fails.
        server.stop(0);
        tap(list, 0);
        // onError dismisses the LoadingDialog and toasts; the entry stays not downloaded and the
        // list keeps its 8 rows.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.stickers.get(0).isDownloaded());
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void aStickerOpensItsDialogWhoseButtonsShareAndSetIt() throws Exception {
        RecyclerView list = start();
        tap(list, 1);
        // Opening flowers downloads it first; the grid then holds its four stickers.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Cell 1 is the second file in sorted order, 2.webp.
        Uri file = Uri.fromFile(new File(activity.getFilesDir(), "stickerpacks/flowers/2.webp"));
        String[] buttons = {"dp", "share"};
        for (String button : buttons) {
            View cell = row(list, 1);
            cell.findViewById(R.id.image).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ShareDialog);
            ImageView image = (ImageView) dialog.findViewById(R.id.image);
            // The image loads asynchronously, so the test waits for a drawable before pressing a
            // button.
            waitFor(() -> image.getDrawable() != null);
            dialog.findViewById(button.equals("dp") ? R.id.dp : R.id.share).performClick();
            // Either button closes the dialog before the chooser starts.
            assertFalse(dialog.isShowing());
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            // The started intent is the chooser; the intent built by MainActivity sits in its
            // EXTRA_INTENT.
            Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            if (button.equals("dp")) {
                assertEquals(Intent.ACTION_ATTACH_DATA, intent.getAction());
                assertEquals(file, intent.getData());
            } else {
                assertEquals(Intent.ACTION_SEND, intent.getAction());
                assertEquals(file, intent.getParcelableExtra(Intent.EXTRA_STREAM));
            }
            assertEquals("image/*", intent.getType());
        }
    }
}
