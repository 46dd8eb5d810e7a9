// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.stats;

public class StatsCapability {
    public static final StatsCapability INSTANCE = new StatsCapability();
}
