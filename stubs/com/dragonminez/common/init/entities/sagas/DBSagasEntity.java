// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.init.entities.sagas;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class DBSagasEntity extends Mob {
    protected DBSagasEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** Flight is the game's movement code, which is not here. */
    public void setCanFly(boolean canFly) {
    }

    public abstract String getGeckolibModelName();
}
