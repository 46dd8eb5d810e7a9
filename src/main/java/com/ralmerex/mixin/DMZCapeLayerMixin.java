/*
 * Hides capes on workshop armor whose template does not come with one. After getArmorItemForBone
 * picks the stack for a cape bone, a workshop stack whose WorkshopTemplate is outside the listed
 * set is swapped for null. Stacks of other items pass through unchanged.
 */
package com.ralmerex.mixin;

import com.ralmerex.item.WorkshopArmorItem;
import com.dragonminez.client.render.layer.DMZCapeLayer;

import java.util.Set;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.cache.object.GeoBone;

@Mixin(value = DMZCapeLayer.class, remap = false)
public abstract class DMZCapeLayerMixin {

    // Workshop templates that come with a cape; all others get no cape rendered.
    private static final Set<String> RALMEREX$CAPE_TEMPLATES = Set.of(
            "evil_buu",
            "gamma1",
            "gamma2",
            "great_saiyaman",
            "great_saiyaman_2",
            "king_vegeta",
            "majin_buu",
            "piccolo",
            "subaru_natsuki_arc6"
    );

    /**
     * The injection sits at RETURN so the original lookup still runs and its result can be
     * inspected. For example, a "piccolo" stack is kept, whereas a "goku" template gets null.
     */
    @Inject(method = "getArmorItemForBone(Lsoftware/bernie/geckolib/cache/object/GeoBone;Lnet/minecraft/client/player/AbstractClientPlayer;)Lnet/minecraft/world/item/ItemStack;", at = @At("RETURN"), cancellable = true)
    private void ralmerex$filterWorkshopCapeTemplates(GeoBone bone, AbstractClientPlayer player, CallbackInfoReturnable<ItemStack> cir) {
        ItemStack armor = cir.getReturnValue();
        if (armor == null || armor.m_41619_() || !(armor.m_41720_() instanceof WorkshopArmorItem)) {
            return;
        }

        String template = armor.m_41784_().m_128461_("WorkshopTemplate");
        if (!RALMEREX$CAPE_TEMPLATES.contains(template)) {
            cir.setReturnValue(null);
        }
    }
}
