/*
 * Creates the mod's single network channel and registers the outfit packet on it. Both acceptance
 * checks admit a peer only when its protocol string equals PROTOCOL. register must run before any
 * packet is sent, and sendToServer just forwards to the channel.
 */
package com.ralmerex.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Registers all network packets for Dragon Mine Z Outfit Workshop.
 *
 * Packets:
 *   0 — CreateOutfitC2S  (C2S) → server spends TP & gives the armor piece(s)
 */
public final class WorkshopNetwork {
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("ralmerex", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Ids follow the order of registration, so CreateOutfitC2S gets 0. Reordering registrations
     * changes the ids, which must match on client and server.
     */
    private static int packetId = 0;

    private WorkshopNetwork() {}

    public static void register() {
        // consumerMainThread makes Forge run handle on the main thread.
        CHANNEL.messageBuilder(CreateOutfitC2S.class, packetId++)
                .encoder(CreateOutfitC2S::encode)
                .decoder(CreateOutfitC2S::decode)
                .consumerMainThread(CreateOutfitC2S::handle)
                .add();
    }

    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
}
