/*
 * Armor piece built on DbzArmorCapeItem whose look is carried in the stack's tag. writeDesign
 * stores an outfit name, a template, four colours and an enable bitmask. getArmorTexture reads the
 * template back on the client and picks a texture through WorkshopTextureManager.
 */
package com.ralmerex.item;

import com.ralmerex.client.WorkshopTextureManager;
import com.dragonminez.common.init.armor.DbzArmorCapeItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WorkshopArmorItem extends DbzArmorCapeItem {
    public static final String TAG_TEMPLATE = "WorkshopTemplate";
    public static final String TAG_OUTFIT_NAME = "WorkshopOutfitName";
    public static final String TAG_COLORS = "WorkshopColors";
    public static final String TAG_ENABLED = "WorkshopColorEnabled";

    /**
     * The items use the "ralmerex" namespace and pass itemId through unchanged.
     */
    public WorkshopArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties, String itemId) {
        super(material, type, properties, "ralmerex", itemId);
    }

    public static void writeDesign(ItemStack stack, String outfitName, String template,
                                   boolean[] enabled, int[] colors) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(TAG_OUTFIT_NAME, outfitName);
        tag.m_128359_(TAG_TEMPLATE, template);
        // Exactly four colour slots are always written. Missing or null entries stay 0 and extras
        // past index 3 are dropped; for example, colors {a, b} is stored as {a, b, 0, 0}.
        int[] stored = new int[4];
        int mask = 0;
        for (int i = 0; i < 4; i++) {
            if (colors != null && i < colors.length) stored[i] = colors[i];
            // Slot i sets bit i, so enabled {true, false, true} gives the mask 0b101 = 5; a null
            // enabled array leaves the mask at 0.
            if (enabled != null && i < enabled.length && enabled[i]) mask |= 1 << i;
        }
        tag.m_128385_(TAG_COLORS, stored);
        tag.m_128405_(TAG_ENABLED, mask);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        String template = stack.m_41784_().m_128461_(TAG_TEMPLATE);
        // A missing or blank template falls back to goku, so stacks that never went through
        // writeDesign still pass a template name to the resolver.
        if (template == null || template.isBlank()) template = "goku";
        return WorkshopTextureManager.resolveWorkshopTexture(template, slot, stack).toString();
    }
}
