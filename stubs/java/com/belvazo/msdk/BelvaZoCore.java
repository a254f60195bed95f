package com.belvazo.msdk;

/**
 * Stand-in for the BelvaZo host SDK's core singleton: not the real library.
 */
public class BelvaZoCore extends BaseBelvaZoCore {

    private static BelvaZoCore instance;

    public static BelvaZoCore getInstance() {
        if (instance == null) {
            instance = new BelvaZoCore();
        }
        return instance;
    }
}
