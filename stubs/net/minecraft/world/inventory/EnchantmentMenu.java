// Stand-in for Minecraft's enchanting table menu: it gives each option's enchantments, not rolled.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public record EnchantmentMenu(Object item, int[] costs, List<List<EnchantmentInstance>> options) {
	public Slot getSlot(int index) {
		return new Slot(item);
	}

	private List<EnchantmentInstance> getEnchantmentList(Object registries, Object stack, int option, int cost) {
		return options.get(option);
	}
}
