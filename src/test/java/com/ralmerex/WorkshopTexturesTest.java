/*
 * Checks how workshop pieces look on the client. It covers the template item property, the armour
 * texture path, the tinted texture baked from it, and the mixin hooks that give workshop textures
 * to the DMZ and companion renderers. The mixin handlers run through reflection on anonymous
 * subclasses, with a CallbackInfoReturnable built by the test wherever a handler takes one.
 */
package com.ralmerex;

import static org.junit.jupiter.api.Assertions.*;

import com.ralmerex.item.WorkshopArmorItem;
import com.ralmerex.item.WorkshopItems;
import com.ralmerex.mixin.ArmorCapeRendererMixin;
import com.ralmerex.mixin.CompanionCustomArmorLayerMixin;
import com.ralmerex.mixin.DMZCapeLayerMixin;
import com.ralmerex.mixin.DMZCustomArmorLayerMixin;
import com.ralmerex.mixin.DMZRenderHandMixin;
import com.dragonminez.client.util.ArmorTextureResolver;
import com.dragonminez.common.init.armor.DbzArmorCapeItem;
import com.mojang.blaze3d.platform.NativeImage;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class WorkshopTexturesTest {
    private static final String BASE = "ralmerex:textures/armor/workshop/";

    private Item chestpiece;

    @BeforeEach
    void load() {
        ExampleHost.boot();
        chestpiece = WorkshopItems.WORKSHOP_CHESTPIECE.get();
    }

    @Test
    void templatePropertyGivesTheTemplateNumberInHundredths() {
        ClampedItemPropertyFunction property = ItemProperties.m_117829_(chestpiece, new ResourceLocation("ralmerex", "template"));
        // goku is model number 36, so the property is 36 / 100 = 0.36. A stack with no template
        // tag, or with an unknown template, gives 0.
        assertEquals(0.36F, property.m_141951_(piece("goku"), null, null, 0));
        assertEquals(0.0F, property.m_141951_(new ItemStack(chestpiece), null, null, 0));
        assertEquals(0.0F, property.m_141951_(piece("nobody"), null, null, 0));
    }

    @Test
    void armorTextureIsTheTemplateBaseOrABakedTint() {
        // The chest uses layer 1 and the legs layer 2. A blank template falls back to goku's
        // texture.
        assertEquals(BASE + "piccolo_layer_1.png", chestpiece.getArmorTexture(piece("piccolo"), null, EquipmentSlot.CHEST, null));
        assertEquals(BASE + "piccolo_layer_2.png", chestpiece.getArmorTexture(piece("piccolo"), null, EquipmentSlot.LEGS, null));
        assertEquals(BASE + "goku_layer_1.png", chestpiece.getArmorTexture(piece(" "), null, EquipmentSlot.CHEST, null));

        ItemStack tinted = new ItemStack(chestpiece);
        WorkshopArmorItem.writeDesign(tinted, "Outfit", "goku", new boolean[] {true}, new int[] {0x00FF80});
        String texture = chestpiece.getArmorTexture(tinted, null, EquipmentSlot.CHEST, null);
        // The id joins the layer, mask 1 and four colours, each as six lowercase hex digits. The
        // single colour given is padded with three zeros.
        assertEquals("ralmerex:workshop/goku_layer_1_1_00ff80_000000_000000_000000", texture);

        String[] location = texture.split(":");
        DynamicTexture baked = (DynamicTexture) Minecraft.m_91087_().m_91097_().m_118506_(new ResourceLocation(location[0], location[1]));
        NativeImage pixels = baked.m_117991_();
        assertEquals(64, pixels.m_84982_());
        // ABGR: white and grey overlay pixels times (r 0, g 255, b 128); the rest is the blank base.
        assertEquals(0xFF80FF00, pixels.m_84985_(0, 0));
        // A 0x80 grey gives blue 128 x 128 / 255 = 64 (0x40), green 128 (0x80) and red 0.
        assertEquals(0xFF408000, pixels.m_84985_(1, 0));
        // The overlay pixel is transparent here, so the base pixel, 0, is left as it was.
        assertEquals(0, pixels.m_84985_(2, 0));
    }

    @Test
    void renderHooksTakeTheWorkshopTexture() throws Exception {
        ItemStack workshop = piece("piccolo");
        ItemStack diamond = new ItemStack(Items.f_42469_);
        ResourceLocation chestTexture = new ResourceLocation("ralmerex", "textures/armor/workshop/piccolo_layer_1.png");

        // Both armour-layer mixins return the piece's layer 1 texture for the workshop stack. They
        // leave the return unset for the other stack.
        for (Object layer : new Object[] {new DMZCustomArmorLayerMixin() { }, new CompanionCustomArmorLayerMixin() { }}) {
            assertEquals(chestTexture, textureHook(layer, "getDbzArmorTexture", null, workshop));
            assertNull(textureHook(layer, "getDbzArmorTexture", null, diamond));
        }

        // The subclass supplies getCurrentStack, which always gives the workshop stack. The hook
        // answers with the chest texture for the workshop chestpiece item and sets nothing for
        // another cape item.
        ArmorCapeRendererMixin capeRenderer = new ArmorCapeRendererMixin() {
            private ItemStack getCurrentStack() {
                return workshop;
            }
        };
        DbzArmorCapeItem otherCape = new DbzArmorCapeItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties(), "dragonminez", "cape");
        assertEquals(chestTexture, textureHook(capeRenderer, "getTextureLocation", chestpiece));
        assertNull(textureHook(capeRenderer, "getTextureLocation", otherCape));

        DMZCapeLayerMixin capeLayer = new DMZCapeLayerMixin() { };
        // The cape-layer hook keeps the returned stack for the piccolo workshop piece and for the
        // other item, but clears it to null for a goku piece.
        for (ItemStack kept : new ItemStack[] {workshop, diamond}) {
            CallbackInfoReturnable<ItemStack> cir = new CallbackInfoReturnable<>("getArmorItemForBone", true, kept);
            call(capeLayer, cir, null, null);
            assertSame(kept, cir.getReturnValue());
        }
        CallbackInfoReturnable<ItemStack> dropped = new CallbackInfoReturnable<>("getArmorItemForBone", true, piece("goku"));
        call(capeLayer, dropped, null, null);
        assertNull(dropped.getReturnValue());

        DMZRenderHandMixin hand = new DMZRenderHandMixin() { };
        // The hand hook takes no callback and returns the texture itself: the legs layer for the
        // workshop piece, and for other items whatever ArmorTextureResolver gives.
        assertEquals(new ResourceLocation("ralmerex", "textures/armor/workshop/piccolo_layer_2.png"),
                call(hand, null, "model", "animation", EquipmentSlot.LEGS, workshop));
        assertEquals(ArmorTextureResolver.resolve("model", "animation", EquipmentSlot.LEGS, diamond),
                call(hand, null, "model", "animation", EquipmentSlot.LEGS, diamond));
    }

    private ItemStack piece(String template) {
        ItemStack stack = new ItemStack(chestpiece);
        stack.m_41784_().m_128359_(WorkshopArmorItem.TAG_TEMPLATE, template);
        return stack;
    }

    /** Runs a HEAD injection that may set the target's return value, which stays null when it doesn't. */
    private static ResourceLocation textureHook(Object mixin, String target, Object... args) throws Exception {
        CallbackInfoReturnable<ResourceLocation> cir = new CallbackInfoReturnable<>(target, true);
        call(mixin, cir, args);
        return cir.getReturnValue();
    }

    /**
     * Calls the mixin's one handler on an instance of it, as Mixin calls it once merged into the
     * target: the target's arguments, then the callback where the handler takes one.
     */
    private static Object call(Object mixin, CallbackInfoReturnable<?> cir, Object... args) throws Exception {
        // Searches the mixin class itself, which is the superclass of each anonymous instance. It
        // takes the first method found whose name starts with ralmerex$ and whose parameter count
        // fits the arguments, plus one when a callback is given.
        for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
            // Makes a fresh copy, one slot longer, for each method, so the callback can go last
            // without changing args.
            Object[] handlerArgs = cir == null ? args : Arrays.copyOf(args, args.length + 1);
            if (!method.getName().startsWith("ralmerex$") || method.getParameterCount() != handlerArgs.length) continue;
            if (cir != null) handlerArgs[args.length] = cir;
            method.setAccessible(true);
            return method.invoke(mixin, handlerArgs);
        }
        // Reached when no handler fits the count, for example when a callback is passed to a hook
        // that takes none.
        throw new NoSuchMethodException("handler of " + mixin.getClass().getSuperclass().getName());
    }
}
