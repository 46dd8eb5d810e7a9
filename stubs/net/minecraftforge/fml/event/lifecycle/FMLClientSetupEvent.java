// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    /** The host runs setup on the main thread, so queued work runs at once. */
    public void enqueueWork(Runnable work) {
        // Forge's enqueueWork returns a CompletableFuture; this one returns nothing.
        work.run();
    }
}
