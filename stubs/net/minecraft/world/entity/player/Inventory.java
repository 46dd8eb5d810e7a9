// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** Slots 0-35 are the main inventory, 36-39 the armour (feet to head), 40 the off hand. */
public class Inventory {
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory() {
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    public int m_6643_() {
        return slots.length;
    }

    public ItemStack m_8020_(int slot) {
        return slots[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    /** Puts the stack in the first empty main slot; false when none is free. */
    public boolean m_36054_(ItemStack stack) {
        // Skips merging into matching stacks, unlike the game.
        for (int i = 0; i < 36; i++) {
            if (slots[i].m_41619_()) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }

    /** The game counts changes here to resend the inventory; nothing here listens. */
    public void m_6596_() {
    }
}
