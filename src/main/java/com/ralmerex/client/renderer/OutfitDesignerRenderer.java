/*
 * Draws OutfitDesignerEntity through GeckoLib's GeoEntityRenderer by pairing it with a fresh
 * OutfitDesignerModel, and sets the inherited field f_114477_ to 0.35 when the renderer is built.
 */
package com.ralmerex.client.renderer;

import com.ralmerex.client.model.OutfitDesignerModel;
import com.ralmerex.entity.OutfitDesignerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renderer for the Bulma Outfit Designer
 */
public class OutfitDesignerRenderer extends GeoEntityRenderer<OutfitDesignerEntity> {
    public OutfitDesignerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OutfitDesignerModel());
        // Shadow radius
        f_114477_ = 0.35f;
    }
}
