/*
 * A message attachment read from server data. Its type decides whether it is an image or a video,
 * and getThumbnailURL builds a sized preview address from previewUrl or url.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Point;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

/**
 * A file attached to a message.
 */
public class File implements Previewable {
    private String id;
    private String name;
    private String type;
    private long size;
    @Nullable
    private String url;
    @Nullable
    private String previewUrl;
    @Nullable
    private Integer width;
    @Nullable
    private Integer height;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    /**
     * The match is exact and case-sensitive, so a null type makes both isImage and isVideo false.
     */
    public boolean isImage() {
        return "image".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    public boolean isPreviewable() {
        return isImage() || isVideo();
    }

    /**
     * The preview picture for a view of the given size (the server scales it).
     */
    @Nullable
    public String getThumbnailURL(Point size) {
        // previewUrl comes before url, and when both are null the result is null.
        String base = previewUrl != null ? previewUrl : url;
        // A missing or non-positive size returns the base address with no size added.
        if (base == null || size == null || size.x <= 0 || size.y <= 0) {
            return base;
        }
        // Appends with & if a query already exists. For example, x=200 and y=100 on "a.jpg" give
        // "a.jpg?width=200&height=100".
        return base + (base.contains("?") ? "&" : "?") + "width=" + size.x + "&height=" + size.y;
    }

    @Nullable
    @Override
    public Integer getWidth() {
        return width;
    }

    @Nullable
    @Override
    public Integer getHeight() {
        return height;
    }
}
