// Stand-in for GeckoLib 4: only what the mod calls.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private float scaleX = 1, scaleY = 1, scaleZ = 1;
    private boolean hidden;

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleZ() {
        return scaleZ;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public void setScaleZ(float scale) {
        scaleZ = scale;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Only this bone's flag changes, unlike GeckoLib, which also hides the children.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
