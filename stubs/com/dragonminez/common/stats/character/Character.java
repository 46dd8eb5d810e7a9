// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.stats.character;

public class Character {
    private String gender = "male";
    private int bodyType;
    private float boobScale = 1.0F;

    public String getGender() {
        return gender;
    }

    public int getBodyType() {
        return bodyType;
    }

    public float getBoobScale() {
        return boobScale;
    }
}
