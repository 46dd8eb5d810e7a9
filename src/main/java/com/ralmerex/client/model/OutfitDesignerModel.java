/*
 * Gives GeckoLib fixed model, texture and animation locations for the outfit designer, all in the
 * dragonminez namespace, so they resolve only when resources under that namespace are loaded. Each
 * getter ignores the entity passed in, so every outfit designer looks and animates alike.
 */
package com.ralmerex.client.model;

import com.ralmerex.entity.OutfitDesignerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class OutfitDesignerModel extends GeoModel<OutfitDesignerEntity> {
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("dragonminez", "geo/entity/sagas/saga_bulma.geo.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("dragonminez", "textures/entity/sagas/saga_bulma.png");
    /**
     * Animations come from a shared saga_base file rather than a bulma-specific one like the model
     * and texture.
     */
    private static final ResourceLocation ANIMATION =
            ResourceLocation.fromNamespaceAndPath("dragonminez", "animations/entity/sagas/saga_base.animation.json");

    @Override
    public ResourceLocation getModelResource(OutfitDesignerEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(OutfitDesignerEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(OutfitDesignerEntity animatable) {
        return ANIMATION;
    }
}
