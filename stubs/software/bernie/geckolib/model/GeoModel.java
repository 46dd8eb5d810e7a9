// Stand-in for GeckoLib 4: only what the mod calls.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;

public abstract class GeoModel<T> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** No .geo.json model is baked here: nothing renders. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        // GeckoLib throws when the model is missing; this returns null.
        return null;
    }
}
