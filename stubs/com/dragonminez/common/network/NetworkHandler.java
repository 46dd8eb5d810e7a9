// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

/** Keeps what it sent: there are no clients here to send it to. */
public class NetworkHandler {
    public static final List<Object> SENT = new ArrayList<>();

    public static void sendToTrackingEntityAndSelf(Object message, ServerPlayer player) {
        SENT.add(message);
    }
}
