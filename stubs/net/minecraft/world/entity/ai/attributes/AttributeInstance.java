// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final double value;

    public AttributeInstance(double value) {
        this.value = value;
    }

    /**
     * Base value only; Minecraft adds modifiers.
     */
    public double m_22135_() { return value; }
}
