// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.client.model;

public class DMZPlayerModel {
    /** The chest bone's scale on each axis: the same on all three here. */
    public static float[] computeBoobAxisScale(float scale) {
        return new float[] { scale, scale, scale };
    }
}
