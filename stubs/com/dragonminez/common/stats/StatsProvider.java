// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.stats;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.LazyOptional;

/** The stats attached to each entity; the host attaches them. */
public class StatsProvider {
    private static final Map<Entity, StatsData> ATTACHED = new WeakHashMap<>();

    public static void attach(Entity entity, StatsData stats) {
        ATTACHED.put(entity, stats);
    }

    public static LazyOptional<StatsData> get(StatsCapability capability, Entity entity) {
        StatsData stats = ATTACHED.get(entity);
        return stats == null ? LazyOptional.empty() : LazyOptional.of(stats);
    }
}
