// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Nothing is drawn here. */
public class GuiGraphics {
    /**
     * Draws nothing here; the game centres the text on x.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }
}
