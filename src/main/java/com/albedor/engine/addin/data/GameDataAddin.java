package com.albedor.engine.addin.data;

import com.albedor.engine.addin.Addin;
import com.albedor.engine.addin.text.TextAddin;

import java.util.List;

/**
 * Add-in slot 4: the game's global variables. Asset data/globals.txt holds one node per line:
 * its type, then its initial values, separated by spaces.
 */
public class GameDataAddin extends Addin {
    private GlobalNode[] globalNodes;

    @Override
    public void init() {
        List<String> lines = TextAddin.readLines("data/globals.txt");
        globalNodes = new GlobalNode[lines.size()];
        for (int i = 0; i < globalNodes.length; i++) {
            // Extra spaces are tolerated, e.g. " 3 10  0 5" gives type 3 and values {10, 0, 5}.
            String[] fields = lines.get(i).trim().split(" +");
            // A line with only a type gives an empty value array; a blank line fails in parseByte.
            int[] values = new int[fields.length - 1];
            for (int j = 0; j < values.length; j++) {
                values[j] = Integer.parseInt(fields[j + 1]);
            }
            globalNodes[i] = new GlobalVariables(Byte.parseByte(fields[0]), values);
        }
    }

    public GlobalNode[] getGlobalNodes() {
        return globalNodes;
    }

    /**
     * Resets the super-system variables (type 3) before another super-system record is read.
     */
    public void reloadGlobals() {
        for (GlobalNode node : globalNodes) {
            // Every node must be a GlobalVariables for this cast.
            if (((GlobalVariables) node).getType() == 3) {
                ((GlobalVariables) node).load();
            }
        }
    }
}
