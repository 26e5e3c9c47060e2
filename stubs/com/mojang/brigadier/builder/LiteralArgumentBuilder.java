// Stand-in for the host: Brigadier's builder of a command word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    /**
     * The node holds only literal and command, unlike Brigadier's.
     */
    public LiteralCommandNode<S> build() { return new LiteralCommandNode<>(literal, command); }
}
