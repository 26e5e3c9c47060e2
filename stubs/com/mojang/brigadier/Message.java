// Stand-in for the host: Brigadier's message text.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
