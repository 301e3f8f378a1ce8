// Stand-in for Minecraft's EntityRenderers: a renderer provider per entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> create(EntityType<? extends T> type, EntityRendererProvider.Context context) {
        // Unlike Minecraft, builds one type's renderer on demand; an unregistered type throws
        // NullPointerException.
        return ((EntityRendererProvider<T>) PROVIDERS.get(type)).create(context);
    }
}
