// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int index) {
        // Out of range throws here; the game gives an empty compound.
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
