package com.albedor.engine.record;

import com.melleZa.blackSMA.canvas.ResourceLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Data kept in the app's storage under its key (the file "record/data" + key): read back when
 * created and when the game-archive record id changes (a key may name the archive), written by
 * save.
 */
public abstract class RecordData {

    public RecordData() {
        // read and getKey run before the subclass's field initializers, which then overwrite what
        // read set. They must not rely on the subclass's own fields.
        load();
    }

    public abstract void read(DataInputStream in) throws Exception;

    public abstract void write(DataOutputStream out) throws Exception;

    protected abstract String getKey();

    private File getFile() {
        // The key is appended as is: key "1" gives "record/data1".
        return ResourceLoader.getFile("record/data" + getKey());
    }

    private void load() {
        File file = getFile();
        // A missing file leaves fields as they are. On a read error, what read already set stays.
        if (file.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                read(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void save() {
        File file = getFile();
        // FileOutputStream truncates first, so a failing write leaves a partial file.
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRecordIdChanged() {
        // Reloads over the current values without clearing them, and does nothing when the file is
        // missing.
        load();
    }

    public void dispose() {
    }
}
