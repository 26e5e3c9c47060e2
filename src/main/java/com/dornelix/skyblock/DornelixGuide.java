package com.dornelix.skyblock;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class DornelixGuide {
    public static ItemStack create() {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = new CompoundTag();

        // On utilise des clés de traduction pour le titre et l'auteur
        tag.m_128359_("title", "guide.dornelix.title");
        tag.m_128359_("author", "guide.dornelix.author");

        ListTag pages = new ListTag();

        // Pour chaque page, on crée un objet JSON de traduction
        // Le format { "translate": "clé" } permet au client de traduire la page à l'ouverture
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page1\"}"));
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page2\"}"));
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page3\"}"));
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page4\"}"));
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page5\"}"));
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page6\"}"));
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page7\"}"));
        pages.add(StringTag.m_129297_("{\"translate\":\"guide.niglo.page8\"}"));

        tag.m_128365_("pages", pages);
        book.m_41751_(tag);
        return book;
    }
}
