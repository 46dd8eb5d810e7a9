// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.client.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class ArmorTextureResolver {
    /** The armour's own texture beside its model: layer 2 for legs, else 1. */
    public static ResourceLocation resolve(String modelPath, String animationPath, EquipmentSlot slot, ItemStack stack) {
        return ResourceLocation.fromNamespaceAndPath("dragonminez", "textures/armor/" + modelPath + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png");
    }
}
