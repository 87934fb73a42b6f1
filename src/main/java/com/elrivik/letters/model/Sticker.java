/*
 * One sticker's file name from its pack folder; MainActivity.showStickers makes one per file.
 */
package com.elrivik.letters.model;

/**
 * One sticker of a downloaded pack: its file name inside stickerpacks/<identifier>.
 */
public class Sticker {
    public String imageFileName;

    public Sticker(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
