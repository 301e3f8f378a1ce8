// Stand-in for Minecraft's client entry point: plays the game's part for a person trying the mod, and prints what happened.
package net.minecraft.client.main;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralnolia.nextbotsmod.server.entity.living.NextbotEntity;

/**
 * Minecraft's real client main parses launch options and starts the game. This one instead loads
 * the mod, has an egg-spawned nextbot chase a player on a server level for up to 600 ticks, then
 * plays the chase music and renders the nextbot on a client level, printing each result.
 */
public class Main {
    // Arguments: nextbot type (sanic), the player's distance in blocks (12), "door" for a door between them, more nextbots beside it on the client (0).
    public static void main(String[] args) throws ReflectiveOperationException {
        String name = args.length > 0 ? args[0] : "sanic";
        int distance = args.length > 1 ? Integer.parseInt(args[1]) : 12;
        boolean door = args.length > 2 && args[2].equals("door");
        int more = args.length > 3 ? Integer.parseInt(args[3]) : 0;

        // In the real client, Forge's loader constructs mods during startup. Here one direct call
        // loads them before any level exists.
        FMLJavaModLoadingContext.load(Dist.CLIENT);
        Level server = floor(false, distance + 8);
        System.out.println("Entity types registered: " + ForgeRegistries.ENTITY_TYPES.size());
        ForgeRegistries.ENTITY_TYPES.forEach((id, type) -> System.out.println("  " + id + ", attack damage " + ((LivingEntity) type.create(server)).m_21133_(Attributes.f_22281_)));
        System.out.println("Spawn eggs registered: " + ForgeRegistries.ITEMS.size() + " " + ForgeRegistries.ITEMS.keySet());
        System.out.println("Sounds registered: " + ForgeRegistries.SOUND_EVENTS.size() + " " + ForgeRegistries.SOUND_EVENTS.keySet());

        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("nextbotsmod", name);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(id);
        if (type == null) {
            System.out.println("No nextbot type is named " + name + "; try one of " + ForgeRegistries.ENTITY_TYPES.keySet());
            return;
        }
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.get(ResourceLocation.fromNamespaceAndPath("nextbotsmod", name + "_spegg"));
        NextbotEntity bot = (NextbotEntity) egg.useOn(server, new BlockPos(0, 64, 0));
        System.out.println("The " + name + " spawn egg used on stone at (0, 64, 0) made " + typeId(bot) + " at " + bot.m_20182_() + " with texture " + bot.getTexture());

        Player player = new Player(server);
        player.m_6021_(distance + 0.5, 65, 0.5);
        server.addFreshEntity(player);
        if (door) {
            server.setBlock(new BlockPos(distance / 2, 65, 0), new DoorBlock());
            server.setBlock(new BlockPos(distance / 2, 66, 0), new DoorBlock());
        }
        System.out.println("A player stands " + distance + " blocks away at " + player.m_20182_() + (door ? ", behind a wooden door at x " + distance / 2 : ""));
        int tick = 0, heard = 0;
        while (player.m_6084_() && tick < 600) {
            server.tick();
            tick++;
            if (tick == 1) {
                System.out.println("  tick 1: the nextbot's path leads to " + bot.m_21573_().targetPos + ", the ground under its target (the player stands in " + player.m_20183_() + ")");
            }
            for (; heard < server.sounds.size(); heard++) {
                System.out.println("  tick " + tick + ": sound " + server.sounds.get(heard).sound().location());
            }
        }
        System.out.println(player.m_6084_() ? "The player lived through 600 ticks" : "The player died at tick " + tick);

        Level client = floor(true, 16 + more);
        Player viewer = new Player(client);
        viewer.m_6021_(0.5, 65, 0.5);
        client.addFreshEntity(viewer);
        NextbotEntity seen = null;
        for (int i = 0; i <= more; i++) {
            NextbotEntity nextbot = (NextbotEntity) type.create(client);
            nextbot.m_6021_(0.5 + i, 65, 10.5);
            client.addFreshEntity(nextbot);
            seen = seen == null ? nextbot : seen;
        }
        System.out.println("On the client, a player looks at " + (more + 1) + " " + name + " nextbot(s) 10 blocks away");
        SoundManager soundManager = Minecraft.m_91087_().m_91106_();
        for (int i = 0; i < 2; i++) {
            client.tick();
            soundManager.tick();
        }
        for (AbstractTickableSoundInstance sound : soundManager.playing) {
            System.out.println("  chase music " + sound.sound.location() + " at volume " + sound.f_119573_ + ", at (" + sound.f_119575_ + ", " + sound.f_119576_ + ", " + sound.f_119577_ + ")");
        }
        viewer.m_6021_(0.5, 65, -19.5);
        client.tick();
        soundManager.tick();
        System.out.println("The player steps back to 30 blocks away: " + (soundManager.playing.isEmpty() ? "the chase music stopped" : soundManager.playing.size() + " still playing"));

        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
        dispatcher.cameraOrientation.rotationYXZ((float) Math.toRadians(-viewer.yaw), (float) Math.toRadians(viewer.pitch), 0);
        PoseStack poseStack = new PoseStack();
        poseStack.m_252880_((float) seen.m_20185_(), (float) seen.m_20186_(), (float) seen.m_20189_());
        Map<RenderType, VertexConsumer> buffers = new HashMap<>();
        EntityRenderers.<NextbotEntity>create((EntityType<? extends NextbotEntity>) type, new EntityRendererProvider.Context(dispatcher))
                .m_7392_(seen, 0, 1, poseStack, renderType -> buffers.computeIfAbsent(renderType, key -> new VertexConsumer()), 0xF000F0);
        buffers.forEach((renderType, consumer) -> {
            System.out.println("Drawn with texture " + renderType.texture() + ", corners:");
            consumer.vertices.forEach(vertex -> System.out.println("  " + vertex.position().toString(new DecimalFormat("0.###")) + " (u " + vertex.u() + ", v " + vertex.v() + ")"));
        });
    }

    private static Level floor(boolean clientSide, int size) {
        Level level = new Level(clientSide);
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                level.setBlock(new BlockPos(x, 64, z), new Block());
            }
        }
        return level;
    }

    private static ResourceLocation typeId(NextbotEntity nextbot) {
        return ForgeRegistries.ENTITY_TYPES.entrySet().stream().filter(entry -> entry.getValue() == nextbot.m_6095_()).findFirst().orElseThrow().getKey();
    }
}
