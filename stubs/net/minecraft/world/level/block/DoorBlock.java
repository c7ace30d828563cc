// Stand-in for Minecraft's DoorBlock.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public static final Property<Boolean> OPEN = new Property<>("open");
    public static final Property<DoubleBlockHalf> HALF = new Property<>("half");

    /**
     * Minecraft's DoorBlock takes a set type and properties.
     */
    @SafeVarargs
    public DoorBlock(TagKey<Block>... tags) {
        super(tags);
    }
}
