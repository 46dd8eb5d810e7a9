/*
 * Ticks a server over a level that has one village box, spanning x and z from -100 to 100, with a
 * player inside, and checks how outfit designers spawn. Exactly one designer appears on the 200th
 * tick, at ground height and within 32 blocks of the player. No second one follows, and none
 * appears outside villages. The village is recorded in saved data under ralmerex_designers, a
 * designer already standing there is recorded instead of doubled, and a new level on the same data
 * spawns nothing.
 */
package com.ralmerex;

import static org.junit.jupiter.api.Assertions.*;

import com.ralmerex.entity.OutfitDesignerEntity;
import com.ralmerex.entity.WorkshopEntities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VillageSpawnerTest {
    private static final int GROUND = 64;
    /**
     * Large enough to hold every spawn these tests can produce.
     */
    private static final AABB EVERYWHERE = new AABB(-1000, -100, -1000, 1000, 400, 1000);

    /**
     * Backs every DimensionDataStorage made within one test. JUnit builds a new test instance per
     * method, so each test starts with an empty map.
     */
    private final Map<String, CompoundTag> savedData = new HashMap<>();

    @BeforeEach
    void load() {
        ExampleHost.boot();
    }

    @Test
    void oneDesignerNearAPlayerInAVillage() {
        ServerLevel level = villageWithPlayerAt(5, 5);
        MinecraftServer server = new MinecraftServer(List.of(level));
        // Tick 0 is a multiple of 200 too, but only the END phase counts.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        // Ticks 1 to 199 spawn nothing, and the next tick, the 200th, spawns exactly one designer.
        tick(server, 199);
        assertTrue(designers(level).isEmpty());

        tick(server, 1);
        List<OutfitDesignerEntity> designers = designers(level);
        assertEquals(1, designers.size());
        BlockPos pos = designers.get(0).m_20183_();
        assertEquals(GROUND, pos.m_123342_());
        // Both axes stay within 32 blocks of the player, so from (5, 5) x and z lie in -27 to 37.
        assertTrue(Math.abs(pos.m_123341_() - 5) <= 32 && Math.abs(pos.m_123343_() - 5) <= 32);
        level.m_8895_().m_78151_();
        // The record is a list of compound tags (NBT type 10), one per village.
        assertEquals(1, savedData.get("ralmerex_designers").m_128437_("Villages", 10).size());

        // Another 200 ticks bring the next spawn point, and there is still only one designer.
        tick(server, 200);
        assertEquals(1, designers(level).size());
    }

    @Test
    void noDesignerOutsideVillages() {
        ServerLevel level = villageWithPlayerAt(500, 500);
        level.villages.clear();
        tick(new MinecraftServer(List.of(level)), 200);
        assertTrue(designers(level).isEmpty());
    }

    @Test
    void standingDesignerIsRecordedNotDoubled() {
        ServerLevel level = villageWithPlayerAt(0, 0);
        OutfitDesignerEntity standing = WorkshopEntities.OUTFIT_DESIGNER.get().m_20615_(level);
        // Placed at (40, 40), inside the village box, before the first spawn tick.
        standing.m_7678_(40, GROUND, 40, 0, 0);
        level.m_7967_(standing);
        tick(new MinecraftServer(List.of(level)), 200);

        assertEquals(List.of(standing), designers(level));
        level.m_8895_().m_78151_();
        CompoundTag recorded = savedData.get("ralmerex_designers").m_128437_("Villages", 10).m_128728_(0);
        assertEquals(40, recorded.m_128451_("X"));
        assertEquals(40, recorded.m_128451_("Z"));
    }

    @Test
    void recordedVillagesSurviveASave() {
        ServerLevel before = villageWithPlayerAt(0, 0);
        tick(new MinecraftServer(List.of(before)), 200);
        assertEquals(1, designers(before).size());
        before.m_8895_().m_78151_();

        // A fresh level on the same savedData map reads the village the first level recorded, so
        // nothing spawns.
        ServerLevel after = villageWithPlayerAt(0, 0);
        tick(new MinecraftServer(List.of(after)), 200);
        assertTrue(designers(after).isEmpty());
    }

    private ServerLevel villageWithPlayerAt(int x, int z) {
        ServerLevel level = new ServerLevel(new DimensionDataStorage(savedData), GROUND);
        level.villages.add(new AABB(-100, 0, -100, 100, 200, 100));
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(x, GROUND, z, 0, 0);
        level.m_7967_(player);
        return level;
    }

    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.m_5705_(() -> true);
    }

    private static List<OutfitDesignerEntity> designers(ServerLevel level) {
        return level.m_45976_(OutfitDesignerEntity.class, EVERYWHERE);
    }
}
