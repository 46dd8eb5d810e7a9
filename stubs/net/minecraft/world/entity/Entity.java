// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x, y, z;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public Component m_7770_() {
        return customName;
    }

    /**
     * Does nothing, unlike the game, which sets the entity's invisible flag.
     */
    public void m_20340_(boolean visible) {
    }

    public boolean m_6673_(DamageSource source) {
        return false;
    }
}
