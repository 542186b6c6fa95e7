// Stand-in for libGDX: its global modules, and the list of what the stand-in renderer was asked to draw.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Gdx {
    public static GraphicsModule graphics;
    public static FilesModule files;
    public static GL gl;

    /** Every draw, scissor and blend switch in order; the Android backend clears it at each frame. */
    public static final List<String> drawn = new ArrayList<>();

    public static void record(String format, Object... args) {
        drawn.add(String.format(Locale.ROOT, format, args));
    }

    public static class GraphicsModule {
        private final int width;
        private final int height;

        public GraphicsModule(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class FilesModule {
        private final AssetManager assets;

        public FilesModule(AssetManager assets) {
            this.assets = assets;
        }

        /** An internal file: a path in the app's assets. */
        public FileHandle internal(String path) {
            return new FileHandle(assets, path);
        }
    }

    public static class FileHandle {
        private final AssetManager assets;
        public final String path;

        FileHandle(AssetManager assets, String path) {
            this.assets = assets;
            this.path = path;
        }

        public byte[] readBytes() {
            try (InputStream in = assets.open(path)) {
                return in.readAllBytes();
            } catch (IOException e) {
                // libGDX throws GdxRuntimeException here.
                throw new RuntimeException("Couldn't read " + path, e);
            }
        }
    }

    public static class GL {
        /**
         * Recorded only; libGDX calls OpenGL.
         */
        public void glScissor(int x, int y, int width, int height) {
            record("scissor %d,%d %dx%d", x, y, width, height);
        }

        public void glEnable(int cap) {
            record("enable %d", cap);
        }

        public void glDisable(int cap) {
            record("disable %d", cap);
        }
    }
}
