/*
 * Adapts the custom armor layer for workshop armor in two ways. getDbzArmorTexture is
 * short-circuited at its head to return the workshop texture for the stack's template. The first
 * renderRootBoneInflated call inside renderForBone is also redirected. For a female character in
 * workshop chest armor, the chest bone from the female body model is borrowed, scaled to the
 * character's setting and appended to the bone's children for that one call, then detached and
 * restored. Every other case makes the plain call.
 */
package com.ralmerex.mixin;

import com.ralmerex.client.WorkshopTextureManager;
import com.ralmerex.item.WorkshopArmorItem;
import com.dragonminez.client.model.DMZPlayerModel;
import com.dragonminez.client.render.layer.DMZCustomArmorLayer;
import com.dragonminez.common.init.armor.DbzArmorTextured;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

@Mixin(value = DMZCustomArmorLayer.class, remap = false)
public abstract class DMZCustomArmorLayerMixin {

    /**
     * This is the baked model whose "body" bone supplies the "boobas" child that is borrowed
     * during chest rendering.
     */
    @Unique
    private static final ResourceLocation RALMEREX$FEMALE_MODEL =
            ResourceLocation.fromNamespaceAndPath("dragonminez", "geo/entity/races/hbuffed_fem.geo.json");

    /**
     * This shadows the layer's own method so the redirect can still make the call it replaces. The
     * AssertionError body never runs because Mixin binds this stub to the target's method.
     */
    @Shadow
    private void renderRootBoneInflated(GeoBone bone,
                                        PoseStack poseStack,
                                        MultiBufferSource bufferSource,
                                        AbstractClientPlayer player,
                                        ResourceLocation texture,
                                        float scale,
                                        int packedLight,
                                        float yOffset) {
        throw new AssertionError();
    }

    /**
     * For workshop stacks, the resolved texture is returned and the original lookup is skipped;
     * all other stacks fall through to it.
     */
    @Inject(method = "getDbzArmorTexture", at = @At("HEAD"), cancellable = true)
    private void ralmerex$useWorkshopTexture(DbzArmorTextured armorItem, ItemStack stack, CallbackInfoReturnable<ResourceLocation> cir) {
        if (stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof WorkshopArmorItem)) {
            return;
        }

