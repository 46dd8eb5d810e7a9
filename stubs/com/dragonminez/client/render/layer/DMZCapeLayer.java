// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.client.render.layer;

/** A target of the mod's mixins; nothing here renders. */
public class DMZCapeLayer {
}
