/*
 * Gives companion armor layers the same workshop texture lookup. When getDbzArmorTexture is asked
 * about a stack holding a WorkshopArmorItem, the stack's WorkshopTemplate string is resolved
 * through WorkshopTextureManager for the chest slot, with "goku" used if the string is missing or
 * blank. That texture is returned instead of the layer's own.
 */
package com.ralmerex.mixin;

import com.ralmerex.client.WorkshopTextureManager;
import com.ralmerex.item.WorkshopArmorItem;
import com.dragonminez.common.init.armor.DbzArmorTextured;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.dmzcompanions.client.renderer.layer.CompanionCustomArmorLayer", remap = false)
public abstract class CompanionCustomArmorLayerMixin {

    @Inject(method = "getDbzArmorTexture", at = @At("HEAD"), cancellable = true, require = 0)
    private void ralmerex$useWorkshopTextureOnCompanion(DbzArmorTextured armorItem, ItemStack stack, CallbackInfoReturnable<ResourceLocation> cir) {
        if (stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof WorkshopArmorItem)) {
            return;
        }

        String template = stack.m_41784_().m_128461_("WorkshopTemplate");
        if (template == null || template.isBlank()) {
            template = "goku";
        }

        cir.setReturnValue(WorkshopTextureManager.resolveWorkshopTexture(template, EquipmentSlot.CHEST, stack));
    }
}
