/*
 * Gives the four workshop armour items a numeric template property so their client models can vary
 * per stack. On client setup the same function is registered for chestpiece, leggings, boots and
 * headpiece. At render time it reads the WorkshopTemplate string from the stack's tag, looks it up
 * in a fixed id-to-number table and divides by 100. The table is filled once when the class
 * initialises, before any lookup can run.
 */
package com.ralmerex.client;

import com.ralmerex.RalmeRex;
import com.ralmerex.item.WorkshopItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registered on the mod bus for the client distribution only, so onClientSetup runs at client
 * setup with no manual listener call and never on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = RalmeRex.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class WorkshopItemProperties {

    /**
     * Resolves to ralmerex:template, the predicate name that model overrides must use.
     */
    private static final ResourceLocation TEMPLATE_PROPERTY =
            new ResourceLocation(RalmeRex.MOD_ID, "template");
    /**
     * Built once during class initialisation and afterwards only read by templateValue;
     * package-visible so code in the same package can use it.
     */
    static final Map<String, Float> TEMPLATE_VALUES = createTemplateValues();

    private WorkshopItemProperties() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers these registrations to the main thread instead of the parallel setup
        // worker.
        event.enqueueWork(() -> {
            // All four items share one function, so any of them carrying the same template id gets
            // the same value.
            ItemProperties.register(WorkshopItems.WORKSHOP_CHESTPIECE.get(), TEMPLATE_PROPERTY, WorkshopItemProperties::templateValue);
            ItemProperties.register(WorkshopItems.WORKSHOP_LEGGINGS.get(), TEMPLATE_PROPERTY, WorkshopItemProperties::templateValue);
            ItemProperties.register(WorkshopItems.WORKSHOP_BOOTS.get(), TEMPLATE_PROPERTY, WorkshopItemProperties::templateValue);
            ItemProperties.register(WorkshopItems.WORKSHOP_HEADPIECE.get(), TEMPLATE_PROPERTY, WorkshopItemProperties::templateValue);
        });
    }

    /**
     * Only the stack decides the result; level, entity and seed are ignored, so the value is the
     * same in hand, on a body or in a slot.
     */
    private static float templateValue(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        // Null, empty or untagged stacks give 0.0, which is below the smallest table value of
        // 0.01.
        if (stack == null || stack.m_41619_() || !stack.m_41782_()) {
            return 0.0F;
        }

        // An id missing from the table, such as a misspelt one, also falls to the 0.0 default
        // below.
        String templateId = stack.m_41784_().m_128461_("WorkshopTemplate");
        // Worked numbers: "a13" gives 1/100 = 0.01 and "zamasu" gives 90/100 = 0.9, so every
        // result stays between 0 and 0.9.
        return TEMPLATE_VALUES.getOrDefault(templateId, 0.0F) / 100.0F;
    }

    /**
     * Each template id maps to a distinct whole number; the property reports it in hundredths because
     * it is registered clamped to 0..1, e.g. "goku" gives 0.36 so a model override with
     * template >= 0.36 picks it. Values are unique and ascending
     * from 1 to 90; adding an id means giving it the next free number and a matching model entry,
     * and reusing or reordering numbers would show the wrong model for existing stacks.
     */
    private static Map<String, Float> createTemplateValues() {
        // Numbers follow the alphabetical order of the ids as listed here; the HashMap itself
        // keeps no order, and putting an id twice would silently keep only the later number.
        Map<String, Float> values = new HashMap<>();
        values.put("a13", 1.0F);
        values.put("a14", 2.0F);
        values.put("a16", 3.0F);
        values.put("a17", 4.0F);
        values.put("a17_super", 5.0F);
        values.put("a18", 6.0F);
        values.put("a18_cell", 7.0F);
        values.put("a18_kame", 8.0F);
        values.put("a18_tournament", 9.0F);
        values.put("a20", 10.0F);
        values.put("age1000", 11.0F);
        values.put("bardock_dbz", 12.0F);
        values.put("bardock_super", 13.0F);
        values.put("beerus", 14.0F);
        values.put("blackgoku", 15.0F);
        values.put("broly_super", 16.0F);
        values.put("broly_z", 17.0F);
        values.put("capsule_corp", 18.0F);
        values.put("caulifla", 19.0F);
        values.put("chaoz", 20.0F);
        values.put("cooler_soldier", 21.0F);
        values.put("demon_gi_blue", 22.0F);
        values.put("dragon_clan", 23.0F);
        values.put("evil_buu", 24.0F);
        values.put("fighter", 25.0F);
        values.put("fusion_zamasu", 26.0F);
        values.put("future_gohan", 27.0F);
        values.put("gamma1", 28.0F);
        values.put("gamma2", 29.0F);
        values.put("gas", 30.0F);
        values.put("gero", 31.0F);
        values.put("gilgamesh", 32.0F);
        values.put("gine", 33.0F);
        values.put("gogeta", 34.0F);
        values.put("gohan_super", 35.0F);
        values.put("goku", 36.0F);
        values.put("goku_gt", 37.0F);
        values.put("goku_kid", 38.0F);
        values.put("goku_super", 39.0F);
        values.put("goku_whis", 40.0F);
        values.put("goten", 41.0F);
        values.put("goten_super", 42.0F);
        values.put("granola", 43.0F);
        values.put("great_saiyaman", 44.0F);
        values.put("great_saiyaman_2", 45.0F);
        values.put("hit", 46.0F);
        values.put("invencible", 47.0F);
        values.put("invencible_blue", 48.0F);
        values.put("kale", 49.0F);
        values.put("kefla", 50.0F);
        values.put("kibito", 51.0F);
        values.put("king_vegeta", 52.0F);
        values.put("majin21", 53.0F);
        values.put("majin_buu", 54.0F);
        values.put("mighty_majin", 55.0F);
        values.put("mystic", 56.0F);
        values.put("naruke", 57.0F);
        values.put("orange_high", 58.0F);
        values.put("piccolo", 59.0F);
        values.put("pride_troops", 60.0F);
        values.put("raditz", 61.0F);
        values.put("shin", 62.0F);
        values.put("slug", 63.0F);
        values.put("strongest", 64.0F);
        values.put("subaru_natsuki", 65.0F);
        values.put("subaru_natsuki_arc6", 66.0F);
        values.put("super_buu", 67.0F);
        values.put("thragg", 68.0F);
        values.put("tien", 69.0F);
        values.put("trunks_kid", 70.0F);
        values.put("trunks_super", 71.0F);
        values.put("trunks_z", 72.0F);
        values.put("turles", 73.0F);
        values.put("vegeta_buu", 74.0F);
        values.put("vegeta_gt", 75.0F);
        values.put("vegeta_namek", 76.0F);
        values.put("vegeta_saiyan", 77.0F);
        values.put("vegeta_super", 78.0F);
        values.put("vegeta_whis", 79.0F);
        values.put("vegeta_z", 80.0F);
        values.put("vegetto", 81.0F);
        values.put("vergil", 82.0F);
        values.put("videl", 83.0F);
        values.put("warrior_clan", 84.0F);
        values.put("whis", 85.0F);
        values.put("wonder_majin", 86.0F);
        values.put("xeno_goku", 87.0F);
        values.put("xeno_goku_patreon", 88.0F);
        values.put("yardrat", 89.0F);
        values.put("zamasu", 90.0F);
        return values;
    }
}
