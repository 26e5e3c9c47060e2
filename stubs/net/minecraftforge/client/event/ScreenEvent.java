// Stand-in for the host: events about the open screen (mouse input before the screen handles it).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.*;

public class ScreenEvent extends Event {
    private final Screen screen;
    public ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public abstract static class MouseButtonPressed extends ScreenEvent {
        private final int button;
        public MouseButtonPressed(Screen screen, int button) { super(screen); this.button = button; }
        public int getButton() { return button; }
        @Cancelable public static class Pre extends MouseButtonPressed {
            /**
             * Mouse position is dropped; Forge's event keeps it for listeners.
             */
            public Pre(Screen screen, double mouseX, double mouseY, int button) { super(screen, button); }
        }
    }

    public abstract static class MouseButtonReleased extends ScreenEvent {
        private final int button;
        public MouseButtonReleased(Screen screen, int button) { super(screen); this.button = button; }
        public int getButton() { return button; }
        @Cancelable public static class Pre extends MouseButtonReleased {
            /**
             * Mouse position is dropped; Forge's event keeps it for listeners.
             */
            public Pre(Screen screen, double mouseX, double mouseY, int button) { super(screen, button); }
        }
    }

    public abstract static class MouseDragged extends ScreenEvent {
        private final int mouseButton;
        public MouseDragged(Screen screen, int mouseButton) { super(screen); this.mouseButton = mouseButton; }
        public int getMouseButton() { return mouseButton; }
        @Cancelable public static class Pre extends MouseDragged {
            /**
             * Mouse position and drag amounts are dropped; Forge's event keeps them.
             */
            public Pre(Screen screen, double mouseX, double mouseY, int mouseButton, double dragX, double dragY) { super(screen, mouseButton); }
        }
    }

    public abstract static class MouseScrolled extends ScreenEvent {
        private final double scrollDelta;
        public MouseScrolled(Screen screen, double scrollDelta) { super(screen); this.scrollDelta = scrollDelta; }
        public double getScrollDelta() { return scrollDelta; }
        @Cancelable public static class Pre extends MouseScrolled {
            /**
             * Mouse position is dropped; Forge's event keeps it for listeners.
             */
            public Pre(Screen screen, double mouseX, double mouseY, double scrollDelta) { super(screen, scrollDelta); }
        }
    }
}
