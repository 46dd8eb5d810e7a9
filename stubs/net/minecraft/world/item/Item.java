// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;

public class Item {
    String description = "";

    public Item(Properties properties) {
    }

    public Component m_41466_() {
        return Component.m_237113_(description);
    }

    /** Forge's IForgeItem hook: null keeps the material's own texture. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    public static class Properties {
        /**
         * Ignored; the game caps stacks at it.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
