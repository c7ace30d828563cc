// Stand-in for Minecraft's client, the host program; its main does the host's part of a start.
package net.minecraft.client;

import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;

    /**
     * Runs only the end-tick listeners, unlike Minecraft's tick, which updates the whole client
     * before they fire.
     */
    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) {
            listener.onEndTick(this);
        }
    }

    // Ticks once with no world, joins one with the door open at 0 0 0, then stands at each x 10 ticks.
    public static Minecraft walk(DoorBlock door, double... xs) {
        Minecraft client = new Minecraft();
        client.tick();
        client.player = new LocalPlayer();
        client.level = new ClientLevel();
        client.gameMode = new MultiPlayerGameMode();
        for (DoubleBlockHalf half : DoubleBlockHalf.values()) {
            client.level.states.put(new BlockPos(0, half == DoubleBlockHalf.UPPER ? 1 : 0, 0),
                    new BlockState(door, Map.of(DoorBlock.OPEN, true, DoorBlock.HALF, half)));
        }

        for (double x : xs) {
            client.player.position = new Vec3(x, 0, 0);
            for (int tick = 0; tick < 10; tick++) {
                client.tick();
            }
        }
        return client;
    }

    /**
     * Unlike Minecraft's main, takes an initializer class name as its first argument and runs one
     * scripted walk.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        ((ClientModInitializer) Class.forName(args[0]).getDeclaredConstructor().newInstance()).onInitializeClient();
        walk(new DoorBlock(BlockTags.WOODEN_DOORS), 0, 1, 2, 3, 4, 4.5).gameMode.hits.forEach(System.out::println);
    }
}
