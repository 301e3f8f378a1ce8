// Stand-in for Mojang's VertexConsumer (a class here): records each vertex's place and texture coordinates.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexConsumer {
    public record Vertex(Vector3f position, float u, float v) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private float u, v;

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /**
     * Colour, overlay, light and normal are dropped here, whereas Minecraft's consumers write them
     * per vertex.
     */
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int packedLight) { return this; }
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
    public void m_5752_() { vertices.add(new Vertex(position, u, v)); }
}
