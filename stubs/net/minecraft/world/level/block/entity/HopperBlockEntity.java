// Stand-in for the host: the hopper's insertion into a container.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class HopperBlockEntity {
    // addItem: merges into equal stacks, then fills empty slots; returns what is left
    public static ItemStack m_59326_(Container source, Container target, ItemStack stack, Direction side) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < target.m_6643_() && !stack.m_41619_(); i++) {
                ItemStack in = target.m_8020_(i);
                if (!target.m_7013_(i, stack)) continue;
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack)) {
                    int move = Math.min(stack.m_41613_(), Math.min(in.m_41741_(), target.m_6893_()) - in.m_41613_());
                    if (move > 0) { in.m_41769_(move); stack.m_41774_(move); target.m_6596_(); }
                } else if (pass == 1 && in.m_41619_()) {
                    target.m_6836_(i, stack.m_41777_());
                    stack.m_41764_(0);
                }
            }
        }
        return stack;
    }
}
