// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(null, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            // Always slot 0, where the game gives the selected hotbar slot.
            case MAINHAND -> inventory.m_8020_(0);
            case OFFHAND -> inventory.m_8020_(40);
            default -> inventory.m_8020_(36 + slot.ordinal());
        };
    }
}
