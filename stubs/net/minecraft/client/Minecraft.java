// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;

/** The one client: its player, its screen, and its texture and resource managers. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public AbstractClientPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final TextureManager textureManager = new TextureManager();
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Always 427 by 240 here; the game passes the window's scaled size.
        if (screen != null) screen.m_6575_(this, 427, 240);
    }

    public void execute(Runnable task) {
        // Runs at once; the game queues calls made from other threads.
        task.run();
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
