// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Text only: nothing here draws it, so its formatting is not kept. */
public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    @Override
    public String getString() {
        return text;
    }
}
