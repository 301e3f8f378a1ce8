/*
 * Draws each nextbot as a billboard. The render method lifts the pose to the entity's mid-height
 * and turns it to the dispatcher's camera orientation. It then emits four textured corners through
 * the vertex helper into the buffer picked for the entity's texture, and pops the pose before
 * handing over to the base renderer.
 */
package net.ralnolia.nextbotsmod.client.render;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.ralnolia.nextbotsmod.server.entity.living.NextbotEntity;

/**
 * Draws a nextbot as one flat square of its texture, as tall as its box, always facing the camera.
 */
public class RenderNextbot extends EntityRenderer<NextbotEntity>
{
	public RenderNextbot(EntityRendererProvider.Context context)
	{
		super(context);
	}
	
	/**
	 * The texture comes from the entity itself, so the render type picked in the render method
	 * follows each instance rather than the entity type.
	 */
	@Override
	public ResourceLocation m_5478_(NextbotEntity entity)
	{
		return entity.getTexture();
	}
	
	@Override
	public void m_7392_(NextbotEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight)
	{
		// Half the box height does two jobs: it is the lift to the centre and the half-width of
		// the square. For a box 1.95 high, half is 0.975, which gives a 1.95 square centred 0.975
		// above the feet.
		float half = entity.m_20206_() / 2;
		// The push keeps the translation and rotations from leaking into later draws; the matching
		// pop must come before the base call.
		poseStack.m_85836_();
		poseStack.m_252880_(0, half, 0);
		poseStack.m_252781_(this.f_114476_.m_253208_());
		// Turning 180° about y points the square's front at the camera with u growing to the
		// viewer's right. Without it the texture shows mirrored.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
		PoseStack.Pose pose = poseStack.m_85850_();
		Matrix4f matrix = pose.m_252922_();
		Matrix3f normal = pose.m_252943_();
		VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(this.m_5478_(entity)));
		// Corners run bottom-left, bottom-right, top-right, top-left. v is 1 at the bottom because
		// texture v grows downward.
		vertex(consumer, matrix, normal, packedLight, -half, -half, 0, 1);
		vertex(consumer, matrix, normal, packedLight, half, -half, 1, 1);
		vertex(consumer, matrix, normal, packedLight, half, half, 1, 0);
		vertex(consumer, matrix, normal, packedLight, -half, half, 0, 0);
		poseStack.m_85849_();
		// The base renderer is called after the pop, so its extras use the untouched pose.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}
	
	private static void vertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, int packedLight, float x, float y, float u, float v)
	{
		// Every corner is white and opaque with no overlay. Its normal is +y taken through the
		// rotated normal matrix.
		consumer.m_252986_(matrix, x, y, 0).m_6122_(255, 255, 255, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
	}
}
