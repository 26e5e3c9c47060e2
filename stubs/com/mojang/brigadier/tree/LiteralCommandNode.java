// Stand-in for the host: Brigadier's command word node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

/**
 * Extends no CommandNode here, so no children.
 */
public class LiteralCommandNode<S> {
    private final String literal;
    private Command<S> command;

    public LiteralCommandNode(String literal, Command<S> command) { this.literal = literal; this.command = command; }

    public String getLiteral() { return literal; }
    public Command<S> getCommand() { return command; }
    public void setCommand(Command<S> command) { this.command = command; }
}
