/*
 * Applies the workshop texture to first-person armor. Each ArmorTextureResolver.resolve call
 * inside renderDbzArmor is redirected. A stack holding a WorkshopArmorItem gets
 * WorkshopTextureManager's texture for its WorkshopTemplate, or for "goku" when the template is
 * missing or blank. Every other stack goes to the original resolver with the same arguments.
 */
package com.ralmerex.mixin;

import com.ralmerex.client.WorkshopTextureManager;
import com.ralmerex.item.WorkshopArmorItem;
import com.dragonminez.client.render.DMZRenderHand;
import com.dragonminez.client.util.ArmorTextureResolver;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = DMZRenderHand.class, remap = false)
public abstract class DMZRenderHandMixin {

    @Redirect(
            method = "renderDbzArmor",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/dragonminez/client/util/ArmorTextureResolver;resolve(Ljava/lang/String;Ljava/lang/String;Lnet/minecraft/world/entity/EquipmentSlot;Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/resources/ResourceLocation;"
            )
    )
    private ResourceLocation ralmerex$resolveFirstPersonArmorTexture(String modelPath, String animationPath, EquipmentSlot slot, ItemStack stack) {
        if (stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof WorkshopArmorItem)) {
            return ArmorTextureResolver.resolve(modelPath, animationPath, slot, stack);
        }

        String template = stack.m_41784_().m_128461_("WorkshopTemplate");
        if (template == null || template.isBlank()) {
            template = "goku";
        }
        // Unlike the other workshop hooks, which always pass the chest slot, this passes through
        // the slot received from the call, so each armor piece resolves for its own slot.
        return WorkshopTextureManager.resolveWorkshopTexture(template, slot, stack);
    }
}
