/*
 * Driven by the server tick, it spawns at most one OutfitDesignerEntity per player check and keeps
 * a per-level SavedData list of positions already served. Every 200 ticks, each player is tested
 * against the recorded positions. If a designer is already in the surrounding box, its position is
 * recorded instead of spawning another one. Otherwise up to 24 random surface spots are tried.
 * Recorded positions suppress later checks within 96 blocks horizontally, and they persist through
 * load and m_7176_.
 */
package com.ralmerex.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;

/**
 * Spawns Bulma near players standing in villages and records each village location once.
 */
public final class OutfitDesignerVillageSpawner {
    private static final int CHECK_INTERVAL_TICKS = 200;
    private static final int SEARCH_RADIUS = 32;
    private static final int VILLAGE_DISTANCE = 96;
    private static final int SPAWN_ATTEMPTS = 24;

    private OutfitDesignerVillageSpawner() {
    }

    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase on ticks whose m_129921_ value is a multiple of 200 goes on; for
        // example, 400 runs and 401 returns.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % CHECK_INTERVAL_TICKS != 0) return;
        for (ServerLevel level : event.getServer().m_129785_()) {
            // The data is fetched per level under the key ralmerex_designers, with load and the
            // constructor as its two factories, so each level keeps its own list.
            DesignerLocations locations = level.m_8895_().m_164861_(DesignerLocations::load, DesignerLocations::new, "ralmerex_designers");
            for (ServerPlayer player : level.m_6907_()) trySpawnForPlayer(level, player, locations);
        }
    }

    private static void trySpawnForPlayer(ServerLevel level, ServerPlayer player, DesignerLocations locations) {
        BlockPos center = player.m_20183_();
        if (!level.m_8802_(center) || locations.containsNearby(center)) return;

        // The box reaches 96 horizontally and 48 vertically from the player, which matches the 96
        // radius used for recorded positions.
        AABB search = new AABB(center).m_82377_(VILLAGE_DISTANCE, 48, VILLAGE_DISTANCE);
        List<OutfitDesignerEntity> nearby = level.m_45976_(OutfitDesignerEntity.class, search);
        if (!nearby.isEmpty()) {
            // An existing designer is recorded at its own position, so no second one is spawned in
            // this area.
            locations.record(nearby.get(0).m_20183_());
            return;
        }

        for (int i = 0; i < SPAWN_ATTEMPTS; i++) {
            // A bound of 65 minus 32 centres the offset on the player: a draw of 0 gives -32 and a
            // draw of 64 gives +32.
            int x = center.m_123341_() + level.f_46441_.m_188503_(SEARCH_RADIUS * 2 + 1) - SEARCH_RADIUS;
            int z = center.m_123343_() + level.f_46441_.m_188503_(SEARCH_RADIUS * 2 + 1) - SEARCH_RADIUS;
            BlockPos pos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, center.m_123342_(), z));
            if (!level.m_8802_(pos) || !level.m_8055_(pos).m_60795_() || !level.m_8055_(pos.m_7494_()).m_60795_()) continue;
            OutfitDesignerEntity entity = WorkshopEntities.OUTFIT_DESIGNER.get().m_20615_(level);
            // A null entity ends this player's whole check rather than moving on to another spot.
            if (entity == null) return;
            entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            if (!level.m_45786_(entity)) continue;
            entity.m_6518_(level, level.m_6436_(pos), MobSpawnType.NATURAL, null, null);
            // The first entity that passes m_45786_ ends the loop even if adding it fails. The
            // spot is recorded only on success, so a failed add leaves the area open for the next
            // check.
            if (level.m_7967_(entity)) locations.record(pos);
            return;
        }
    }

    private static final class DesignerLocations extends SavedData {
        private final List<BlockPos> positions = new ArrayList<>();

        private static DesignerLocations load(CompoundTag tag) {
            DesignerLocations data = new DesignerLocations();
            // Reads back the X, Y and Z entries that m_7176_ writes under Villages, in the same
            // order.
            ListTag list = tag.m_128437_("Villages", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag pos = list.m_128728_(i);
                data.positions.add(new BlockPos(pos.m_128451_("X"), pos.m_128451_("Y"), pos.m_128451_("Z")));
            }
            return data;
        }

        private boolean containsNearby(BlockPos pos) {
            for (BlockPos existing : positions) {
                // Long arithmetic stops the squared sum from overflowing int, and only X and Z
                // count. For example, dx 60 and dz 70 give 3600 + 4900 = 8500, which is within
                // 9216 (96 squared).
                long dx = (long) existing.m_123341_() - pos.m_123341_();
                long dz = (long) existing.m_123343_() - pos.m_123343_();
                if (dx * dx + dz * dz <= VILLAGE_DISTANCE * VILLAGE_DISTANCE) return true;
            }
            return false;
        }

        private void record(BlockPos pos) {
            // Skipping positions near a recorded one keeps a single entry per area.
            if (!containsNearby(pos)) {
                positions.add(pos.m_7949_());
                m_77762_();
            }
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            ListTag list = new ListTag();
            for (BlockPos pos : positions) {
                CompoundTag entry = new CompoundTag();
                entry.m_128405_("X", pos.m_123341_());
                entry.m_128405_("Y", pos.m_123342_());
                entry.m_128405_("Z", pos.m_123343_());
                list.add(entry);
            }
            tag.m_128365_("Villages", list);
            return tag;
        }
    }
}
