// Stand-in for Minecraft's enchantment type; an enchantment here is its name.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public final class Enchantment {
	public static Component getFullname(Object enchantment, int level) {
		return Component.nullToEmpty(enchantment + " " + level);
	}
}
