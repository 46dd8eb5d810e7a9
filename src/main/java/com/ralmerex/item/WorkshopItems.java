/*
 * Registers four WorkshopArmorItem pieces (chest, legs, boots and head) in the ralmerex namespace,
 * all with the IRON material and m_41487_(1) properties, plus a spawn egg for the outfit designer.
 * Each armor entry passes the same string as both its registry name and its itemId. All entries
 * are suppliers, so nothing is constructed until the register runs on the event bus.
 */
package com.ralmerex.item;

import com.ralmerex.entity.WorkshopEntities;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class WorkshopItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ralmerex");

    public static final RegistryObject<Item> WORKSHOP_CHESTPIECE = ITEMS.register(
            "workshop_chestpiece",
            () -> new WorkshopArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41487_(1), "workshop_chestpiece")
    );

    public static final RegistryObject<Item> WORKSHOP_LEGGINGS = ITEMS.register(
            "workshop_leggings",
            () -> new WorkshopArmorItem(ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41487_(1), "workshop_leggings")
    );

    public static final RegistryObject<Item> WORKSHOP_BOOTS = ITEMS.register(
            "workshop_boots",
            () -> new WorkshopArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties().m_41487_(1), "workshop_boots")
    );

    public static final RegistryObject<Item> WORKSHOP_HEADPIECE = ITEMS.register(
            "workshop_headpiece",
            () -> new WorkshopArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties().m_41487_(1), "workshop_headpiece")
    );

    /**
     * The egg takes the RegistryObject itself rather than a resolved entity type, so the type is
     * looked up lazily; the two hex values are its colours.
     */
    public static final RegistryObject<Item> OUTFIT_DESIGNER_SPAWN_EGG = ITEMS.register(
            "outfit_designer_spawn_egg",
            () -> new ForgeSpawnEggItem(WorkshopEntities.OUTFIT_DESIGNER, 0x62B8E7, 0xF3A7C4, new Item.Properties())
    );

    private WorkshopItems() {
    }

    /**
     * Must be attached to the mod event bus, or none of the item suppliers above will ever run.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
