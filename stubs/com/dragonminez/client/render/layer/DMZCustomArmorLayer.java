// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.client.render.layer;

import software.bernie.geckolib.model.GeoModel;

/** A target of the mod's mixins; nothing here renders. */
public class DMZCustomArmorLayer<T> {
    private final GeoModel<?> model;

    public DMZCustomArmorLayer(GeoModel<?> model) {
        this.model = model;
    }

    public GeoModel<?> getGeoModel() {
        return model;
    }
}
