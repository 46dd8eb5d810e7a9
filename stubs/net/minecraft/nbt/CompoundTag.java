// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Keys that are missing or of another type read as 0, "", false or empty, as in the game. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void m_128385_(String key, int[] value) {
        // Copied here; the game keeps the caller's array, so later writes show.
        values.put(key, value.clone());
    }

    public int[] m_128465_(String key) {
        return values.get(key) instanceof int[] value ? value : new int[0];
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    /** The element type is not checked here: every list the mod reads holds compounds. */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag value ? value : new ListTag();
    }
}
