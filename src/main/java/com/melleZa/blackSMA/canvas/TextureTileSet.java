package com.melleZa.blackSMA.canvas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * Tile set whose sheet is an image in the assets, loaded as a texture.
 */
public class TextureTileSet extends TileSet {
    private Texture texture;

    public TextureTileSet(String assetPath) {
        // Loads the image at construction, so it must be made where libGDX's GL context is
        // current.
        texture = new Texture(Gdx.files.internal(assetPath));
        width = texture.getWidth();
        height = texture.getHeight();
    }

    public Texture getTexture() {
        return texture;
    }

    @Override
    public void dispose() {
        // Nulling the texture makes a second dispose do nothing; getTexture returns null after it.
        if (texture != null) {
            texture.dispose();
            texture = null;
        }
    }
}
