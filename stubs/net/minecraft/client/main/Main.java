// Stand-in for Minecraft's start: it does the part of Mixin, the game, Fabric Loader and Mod Menu.
package net.minecraft.client.main;

import alex.enchantlens.EnchantLens;
import alex.enchantlens.ModMenuAdapter;
import alex.enchantlens.mixin.TooltipMixinPlugin;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public final class Main {
	private static final EnchantmentScreen TABLE = new EnchantmentScreen(40, new EnchantmentMenu("Sword", new int[] {3, 9, 30}, List.of(
		List.of(new EnchantmentInstance("Smite", 1)),
		List.of(new EnchantmentInstance("Looting", 2)),
		List.of(new EnchantmentInstance("Sharpness", 5), new EnchantmentInstance("Mending", 1))
	)));

	/**
	 * Runs a demo instead of starting the game: prints the mixin list, three expanded tooltips,
	 * the settings text, the screen after answering no, and an unexpanded tooltip.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(new TooltipMixinPlugin().getMixins());
		hover(0);
		hover(1);
		hover(2);
		ConfirmScreen settings = (ConfirmScreen) new ModMenuAdapter().create(null, "alex.enchantlens.EnchantLens", ModMenuApi.class).getModConfigScreenFactory().create("Mods");
		System.out.println(settings.title().getString() + ": " + settings.message().getString());
		settings.callback().accept(false);
		System.out.println(Minecraft.getInstance().screen);
		hover(2);
	}

	private static void hover(int option) {
		EnchantLens.beginEnchantmentTable(TABLE, 0, 40 + 14 + 19 * option);
		List<?> lines = EnchantLens.expandEnchantmentTableTooltip(List.of(Component.nullToEmpty("Clue . . . ?")));
		EnchantLens.endEnchantmentTable();
		System.out.println(lines.stream().map(line -> ((Component) line).getString()).toList());
	}
}
