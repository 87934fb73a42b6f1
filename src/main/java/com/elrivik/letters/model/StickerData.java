/*
 * Plain bean for one entry of StickerParser's list: the pack fields from the server reply plus the
 * downloaded flag. Ad rows are entries whose identifier is sticker_ads_name, as CoreRulesTest
 * checks.
 */
package com.elrivik.letters.model;

/**
 * One sticker pack of the server's list, or an ad placeholder entry.
 */
public class StickerData {
    private String identifier;
    private String name;
    private int stickerCount;
    private String size;
    /**
     * False until the parser finds the pack's folder on disk or MainActivity.onComplete sees
     * 1.webp.
     */
    private boolean downloaded;
    private boolean downloading;
    private boolean added;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStickerCount() {
        return stickerCount;
    }

    public void setStickerCount(int stickerCount) {
        this.stickerCount = stickerCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isAdded() {
        return added;
    }
}
