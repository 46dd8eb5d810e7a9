/*
 * Makes the cape renderer use a workshop texture for workshop capes. At the start of
 * getTextureLocation, a cape that is a WorkshopArmorItem has its current stack fetched by
 * reflection and its WorkshopTemplate string read. The texture WorkshopTextureManager gives for
 * that template in the chest slot is then returned in place of the renderer's own. Any other cape
 * or stack falls through to the original method.
 */
package com.ralmerex.mixin;

import com.ralmerex.client.WorkshopTextureManager;
import com.ralmerex.item.WorkshopArmorItem;
import com.dragonminez.common.init.armor.DbzArmorCapeItem;
import com.dragonminez.common.init.armor.client.render.ArmorCapeRenderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ArmorCapeRenderer.class, remap = false)
public abstract class ArmorCapeRendererMixin {

    /**
     * This is a cancellable HEAD injection: setReturnValue skips the original body, while
     * returning without calling it leaves normal rendering untouched.
     */
    @Inject(method = "getTextureLocation(Lcom/dragonminez/common/init/armor/DbzArmorCapeItem;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void ralmerex$resolveWorkshopCapeTexture(DbzArmorCapeItem cape, CallbackInfoReturnable<ResourceLocation> cir) {
        if (!(cape instanceof WorkshopArmorItem)) {
            return;
        }

        ItemStack stack = ralmerex$getCurrentStack();
        if (stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof WorkshopArmorItem)) {
            return;
        }

        String template = stack.m_41784_().m_128461_("WorkshopTemplate");
        // A missing or blank template falls back to "goku", so a workshop stack without the string
        // still gets a texture.
        if (template == null || template.isBlank()) {
            template = "goku";
        }

        cir.setReturnValue(WorkshopTextureManager.resolveWorkshopTexture(template, EquipmentSlot.CHEST, stack));
    }

    // Finds a getCurrentStack method anywhere in the renderer's class hierarchy and calls it reflectively.
    private ItemStack ralmerex$getCurrentStack() {
        // getDeclaredMethod sees only methods declared on that exact class, so the loop walks up
        // the superclasses until one declares the method or the chain ends.
        Class<?> current = this.getClass();
        while (current != null) {
            try {
                var method = current.getDeclaredMethod("getCurrentStack");
                method.setAccessible(true);
                Object result = method.invoke(this);
                // A method that returns anything other than an ItemStack, null included, ends the
                // search with f_41583_ rather than trying further superclasses.
                if (result instanceof ItemStack stack) {
                    return stack;
                }
                return ItemStack.f_41583_;
            } catch (ReflectiveOperationException ignored) {
                current = current.getSuperclass();
            }
        }
        return ItemStack.f_41583_;
    }
}
