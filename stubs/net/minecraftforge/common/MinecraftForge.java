// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus; the host gives each load a fresh one. */
    public static IEventBus EVENT_BUS = new EventBus();
}
