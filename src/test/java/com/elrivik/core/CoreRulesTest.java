/*
 * Checks StickerParser and CryptoUtils under Robolectric: the parser inserts an ad entry before
 * every fifth pack, copies the pack fields, marks packs already under files/stickerpacks as
 * downloaded and gives an empty list for a reply that is not JSON; CryptoUtils turns hex into
 * bytes and decrypts the bundled update.json into the local server's address.
 */
package com.elrivik.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrivik.letters.model.StickerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parserPutsAnAdEntryBeforeEveryFifthPackAndMarksPacksOnDisk() throws Exception {
        StringBuilder reply = new StringBuilder("{\"data\":[");
        for (int i = 0; i < 11; i++) {
            reply.append(i == 0 ? "" : ",").append("{\"identifier\":\"p").append(i)
                    .append("\",\"name\":\"Pack ").append(i).append("\",\"stickers\":").append(i + 3).append(",\"size\":\"10\"}");
        }
        // Only p7's folder with a 1.webp is made, and the parser is expected to count that as
        // downloaded.
        File pack = new File(context.getFilesDir(), "stickerpacks/p7");
        pack.mkdirs();
        assertTrue(new File(pack, "1.webp").createNewFile());

        ArrayList<StickerData> packs = StickerParser.parseStickers(context, reply.append("]}\n").toString());
        // Eleven packs p0 to p10 give thirteen entries: ads at 5 and 11, so p0 to p4 sit at 0 to
        // 4, p5 to p9 at 6 to 10 and p10 at 12.
        assertEquals(13, packs.size());
        for (int i = 0; i < packs.size(); i++) {
            boolean ad = i == 5 || i == 11;
            assertEquals(ad, packs.get(i).getIdentifier().equals("sticker_ads_name"));
        }
        // Index 7 is p6, one place past the first ad, with 6 + 3 = 9 stickers; p7 at index 8 is
        // the pack given a folder.
        assertEquals("Pack 6", packs.get(7).getName());
        assertEquals(9, packs.get(7).getStickerCount());
        assertTrue(packs.get(8).isDownloaded());
        assertFalse(packs.get(7).isDownloaded());
    }

    @Test
    public void parserGivesAnEmptyListForABadReply() {
        assertTrue(StickerParser.parseStickers(context, "<html>error</html>").isEmpty());
    }

    @Test
    public void cryptoTurnsTheAssetIntoTheServerAddress() throws Exception {
        // Each pair of hex digits becomes one signed byte, in either case: "ff" is -1 and "AB" is
        // -85.
        assertArrayEquals(new byte[]{0, -1, 127, -85}, CryptoUtils.hexToBytes("00ff7fAB"));
        InputStream asset = context.getAssets().open("update.json");
        // The asset's first whitespace-separated token is taken as the hex text.
        String hex = new Scanner(asset).next();
        assertEquals("http://127.0.0.1:18765/", CryptoUtils.decrypt("YourSecKey", hex));
    }
}
