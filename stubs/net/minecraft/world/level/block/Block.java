// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.tags.TagKey;

public class Block {
    public final List<TagKey<Block>> tags;

    @SafeVarargs
    public Block(TagKey<Block>... tags) {
        // Minecraft takes tags from data packs.
        this.tags = List.of(tags);
    }
}
