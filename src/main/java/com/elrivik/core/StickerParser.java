/*
 * Builds the list of sticker packs for display from a JSON response whose "data" array holds one
 * object per pack, reading identifier, name, sticker count and size from each. Every pack starts
 * as not downloaded and is marked downloaded when its first image already exists under the app's
 * files directory. Placeholder entries named sticker_ads_name are interleaved into the same list.
 */
package com.elrivik.core;

import android.content.Context;

import com.elrivik.letters.model.StickerData;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerParser {
      public static ArrayList<StickerData> parseStickers(Context context ,String result){
          ArrayList<StickerData> stickerDataArrayList = new ArrayList<>();
          try {
              JSONObject jsObject = new JSONObject(result);
              JSONArray itemArray = jsObject.getJSONArray("data");
              for (int i = 0; i < itemArray.length(); i++) {
                  // an ad placeholder entry before every fifth pack
                  if ((i % 5 == 0) && (i != 0)) {
                      // For 12 packs a placeholder goes before indices 5 and 10, giving 14
                      // entries; the placeholder reuses the marker string for identifier, name and
                      // size.
                      StickerData stickerData = new StickerData();
                      String ads = "sticker_ads_name";
                      stickerData.setIdentifier(ads);
                      stickerData.setName(ads);
                      stickerData.setStickerCount(1);
                      stickerData.setSize(ads);
                      stickerData.setDownloaded(false);
                      stickerData.setDownloading(false);
                      stickerDataArrayList.add(stickerData);
                  }
                  StickerData stickerData = new StickerData();
                  String identifier = itemArray.getJSONObject(i).getString("identifier");
                  stickerData.setIdentifier(identifier);
                  String name = itemArray.getJSONObject(i).getString("name");
                  stickerData.setName(name);
                  stickerData.setStickerCount(itemArray.getJSONObject(i).getInt("stickers"));
                  stickerData.setSize(itemArray.getJSONObject(i).getString("size"));
                  stickerData.setDownloaded(false);
                  stickerData.setDownloading(false);
                  try {
                      // Checks files/stickerpacks/<identifier>/1.webp; a failure here only leaves
                      // the pack marked not downloaded.
                      String trayImageFile = context.getFilesDir().getAbsolutePath() + File.separator + "stickerpacks" + File.separator + identifier + "/1.webp";
                      if((new File(trayImageFile).exists())) {
                          stickerData.setDownloaded(true);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  stickerDataArrayList.add(stickerData);
              }
          } catch (Exception e) {
              e.printStackTrace();
          }

          return  stickerDataArrayList;
    }
}
