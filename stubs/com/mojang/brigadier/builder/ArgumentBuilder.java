// Stand-in for the host: Brigadier's node builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    // Child builders, built along with this one.
    protected final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    protected abstract T getThis();

    public abstract CommandNode<S> build();
}
