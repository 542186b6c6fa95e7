package com.melleZa.io.data;

import java.io.DataInputStream;

/**
 * Something that reads its fields from a stream, in the order its writer wrote them.
 */
public interface Loadable {
    /**
     * Reads must follow the writer's field order and types, or every later field is misread.
     */
    public void load(DataInputStream is) throws Exception;
}
