/*
 * Boots the mod through ExampleHost, once as a client and once as a dedicated server, and checks
 * what each load registers. The client load must yield four WorkshopArmorItem pieces, a spawn egg,
 * the designer's default attribute values, the tab entries, a renderer and the template item
 * property. The server load must register the entity but leave every client hook unreached. The
 * dist and the field the workshop screen opens into are static, so after each test they are reset
 * to the client state the other test classes assume.
 */
package com.ralmerex;

import static org.junit.jupiter.api.Assertions.*;

import com.ralmerex.client.renderer.OutfitDesignerRenderer;
import com.ralmerex.entity.WorkshopEntities;
import com.ralmerex.item.WorkshopArmorItem;
import com.ralmerex.item.WorkshopItems;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Its lookup on a piece gives non-null only after a client load.
     */
    private static final ResourceLocation TEMPLATE = new ResourceLocation("ralmerex", "template");

    @AfterEach
    void backToClient() {
        FMLEnvironment.dist = Dist.CLIENT;
        Minecraft.m_91087_().f_91080_ = null;
    }

    @Test
    void clientLoadRegistersItemsEntityTabAndClientParts() {
        ExampleHost.boot();

        List<Item> pieces = List.of(WorkshopItems.WORKSHOP_CHESTPIECE.get(), WorkshopItems.WORKSHOP_LEGGINGS.get(),
                WorkshopItems.WORKSHOP_BOOTS.get(), WorkshopItems.WORKSHOP_HEADPIECE.get());
        pieces.forEach(piece -> assertInstanceOf(WorkshopArmorItem.class, piece));
        Item egg = WorkshopItems.OUTFIT_DESIGNER_SPAWN_EGG.get();
        assertInstanceOf(ForgeSpawnEggItem.class, egg);

        AttributeSupplier attributes = DefaultAttributes.m_22297_(WorkshopEntities.OUTFIT_DESIGNER.get());
        assertEquals(20.0D, attributes.m_22245_(Attributes.f_22276_));
        assertEquals(0.25D, attributes.m_22245_(Attributes.f_22279_));
        assertEquals(16.0D, attributes.m_22245_(Attributes.f_22277_));
        assertEquals(0.15D, attributes.m_22245_(Attributes.f_22278_));

        // The first tab event receives nothing. The second receives only the egg, the same item
        // instance that was registered.
        assertEquals(List.of(), ExampleHost.tabs.get(0).getEntries());
        assertEquals(List.of(egg), ExampleHost.tabs.get(1).getEntries());

        EntityRendererProvider<?> renderer = ExampleHost.renderers.renderers.get(WorkshopEntities.OUTFIT_DESIGNER.get());
        // The registered provider is called with a fresh context, to prove it builds an
        // OutfitDesignerRenderer.
        assertInstanceOf(OutfitDesignerRenderer.class, renderer.m_174009_(new EntityRendererProvider.Context()));
        pieces.forEach(piece -> assertNotNull(ItemProperties.m_117829_(piece, TEMPLATE)));
    }

    @Test
    void dedicatedServerLoadRegistersNoClientPart() {
        // Set before boot, so both the annotation check and the client branch in ExampleHost see a
        // server.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        ExampleHost.boot();
        assertNotNull(WorkshopEntities.OUTFIT_DESIGNER.get());
        assertNull(ExampleHost.renderers);

        // Posting the client events anyway reaches no listener of the mod.
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        FMLJavaModLoadingContext.get().getModEventBus().post(renderers);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands));
        Minecraft.m_91087_().f_91074_ = new AbstractClientPlayer(new ClientLevel());
        Screen.controlDown = true;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(76, 1));
        Screen.controlDown = false;

        assertTrue(renderers.renderers.isEmpty());
        assertNull(ItemProperties.m_117829_(WorkshopItems.WORKSHOP_CHESTPIECE.get(), TEMPLATE));
        // No dmzw command was registered, so parsing fails and nothing executes.
        assertThrows(CommandSyntaxException.class, () -> commands.execute("dmzw workshop", null));
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
