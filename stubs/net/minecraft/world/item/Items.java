// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = named("Air");
    public static final Item f_42468_ = named("Diamond Helmet");
    public static final Item f_42469_ = named("Diamond Chestplate");
    public static final Item f_42470_ = named("Diamond Leggings");
    public static final Item f_42471_ = named("Diamond Boots");

    /**
     * Names are plain English text, not the game's translation keys.
     */
    private static Item named(String description) {
        Item item = new Item(new Item.Properties());
        item.description = description;
        return item;
    }
}
