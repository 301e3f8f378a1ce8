// Stand-in for Minecraft's Attributes: the ones the mod names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(); // max health
    public static final Attribute f_22277_ = new Attribute(); // follow range
    public static final Attribute f_22278_ = new Attribute(); // knockback resistance
    public static final Attribute f_22281_ = new Attribute(); // attack damage
    public static final Attribute f_22282_ = new Attribute(); // attack knockback
}
