// Stand-in for the host: a named key binding, held down or clicked through the host's key input.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final String name;
    private final IKeyConflictContext context;
    private final InputConstants.Key key;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { this(name, KeyConflictContext.UNIVERSAL, type, keyCode, category); }

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name; this.context = context; this.key = type.getOrCreate(keyCode); this.category = category;
    }

    /**
     * Checks the conflict context only; Forge also requires the key modifier to be active.
     */
    public boolean m_90857_() { return isDown && context.isActive(); }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String getName() { return name; }
    public InputConstants.Key getKey() { return key; }
    public void setDown(boolean down) { isDown = down; }
    public void click() { clickCount++; }
}
