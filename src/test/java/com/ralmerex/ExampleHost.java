/*
 * Replaces the mod and global event buses and constructs RalmeRex. It then posts the loading
 * events in order: registration, entity attributes and two creative-tab events, then, on a client
 * only, setup, renderer registration and client commands. WorkshopItemProperties joins the mod bus
 * only when its subscriber annotation lists the current dist. The static fields keep the tab
 * events, the renderer event and the command dispatcher for tests to inspect after boot returns.
 */
package com.ralmerex;

import com.ralmerex.client.WorkshopItemProperties;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Arrays;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does Forge's part of loading the mod, and no more, on the dist that FMLEnvironment names. Keeps
 * what the loading gave: the creative tabs' contents, and on a client the renderers and the client
 * commands.
 */
public final class ExampleHost {
    public static List<BuildCreativeModeTabContentsEvent> tabs;
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static CommandDispatcher<CommandSourceStack> commands;

    private ExampleHost() {
    }

    public static void main(String[] args) {
        boot();
    }

    public static void boot() {
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().modEventBus = modBus;
        MinecraftForge.EVENT_BUS = new EventBus();
        new RalmeRex();

        // Forge finds this class by its @Mod.EventBusSubscriber and honours the dists it names.
        Mod.EventBusSubscriber subscriber = WorkshopItemProperties.class.getAnnotation(Mod.EventBusSubscriber.class);
        // When the annotation leaves out the current dist, the class never hears any of the events
        // posted below.
        if (Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
            modBus.register(WorkshopItemProperties.class);
        }
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        tabs = List.of(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_),
                new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256731_));
        tabs.forEach(modBus::post);

        // Reset on every boot, so a server boot after a client boot in the same JVM leaves both
        // fields null, as LoadingTest expects.
        renderers = null;
        commands = null;
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            renderers = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(renderers);
            commands = new CommandDispatcher<>();
            // Client commands go through the global bus, not the mod bus.
            MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands));
        }
    }
}
