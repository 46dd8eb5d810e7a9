// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

/** The armour slots come first, in the order of the inventory's armour slots. */
public enum EquipmentSlot {
    /**
     * The game declares the hands first, so ordinals differ.
     */
    FEET, LEGS, CHEST, HEAD, MAINHAND, OFFHAND
}
