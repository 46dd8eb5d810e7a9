// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.network.S2C;

import net.minecraft.server.level.ServerPlayer;

public class StatsSyncS2C {
    public final ServerPlayer player;

    public StatsSyncS2C(ServerPlayer player) {
        this.player = player;
    }
}