        String template = stack.m_41784_().m_128461_("WorkshopTemplate");
        if (template.isBlank()) {
            template = "goku";
        }
        cir.setReturnValue(WorkshopTextureManager.resolveWorkshopTexture(template, EquipmentSlot.CHEST, stack));
    }

    // For female characters wearing workshop armor, temporarily attaches the female model's chest bone to the body before rendering.
    @Redirect(
            method = "renderForBone(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/player/AbstractClientPlayer;Lsoftware/bernie/geckolib/cache/object/GeoBone;Lnet/minecraft/client/renderer/RenderType;Lnet/minecraft/client/renderer/MultiBufferSource;Lcom/mojang/blaze3d/vertex/VertexConsumer;FII)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/dragonminez/client/render/layer/DMZCustomArmorLayer;renderRootBoneInflated(Lsoftware/bernie/geckolib/cache/object/GeoBone;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/minecraft/client/player/AbstractClientPlayer;Lnet/minecraft/resources/ResourceLocation;FIF)V",
                    ordinal = 0
            ),
            remap = false
    )
    private void ralmerex$renderPlayerChest(DMZCustomArmorLayer<?> layer,
                                                     GeoBone bone,
                                                     PoseStack poseStack,
                                                     MultiBufferSource bufferSource,
                                                     AbstractClientPlayer player,
                                                     ResourceLocation texture,
                                                     float yOffset,
                                                     int packedLight,
                                                     float delta) {
        // The redirect receives the call's arguments in the target's order and forwards them
        // unchanged on every fallback path. Only the chest slot decides whether workshop handling
        // applies.
        ItemStack armor = player.m_6844_(EquipmentSlot.CHEST);
        if (!(armor.m_41720_() instanceof WorkshopArmorItem)) {
            renderRootBoneInflated(bone, poseStack, bufferSource, player, texture, yOffset, packedLight, delta);
            return;
        }

        // Without stats or a character there is no gender or scale to go by, so the plain call is
        // made.
        StatsData data = StatsProvider.get(StatsCapability.INSTANCE, player).orElse(null);
        if (data == null || data.getCharacter() == null) {
            renderRootBoneInflated(bone, poseStack, bufferSource, player, texture, yOffset, packedLight, delta);
            return;
        }

        com.dragonminez.common.stats.character.Character character = data.getCharacter();
        // Either a gender equal to "female" in any letter case, or body type 1, counts as female.
        boolean isFemaleCharacter = "female".equalsIgnoreCase(character.getGender()) || character.getBodyType() == 1;
        if (!isFemaleCharacter) {
            renderRootBoneInflated(bone, poseStack, bufferSource, player, texture, yOffset, packedLight, delta);
            return;
        }

        // The player's own chest child, if there is one, is hidden during the call so it does not
        // draw alongside the borrowed bone.
        GeoBone originalChestBone = bone.getChildBones().stream()
                .filter(child -> "boobas".equals(child.getName()))
                .findFirst()
                .orElse(null);

        // If the female model is not baked, or lacks a "body" bone with a "boobas" child,
        // sourceChestBone stays null and rendering falls back to the plain call.
        BakedGeoModel femaleModel = layer.getGeoModel().getBakedModel(RALMEREX$FEMALE_MODEL);
        GeoBone sourceChestBone = femaleModel == null
                ? null
                : femaleModel.getBone("body")
                .flatMap(bodyBone -> bodyBone.getChildBones().stream()
                        .filter(child -> "boobas".equals(child.getName()))
                        .findFirst())
                .orElse(null);

        if (sourceChestBone == null) {
            renderRootBoneInflated(bone, poseStack, bufferSource, player, texture, yOffset, packedLight, delta);
            return;
        }

        // Scale and visibility are saved before any change so the finally block can put both the
        // borrowed bone and the player's chest bone back exactly as they were found.
        float origScaleX = sourceChestBone.getScaleX();
        float origScaleY = sourceChestBone.getScaleY();
        float origScaleZ = sourceChestBone.getScaleZ();
        boolean origHidden = sourceChestBone.isHidden();
        boolean originalChestHidden = originalChestBone != null && originalChestBone.isHidden();
        boolean attached = false;

        try {
            if (originalChestBone != null) {
                originalChestBone.setHidden(true);
            }

            // The character's scale is clamped to 0.75–1.25 before conversion, so 2.0 becomes 1.25
            // and 0.5 becomes 0.75. The returned array supplies the X, Y and Z scales in that
            // order.
            float clamped = Math.max(0.75f, Math.min(1.25f, character.getBoobScale()));
            float[] axis = DMZPlayerModel.computeBoobAxisScale(clamped);

            sourceChestBone.setHidden(false);
            sourceChestBone.setScaleX(axis[0]);
            sourceChestBone.setScaleY(axis[1]);
            sourceChestBone.setScaleZ(axis[2]);

            bone.getChildBones().add(sourceChestBone);
            // attached is set only after the add succeeds, so the finally block removes the bone
            // only when it was actually appended to this bone's children.
            attached = true;

            renderRootBoneInflated(bone, poseStack, bufferSource, player, texture, yOffset, packedLight, delta);
        } finally {
            // finally runs even if rendering throws. It leaves the female model's bone detached
            // and both bones with their saved scale and visibility for later renders.
            if (attached) {
                bone.getChildBones().remove(sourceChestBone);
            }
            sourceChestBone.setScaleX(origScaleX);
            sourceChestBone.setScaleY(origScaleY);
            sourceChestBone.setScaleZ(origScaleZ);
            sourceChestBone.setHidden(origHidden);
            if (originalChestBone != null) {
                originalChestBone.setHidden(originalChestHidden);
            }
        }
    }
}
