// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.init.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class DbzArmorCapeItem extends ArmorItem implements DbzArmorTextured {
    public DbzArmorCapeItem(ArmorMaterial material, Type type, Properties properties, String namespace, String itemId) {
        super(material, type, properties);
    }
}
