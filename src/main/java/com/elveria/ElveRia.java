/*
 * Automatically closes open wooden doors the player has walked away from. The tick handler runs
 * every client tick. Every ten ticks it scans around the player and records each open wooden door
 * with the tick it was first seen. Every tick it then walks the remembered doors and simulates a
 * main-hand use on any door whose record is old enough and that lies between the near and far
 * distance limits. All state is cleared whenever the player, level or game mode is missing.
 */
package com.elveria;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class ElveRia implements ClientModInitializer {
    private static final int SCAN_RADIUS = 5;
    private static final int SCAN_INTERVAL_TICKS = 10;
    /**
     * Squared so it can be compared directly with distanceToSqr without a square root; this is 3
     * blocks.
     */
    private static final double CLOSE_DISTANCE_SQUARED = 3.0 * 3.0;
    /**
     * 4.5 blocks; a door that ends up farther away than this is forgotten without being closed.
     */
    private static final double MAX_CLOSE_DISTANCE_SQUARED = 4.5 * 4.5;
    private static final long MIN_MEMORY_AGE_TICKS = 15L;
    private static final long FORGET_AFTER_TICKS = 200L;

    /**
     * Keyed by the lower half's position; the value is the clientTicks count when the door was
     * first seen open.
     */
    private final Map<BlockPos, Long> rememberedDoors = new HashMap<>();

    private int scanTimer = 0;
    private long clientTicks = 0L;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(Minecraft client) {
        LocalPlayer player = client.player;

        // Clearing here stops door positions and tick ages from one session carrying over into the
        // next world.
        if (player == null || client.level == null || client.gameMode == null) {
            resetState();
            return;
        }

        clientTicks++;
        scanTimer++;

        if (scanTimer >= SCAN_INTERVAL_TICKS) {
            scanTimer = 0;
            scanForOpenWoodenDoors(client, player);
        }

        tryCloseRememberedDoors(client, player);
    }

    private void scanForOpenWoodenDoors(Minecraft client, LocalPlayer player) {
        BlockPos playerPos = player.blockPosition();

        // Covers an 11 by 5 by 11 box, which is 605 block reads per scan.
        for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                    BlockPos checkedPos = playerPos.offset(x, y, z);
                    BlockState state = client.level.getBlockState(checkedPos);

                    if (!isOpenWoodenDoor(state)) {
                        continue;
                    }

                    // Both halves map to one key, and putIfAbsent keeps the first sighting, so
                    // rescans never reset a door's age.
                    BlockPos lowerDoorPos = getLowerDoorPos(state, checkedPos);
                    rememberedDoors.putIfAbsent(lowerDoorPos.immutable(), clientTicks);
                }
            }
        }
    }

    private void tryCloseRememberedDoors(Minecraft client, LocalPlayer player) {
        Iterator<Map.Entry<BlockPos, Long>> iterator = rememberedDoors.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<BlockPos, Long> entry = iterator.next();
            BlockPos doorPos = entry.getKey();
            long rememberedAt = entry.getValue();
            BlockState state = client.level.getBlockState(doorPos);

            if (!isOpenWoodenDoor(state)) {
                iterator.remove();
                continue;
            }

            // For example, a door seen at tick 40 becomes eligible at tick 55 (age 15) and is
            // dropped at tick 241 (age 201).
            long age = clientTicks - rememberedAt;

            if (age > FORGET_AFTER_TICKS) {
                iterator.remove();
                continue;
            }

            if (age < MIN_MEMORY_AGE_TICKS) {
                continue;
            }

            Vec3 doorCenter = Vec3.atCenterOf(doorPos);
            double distanceSquared = player.position().distanceToSqr(doorCenter);

            // Only close once the player has stepped away, but is still within reach
            if (distanceSquared < CLOSE_DISTANCE_SQUARED) {
                continue;
            }

            // Beyond reach the door is dropped rather than kept waiting.
            if (distanceSquared > MAX_CLOSE_DISTANCE_SQUARED) {
                iterator.remove();
                continue;
            }

            // Simulates a click on the door's centre from the top face, going through the normal
            // interaction path as a player click would.
            BlockHitResult hitResult = new BlockHitResult(doorCenter, Direction.UP, doorPos, false);
            client.gameMode.useItemOn(player, InteractionHand.MAIN_HAND, hitResult);
            player.swing(InteractionHand.MAIN_HAND);
            // The entry is removed after one attempt; a door still open at a later scan is
            // recorded again with a fresh age.
            iterator.remove();
        }
    }

    private boolean isOpenWoodenDoor(BlockState state) {
        return state.getBlock() instanceof DoorBlock
                && state.is(BlockTags.WOODEN_DOORS)
                && state.getValue(DoorBlock.OPEN);
    }

    private BlockPos getLowerDoorPos(BlockState state, BlockPos position) {
        // Upper-half states are mapped one block down so that they match the key used for the
        // lower half.
        if (state.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER) {
            return position.below();
        }

        return position;
    }

    private void resetState() {
        rememberedDoors.clear();
        scanTimer = 0;
        clientTicks = 0L;
    }
}
