/*
 * Runs the ElveRia client initializer through scripted walks past an open door, then checks the
 * uses the game mode records and the player's swings. Its listener is registered once in the
 * static block, so anything it keeps carries across walks and tests.
 */
package com.elveria;

import static net.minecraft.client.Minecraft.walk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.DoorBlock;
import org.junit.Test;

public class ElveRiaTest {
    private static final DoorBlock OAK_DOOR = new DoorBlock(BlockTags.WOODEN_DOORS);

    static {
        new ElveRia().onInitializeClient();
    }

    @Test
    public void shutsTheDoorOnceWhenThePlayerWalksAway() {
        Minecraft client = walk(OAK_DOOR, 0, 0, 4);
        assertEquals(1, client.gameMode.hits.size());
        // The use targets the lower half at 0 0 0, not the upper half at 0 1 0.
        assertEquals(new BlockPos(0, 0, 0), client.gameMode.hits.get(0).result().blockPos());
        assertEquals(1, client.player.swings);
    }

    @Test
    public void leavesIronNewNearOldAndPassedDoorsAlone() {
        assertTrue(walk(new DoorBlock(), 0, 0, 4).gameMode.hits.isEmpty());
        assertTrue(walk(OAK_DOOR, 4, 4).gameMode.hits.isEmpty());
        assertTrue(walk(OAK_DOOR, 0, 0, 6, 4).gameMode.hits.isEmpty());
        assertTrue(walk(OAK_DOOR, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4).gameMode.hits.isEmpty());
    }

    @Test
    public void aTickOutsideAWorldForgetsTheDoorsAndTicksBefore() {
        walk(OAK_DOOR, 20, 0, 0, 0);
        // The previous walk ended beside the door; here 10 ticks at x 4 bring no use, and 15 more
        // bring one.
        Minecraft client = walk(OAK_DOOR, 4);
        assertTrue(client.gameMode.hits.isEmpty());
        for (int tick = 0; tick < 15; tick++) {
            client.tick();
        }
        assertEquals(1, client.gameMode.hits.size());
    }
}
