// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.init.armor;

public interface DbzArmorTextured {
}
