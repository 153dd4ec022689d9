// Stand-in for Minecraft's enchantment at a level.
package net.minecraft.world.item.enchantment;

public record EnchantmentInstance(Object enchantment, int level) {}
