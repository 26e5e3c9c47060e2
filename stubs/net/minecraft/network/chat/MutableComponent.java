// Stand-in for the host: a component holding literal text or a translation key, plus siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text, key; // exactly one is set
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append
    public String toString() { return getString(); }

    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : Language.m_128107_().m_6834_(key));
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
}
