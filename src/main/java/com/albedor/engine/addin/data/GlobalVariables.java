package com.albedor.engine.addin.data;

/**
 * A node of global int variables. Its type says when load resets them to their initial values:
 * 1 and 4 on a new game, 2 and 5 on every scene load, 3 (super-system variables) when the
 * super-system record changes.
 */
public class GlobalVariables extends GlobalNode {
    private final byte type;
    private final int[] initialValues;
    private final int[] values;

    public GlobalVariables(byte type, int[] initialValues) {
        this.type = type;
        this.initialValues = initialValues;
        // Kept as a copy so load can restore the initial values after scripts change values.
        this.values = initialValues.clone();
    }

    public byte getType() {
        return type;
    }

    public void load() {
        System.arraycopy(initialValues, 0, values, 0, values.length);
    }

    /**
     * The live array: writes through it change the variables until the next load.
     */
    public int[] getValues() {
        return values;
    }
}
