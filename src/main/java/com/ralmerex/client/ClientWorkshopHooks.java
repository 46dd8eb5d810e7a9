/*
 * Static, non-instantiable entry point that opens a fresh outfit workshop screen on the client.
 */
package com.ralmerex.client;

import net.minecraft.client.Minecraft;

public final class ClientWorkshopHooks {

    private ClientWorkshopHooks() {
    }

    public static void openWorkshop() {
        Minecraft.m_91087_().m_91152_(new OutfitWorkshopScreen());
    }
}
