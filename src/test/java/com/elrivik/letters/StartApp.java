/*
 * Replays the comma-separated taps property against MainActivity and the local server, one step at
 * a time. Each step picks its target from the state left by the last one: back goes to a showing
 * dialog before the activity, text goes to a button in a showing dialog, and a number taps that
 * row or cell. settle lets worker threads and the main looper run between steps, and show prints
 * attached rows, dialog texts, the latest toast and started intents, then draws the window and any
 * showing dialog into numbered PNG files.
 */
package com.elrivik.letters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivik.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Runs the app as the phone would, in Robolectric, against the sticker server on this machine
 * (see README): mvn test -Dtest=StartApp -Dtaps=3,1,share
 * Each tap is the number of a row or cell of the list, "scroll" to the list's end, "back", or the
 * text of a button in the open dialog. After each step the screen is printed and saved as target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    MainActivity activity;
    /**
     * Counts PNG files across all steps, so a step that also draws a dialog uses two numbers.
     */
    int step;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        show("start");
        // With no taps property, split gives one empty string, which the loop skips, so only the
        // start screen is shown.
        for (String tap : System.getProperty("taps", "").split(",")) {
            // Read before acting, so it is the dialog left open by the previous step.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (tap.isEmpty()) {
                continue;
            } else if (tap.equals("back")) {
                // Back closes a showing dialog first, as on a phone; only with none does it reach
                // the activity and swap a grid for the list.
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            } else if (tap.equals("scroll")) {
                // Only scrolls; nothing is pressed in this step.
                activity.recyclerView.scrollToPosition(activity.recyclerView.getAdapter().getItemCount() - 1);
            } else if (dialog != null && dialog.isShowing()) {
                // While a dialog shows, any other tap text is a button label, matched ignoring
                // case, such as share.
                click(dialog.getWindow().getDecorView(), tap);
            } else {
                RecyclerView list = activity.recyclerView;
                // The row is scrolled to and settled first, since a holder exists only for bound
                // rows; text that is not a number throws NumberFormatException here.
                list.scrollToPosition(Integer.parseInt(tap));
                settle();
                // With text null, click presses the first clickable view found in the row, depth
                // first.
                click(list.findViewHolderForAdapterPosition(Integer.parseInt(tap)).itemView, null);
            }
            settle();
            show(tap);
        }
    }

    /* Clicks the first view that listens for clicks, or the one with the given text */
    boolean click(View view, String text) {
        // Hidden or gone views, and everything inside them, are never pressed.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        } else if (view.hasOnClickListeners() && (text == null || view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text))) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /* Lets the app's threads and the main looper run until no download is in progress */
    void settle() throws InterruptedException {
        // Runs at least 100 rounds, about a second of real time, then goes on as long as a
        // LoadingDialog still shows, so a download finishes before the screen is captured; nothing
        // else bounds the loop.
        for (int i = 0; i < 100 || ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    void show(String tap) throws Exception {
        System.out.println("== " + tap);
        RecyclerView list = activity.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are printed, each with its adapter position, so rows scrolled
            // off screen do not appear.
            System.out.println("  " + list.getChildAdapterPosition(list.getChildAt(i)) + ":" + describe(list.getChildAt(i)));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("  dialog:" + describe(dialogView));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  message: " + ShadowToast.getTextOfLatestToast());
        }
        // Drains every intent started since the last step; each is a chooser, so the intent inside
        // its EXTRA_INTENT is what gets printed.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent intent = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("  started: " + intent + " " + intent.getExtras());
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        for (View view : new View[]{activity.getWindow().getDecorView(), dialogView}) {
            if (view != null) {
                // With GraphicsMode NATIVE the view is really rendered, so the PNG shows actual
                // pixels at the view's size.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                // step is raised before use, so the first file is 1.png.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(screens, ++step + ".png")));
            }
        }
    }

    /* The texts and images that a view shows */
    String describe(View view) {
        // Text views give their quoted text, image views give [image] only once a drawable is set,
        // groups join their children in order, and hidden views give nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            return " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() == null ? "" : " [image]";
        }
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += describe(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
