// Stand-in for the host: a channel delivering in process, encoded and decoded on the way.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Unlike Forge, delivery happens at once on the calling thread: the message is encoded, decoded
 * and handled in process, queued work runs right after, and send ignores its target, giving the
 * handler a null sender.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> byClass = new LinkedHashMap<>();
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        var h = new IndexedMessageCodec.MessageHandler<>(id, encoder, decoder, handler);
        byClass.put(type, h);
        byId.put(id, h);
        return h;
    }

    public <M> void sendToServer(M msg) { deliver(msg, Minecraft.m_91087_().f_91074_.serverPlayer()); }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) { deliver(msg, null); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, ServerPlayer sender) {
        var h = (IndexedMessageCodec.MessageHandler<M>) byClass.get(msg.getClass());
        if (h == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(h.id());
        h.encoder().accept(msg, buf);
        var in = (IndexedMessageCodec.MessageHandler<Object>) byId.get((int) buf.readUnsignedByte());
        Object decoded = in.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        in.handler().accept(decoded, () -> ctx);
        ctx.runWork();
    }

    // Host side: the channel's name and its registered message types, in id order.
    public ResourceLocation getName() { return name; }
    public java.util.Set<Class<?>> messageTypes() { return byClass.keySet(); }
}
