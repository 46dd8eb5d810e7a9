/*
 * Holds a deferred entity-type register whose only entry is the outfit designer. It is built from
 * OutfitDesignerEntity::new in the CREATURE category with the values 0.6, 1.8 and 10 and the name
 * outfit_designer.
 */
package com.ralmerex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every entity type here is registered under the "ralmerex" namespace.
 */
public final class WorkshopEntities {
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ralmerex");

    public static final RegistryObject<EntityType<OutfitDesignerEntity>> OUTFIT_DESIGNER = ENTITY_TYPES.register(
            "outfit_designer",
            () -> EntityType.Builder.m_20704_(OutfitDesignerEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.8f)
                    .m_20702_(10)
                    .m_20712_("outfit_designer")
    );

    private WorkshopEntities() {
    }

    /**
     * Must be called with the mod event bus, otherwise OUTFIT_DESIGNER.get(), which the village
     * spawner uses, has no value to return.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
    }
}
