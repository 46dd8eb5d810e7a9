// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Keeps the chat messages it was sent and the stacks it dropped. */
public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    /**
     * The game spawns an item entity instead.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) {
        dropped.add(stack);
    }
}
