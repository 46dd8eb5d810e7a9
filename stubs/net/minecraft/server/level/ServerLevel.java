// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;

/** A flat world: solid below groundY, air from it up, with the villages the host marks. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    public final List<AABB> villages = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DimensionDataStorage dataStorage;
    private final int groundY;

    public ServerLevel(DimensionDataStorage dataStorage, int groundY) {
        super(false);
        this.dataStorage = dataStorage;
        this.groundY = groundY;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public boolean m_8802_(BlockPos pos) {
        return villages.stream().anyMatch(village -> village.m_82393_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), groundY, pos.m_123343_());
    }

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(pos.m_123342_() >= groundY);
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    /** Unobstructed when no other entity stands in the same block. */
    public boolean m_45786_(Entity entity) {
        return entities.stream().noneMatch(other -> other.m_20183_().equals(entity.m_20183_()));
    }

    /**
     * Always adds and returns true; the game refuses, with false, an entity whose UUID is already
     * in the level.
     */
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Tests only the floored block position against the area, where the game tests each entity's
     * bounding box.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            BlockPos pos = entity.m_20183_();
            if (type.isInstance(entity) && area.m_82393_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())) found.add(type.cast(entity));
        }
        return found;
    }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
