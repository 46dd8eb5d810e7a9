// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Starts as CLIENT here; Forge sets it from the launch.
     */
    public static Dist dist = Dist.CLIENT;
}
