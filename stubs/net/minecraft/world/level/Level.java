// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public class Level {
    public final boolean f_46443_;
    /**
     * Seeded with 0, so every level draws the same numbers.
     */
    public final RandomSource f_46441_ = new RandomSource(0L);

    protected Level(boolean clientSide) {
        f_46443_ = clientSide;
    }
}
