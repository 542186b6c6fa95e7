package com.game.platform.canvas;

import android.media.MediaPlayer;

import com.melleZa.blackSMA.canvas.ResourceLoader;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Creates sound players for sound files in assets.
 */
public final class PlayerFactory {
    /**
     * The sound at the asset path in the builder, prepared. MediaPlayer plays files, so the sound
     * is first copied into the app's files under the path with '/' turned into '_'.
     */
    public static SoundPlayer createPlayer(StringBuilder path) throws Exception {
        // The asset path becomes a flat file name: "sfx/hit.ogg" is copied to "sfx_hit.ogg".
        File file = ResourceLoader.getFile(path.toString().replace('/', '_'));
        InputStream in = ResourceLoader.openStream(path.toString());
        // REPLACE_EXISTING lets a later load overwrite a copy left by an earlier one.
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(file.getPath());
        // prepare runs synchronously, so the returned player can start at once.
        player.prepare();
        return new SoundPlayer(player);
    }
}
