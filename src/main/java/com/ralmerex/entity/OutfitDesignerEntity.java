/*
 * Defines a DBSagasEntity subtype that gets a literal name, fixed flags and no flight when built.
 * Its goal setup adds nothing, and m_6673_ returns true for every damage source. A main-hand
 * interaction on the client side runs ClientWorkshopHooks.openWorkshop, while the server side only
 * returns a result. createAttributes supplies its attribute values and getGeckolibModelName
 * supplies its model path.
 */
package com.ralmerex.entity;

import com.ralmerex.client.ClientWorkshopHooks;
import com.dragonminez.common.init.entities.sagas.DBSagasEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Bulma - The Outfit Designer
 */
public class OutfitDesignerEntity extends DBSagasEntity {

    public OutfitDesignerEntity(EntityType<? extends OutfitDesignerEntity> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237113_("OUTFIT DESIGNER"));
        this.m_20340_(true);
        this.m_21530_();
        this.setCanFly(false);
    }

    /**
     * Starts from Mob.m_21552_() and sets four attributes to 20, 0.25, 16 and 0.15.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22278_, 0.15D);
    }

    @Override
    protected void m_8099_() {
        // Intentionally registers no goals.
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Off-hand interactions return PASS at once, so only the main hand can open the workshop.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;

        // Open the workshop UI on the client player
        if (this.m_9236_().f_46443_) {
            // DistExecutor runs the supplied reference only on the client distribution, so a
            // dedicated server never loads ClientWorkshopHooks.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientWorkshopHooks::openWorkshop);
        }

        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return true; // Immune to all damage
    }

    @Override
    public String getGeckolibModelName() {
        return "entity/sagas/saga_bulma";
    }
}
