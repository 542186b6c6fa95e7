/*
 * Maps a store name and record id to a file found through ResourceLoader. open only keeps the
 * name, so nothing on disk changes until a record is checked, read, written or deleted. Store
 * "save" with id 3 is the path "recordsave/3", with no separator between "record" and the name.
 */
package com.albedor.platform.canvas;

import com.melleZa.blackSMA.canvas.ResourceLoader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Numbered records in the app's own storage: record id of the store named name is the file
 * "record" + name + "/" + id.
 */
public class RecordStore {
    private final String name;

    private RecordStore(String name) {
        this.name = name;
    }

    public static RecordStore open(String name) {
        return new RecordStore(name);
    }

    private File getFile(int id) {
        return ResourceLoader.getFile("record" + name + "/" + id);
    }

    public boolean exists(int id) {
        return getFile(id).exists();
    }

    /**
     * A false result from File.delete becomes a FileNotFoundException, and this includes a record
     * that does not exist.
     */
    public void delete(int id) throws Exception {
        if (!getFile(id).delete()) {
            throw new FileNotFoundException("record " + id);
        }
    }

    public DataInputStream read(int id) throws IOException {
        return new DataInputStream(new FileInputStream(getFile(id)));
    }

    public DataOutputStream write(int id) throws IOException {
        File file = getFile(id);
        // The store's directory is created first, because FileOutputStream cannot create a missing
        // parent directory.
        file.getParentFile().mkdirs();
        return new DataOutputStream(new FileOutputStream(file));
    }
}
