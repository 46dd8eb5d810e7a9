package com.ralmerex.client;

import com.ralmerex.RalmeRex;
import com.ralmerex.item.WorkshopArmorItem;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Resolves the texture of a workshop piece: the template's base texture, or, once colours are
 * enabled, a copy of it with the template's material overlays tinted by the chosen colours.
 */
@OnlyIn(Dist.CLIENT)
public final class WorkshopTextureManager {
    /**
     * Each tinted texture is baked once, on first use, and kept by the texture manager.
     */
    private static final Set<ResourceLocation> BAKED = new HashSet<>();

    private WorkshopTextureManager() {
    }

    public static ResourceLocation resolveWorkshopTexture(String template, EquipmentSlot slot, ItemStack stack) {
        // Leggings use the second layer, as vanilla armour does.
        String layer = template + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1);
        ResourceLocation base = new ResourceLocation(RalmeRex.MOD_ID, "textures/armor/workshop/" + layer + ".png");
        CompoundTag tag = stack.m_41783_();
        // Bit m of the mask is set when material m's colour is enabled. A missing tag or a zero
        // mask uses the base texture untouched.
        int mask = tag == null ? 0 : tag.m_128451_(WorkshopArmorItem.TAG_ENABLED);
        if (mask == 0) {
            return base;
        }

        // The array is padded with zeros, or cut, to exactly four colours, so the id below always
        // names four.
        int[] colors = Arrays.copyOf(tag.m_128465_(WorkshopArmorItem.TAG_COLORS), 4);
        // The id holds layer, mask and all four colours, so a change to any of them yields a new
        // texture. Example: "workshop/goku_layer_1_1_00ff80_000000_000000_000000".
        StringBuilder id = new StringBuilder("workshop/").append(layer).append('_').append(mask);
        for (int color : colors) {
            // Masked to 24 bits and written in lower case, since resource paths must be lower
            // case.
            id.append('_').append(String.format("%06x", color & 0xFFFFFF));
        }
        ResourceLocation baked = new ResourceLocation(RalmeRex.MOD_ID, id.toString());
        // The id is marked before baking, so a bake that registers nothing is not tried again.
        if (BAKED.add(baked)) {
            bake(base, layer, mask, colors, baked);
        }
        return baked;
    }

    /**
     * Paints each enabled material's overlay, where the template ships one, over the base: every
     * non-transparent overlay pixel, its channels multiplied by the chosen colour's (x c / 255).
     * A template with no base texture gets nothing registered, and shows as a missing texture.
     */
    private static void bake(ResourceLocation base, String layer, int mask, int[] colors, ResourceLocation baked) {
        Minecraft minecraft = Minecraft.m_91087_();
        ResourceManager resources = minecraft.m_91098_();
        Optional<Resource> baseResource = resources.m_213713_(base);
        if (baseResource.isEmpty()) return;
        NativeImage image = read(baseResource.get());
        for (int m = 0; m < colors.length; m++) {
            // Material m is skipped unless bit m is set. A mask of 0b10 tints only material 1.
            if ((mask & 1 << m) == 0) continue;
            Optional<Resource> overlayResource = resources.m_213713_(
                    new ResourceLocation(RalmeRex.MOD_ID, "textures/armor/workshop/" + layer + "_material_" + m + ".png"));
            if (overlayResource.isEmpty()) continue;
            NativeImage overlay = read(overlayResource.get());
            // Chosen colours are 0xRRGGBB.
            int red = colors[m] >> 16 & 0xFF;
            int green = colors[m] >> 8 & 0xFF;
            int blue = colors[m] & 0xFF;
            // Only the area both images cover is painted; the rest of a larger overlay is ignored.
            for (int y = 0; y < Math.min(image.m_85084_(), overlay.m_85084_()); y++) {
                for (int x = 0; x < Math.min(image.m_84982_(), overlay.m_84982_()); x++) {
                    // Pixels are packed ABGR.
                    int pixel = overlay.m_84985_(x, y);
                    // A fully transparent overlay pixel leaves the base pixel as it was.
                    if (pixel >>> 24 == 0) continue;
                    // Overlay alpha is kept. Example: grey 0xFF808080 under colour 0x00FF80 gives
                    // 0xFF408000, because 0x80 * 128 / 255 = 0x40.
                    image.m_84988_(x, y, pixel & 0xFF000000
                            | (pixel >> 16 & 0xFF) * blue / 255 << 16
                            | (pixel >> 8 & 0xFF) * green / 255 << 8
                            | (pixel & 0xFF) * red / 255);
                }
            }
        }
        // The baked image is handed to the texture manager under the baked id.
        minecraft.m_91097_().m_118495_(baked, new DynamicTexture(image));
    }

    private static NativeImage read(Resource resource) {
        try (InputStream stream = resource.m_215507_()) {
            return NativeImage.m_85058_(stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
