/*
 * Bootstraps the mod when Forge constructs it. It registers the item and entity registries and the
 * network setup, adds mod-bus listeners for entity attributes and creative-tab contents, and
 * subscribes the village spawner to server ticks on the game bus. Client-only listeners are added
 * only on the client distribution.
 */
package com.ralmerex;

import com.ralmerex.client.WorkshopClientEvents;
import com.ralmerex.entity.OutfitDesignerEntity;
import com.ralmerex.entity.OutfitDesignerVillageSpawner;
import com.ralmerex.entity.WorkshopEntities;
import com.ralmerex.item.WorkshopItems;
import com.ralmerex.network.WorkshopNetwork;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(RalmeRex.MOD_ID)
public class RalmeRex {
    public static final String MOD_ID = "ralmerex";

    public RalmeRex() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        WorkshopItems.register(modEventBus);
        WorkshopEntities.register(modEventBus);
        WorkshopNetwork.register();

        modEventBus.addListener(this::registerEntityAttributes);
        modEventBus.addListener(this::addCreativeTabItems);
        // Server ticks fire on the Forge game bus, not on the mod bus used above.
        MinecraftForge.EVENT_BUS.addListener(OutfitDesignerVillageSpawner::onServerTick);

        // Guarding by distribution keeps renderer and screen classes from loading on a dedicated
        // server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            WorkshopClientEvents.register(modEventBus);
        }

        System.out.println("[DMZ: Outfit Workshop] Loaded successfully!");
    }

    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Pairs the OUTFIT_DESIGNER type with the attribute set built from
        // OutfitDesignerEntity.createAttributes(); living entities need this before they can
        // spawn.
        event.put(WorkshopEntities.OUTFIT_DESIGNER.get(), OutfitDesignerEntity.createAttributes().m_22265_());
    }

    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        // Only the one tab whose key matches receives the spawn egg; every other tab passes
        // through unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.m_246326_(WorkshopItems.OUTFIT_DESIGNER_SPAWN_EGG.get());
        }
    }
}
