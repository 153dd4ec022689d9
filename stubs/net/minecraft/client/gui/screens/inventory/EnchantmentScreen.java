// Stand-in for Minecraft's enchanting table screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.EnchantmentMenu;

public record EnchantmentScreen(int topPos, EnchantmentMenu getMenu) {}
