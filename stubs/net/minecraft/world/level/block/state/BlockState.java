// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state;

public class BlockState {
    private final boolean air;

    public BlockState(boolean air) {
        this.air = air;
    }

    public boolean m_60795_() {
        return air;
    }
}
