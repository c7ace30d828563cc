// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    public Vec3 position;
    public int swings;

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }

    /**
     * Only counts; Minecraft also animates the arm and notifies the server.
     */
    public void swing(InteractionHand hand) {
        swings++;
    }
}
