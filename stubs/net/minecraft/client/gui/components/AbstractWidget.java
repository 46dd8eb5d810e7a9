// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Widgets keep their message only: nothing here lays them out or draws them. */
public abstract class AbstractWidget {
    private Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public Component m_6035_() {
        return message;
    }
}
