// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.init.armor.client.render;

/** A target of the mod's mixins; nothing here renders. */
public class ArmorCapeRenderer {
}
