package com.albedor.engine.addin;

/**
 * Factory of the add-in table: slot i holds an instance of addinTypes[i] (null leaves it empty).
 */
public class AddinRegistry {
    protected Class<?>[] addinTypes;

    public Addin[] createAddins() {
        Addin[] addins = new Addin[addinTypes.length];
        for (int i = 0; i < addins.length; i++) {
            if (addinTypes[i] != null) {
                try {
                    // Each type needs a no-argument constructor; one failure aborts the whole
                    // table.
                    addins[i] = (Addin) addinTypes[i].getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return addins;
    }

    /**
     * Call before attach; empty slots are skipped.
     */
    public void initAddins(Addin[] addins) {
        for (int i = 0; i < addins.length; i++) {
            if (addins[i] != null) {
                addins[i].init();
            }
        }
    }
}
