// Stand-in for libGDX: a texture read from a PNG file; only its size is taken, draws are recorded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

import java.nio.ByteBuffer;

public class Texture {
    public enum TextureFilter {
        Linear
    }

    private final String path;
    private final int width;
    private final int height;

    /**
     * Only the size is read here; libGDX decodes and uploads the pixels.
     */
    public Texture(Gdx.FileHandle file) {
        path = file.path;
        // A PNG's width and height are the first two fields of its header chunk, at bytes 16 and 20.
        ByteBuffer header = ByteBuffer.wrap(file.readBytes());
        width = header.getInt(16);
        height = header.getInt(20);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Filtering only matters when pixels are drawn. */
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    /** Nothing is held to release. */
    public void dispose() {
    }

    @Override
    public String toString() {
        return path;
    }
}
