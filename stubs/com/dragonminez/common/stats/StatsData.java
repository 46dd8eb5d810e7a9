// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.stats;

import com.dragonminez.common.stats.character.Character;

public class StatsData {
    private final Resources resources = new Resources();
    private final Character character = new Character();

    public Resources getResources() {
        return resources;
    }

    public Character getCharacter() {
        return character;
    }
}
