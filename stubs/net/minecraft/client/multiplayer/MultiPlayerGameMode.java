// Stand-in for Minecraft's MultiPlayerGameMode: it keeps each use, as the server would get it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    public final List<Hit> hits = new ArrayList<>();

    public record Hit(InteractionHand hand, BlockHitResult result) {
    }

    public void useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult result) {
        hits.add(new Hit(hand, result));
    }
}
