// Stand-in for the host: shows the pages of a book.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class BookViewScreen extends Screen {
    private final BookAccess book;
    private int page;

    public BookViewScreen(BookAccess book) {
        super(Component.m_237113_(""));
        this.book = book;
    }

    public BookAccess book() { return book; }
    /**
     * Stores the page as given, with no clamping, unlike the game, which clamps it to the book's
     * pages and reports whether it changed.
     */
    public void setPage(int page) { this.page = page; }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = (f_96543_ - 192) / 2;
        graphics.m_280509_(x, 2, x + 192, 194, 0xFFF5EBD0);
        graphics.m_280056_(f_96547_, (page + 1) + " / " + book.getPageCount(), x + 140, 18, 0x000000, false);
        int y = 32;
        // Lines wrap at the page's width of 114 pixels, 19 characters of the font.
        for (String line : book.getPage(page).getString().replaceAll("(.{1,19})(\\s+|$)", "$1\n").split("\n")) {
            graphics.m_280056_(f_96547_, line, x + 36, y, 0x000000, false);
            y += 9;
        }
    }

    public interface BookAccess {
        int getPageCount();
        Component getPage(int index);
    }

    // The pages of a written book: its tag's "pages", each a JSON text.
    public static class WrittenBookAccess implements BookAccess {
        private final CompoundTag tag;

        public WrittenBookAccess(ItemStack stack) { this.tag = stack.getTag() == null ? new CompoundTag() : stack.getTag(); }

        public int getPageCount() { return tag.m_128437_("pages", 8).size(); }

        public Component getPage(int index) {
            String json = tag.m_128437_("pages", 8).m_128778_(index);
            try {
                return Component.Serializer.m_130701_(json);
            } catch (RuntimeException e) {
                return Component.m_237113_(json);
            }
        }
    }
}
