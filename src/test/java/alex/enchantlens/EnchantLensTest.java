/*
 * Drives EnchantLens against the stubbed game classes: TABLE is a screen at topPos 30 whose menu
 * has two option lists, and hover brackets one tooltip with begin and end and returns its text.
 * The tests cover the mixin plugin's pick by game version, tooltip expansion and its pass-through
 * cases, the settings toggle, and the Mod Menu adapter. EnchantLens and the stub Minecraft keep
 * static state, so the settings test ends by turning the lines back on.
 */
package alex.enchantlens;

import static org.junit.jupiter.api.Assertions.*;

import alex.enchantlens.mixin.TooltipMixinPlugin;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.LanguageAdapterException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.junit.jupiter.api.Test;

class EnchantLensTest {
	private static final List<Component> CLUE = List.of(Component.nullToEmpty("?"));
	private static final EnchantmentScreen TABLE = new EnchantmentScreen(30, new EnchantmentMenu("Bow", new int[] {2, 9, 20}, List.of(
		List.of(new EnchantmentInstance("Power", 1)),
		List.of(new EnchantmentInstance("Flame", 1), new EnchantmentInstance("Punch", 2))
	)));

	private static List<String> hover(int option) {
		// Option 1 gives mouseY 63, and (63 - 30 - 14) / 19 = 1.
		EnchantLens.beginEnchantmentTable(TABLE, 80, 30 + 14 + 19 * option);
		List<?> lines = EnchantLens.expandEnchantmentTableTooltip(CLUE);
		EnchantLens.endEnchantmentTable();
		return lines.stream().map(line -> ((Component) line).getString()).toList();
	}

	@Test
	void mixinPluginPicksTheTableMixinOfTheRunningGame() {
		Map.of("26.1", "ModernTableMixin", "1.18", "ScreenTableMixin", "1.18.2", "ScreenTableMixin",
			"1.19", "ScreenTableMixin", "1.19.2", "ScreenTableMixin", "1.20.1", "DrawTableMixin").forEach((version, mixin) -> {
			// The stub FabricLoader reads this property as the running game's version.
			System.setProperty("fabric.gameVersion", version);
			assertEquals(List.of(mixin), new TooltipMixinPlugin().getMixins(), version);
		});
		System.clearProperty("fabric.gameVersion");
		// With no version set, the stub loader reports no minecraft mod, and the plugin is
		// expected to throw.
		assertThrows(RuntimeException.class, () -> new TooltipMixinPlugin().getMixins());
	}

	@Test
	void hoveredOptionAddsItsEnchantments() {
		assertEquals(List.of("?", "Flame 1", "Punch 2"), hover(1));
		assertEquals(List.of("?", "Power 1"), hover(0));
		// Outside begin and end the same list object comes back.
		assertSame(CLUE, EnchantLens.expandEnchantmentTableTooltip(CLUE));
		// A screen without topPos fails the lookup, so the list passes through.
		EnchantLens.beginEnchantmentTable(new Object(), 0, 0);
		assertSame(CLUE, EnchantLens.expandEnchantmentTableTooltip(CLUE));
		EnchantLens.endEnchantmentTable();
	}

	@Test
	void settingsTurnTheAddedLinesOffAndOn() throws Exception {
		ConfirmScreen settings = (ConfirmScreen) new ModMenuAdapter().create(null, "", ModMenuApi.class).getModConfigScreenFactory().create("Mods");
		settings.callback().accept(false);
		assertEquals("Mods", Minecraft.getInstance().screen);
		assertEquals(List.of("?"), hover(0));
		// Turning the setting back on leaves the shared flag as the other tests expect.
		settings.callback().accept(true);
		assertEquals(List.of("?", "Power 1"), hover(0));
	}

	@Test
	void adapterRefusesOtherTypesAndGivesProxiesEqualOnlyToThemselves() throws Exception {
		ModMenuAdapter adapter = new ModMenuAdapter();
		assertThrows(LanguageAdapterException.class, () -> adapter.create(null, "", Runnable.class));
		ModMenuApi api = adapter.create(null, "", ModMenuApi.class);
		assertTrue(api.getProvidedConfigScreenFactories().isEmpty());
		Object factory = api.getModConfigScreenFactory();
		assertTrue(api.equals(api) && factory.equals(factory));
		// Fresh proxies differ, even when made by the same adapter.
		assertFalse(api.equals(adapter.create(null, "", ModMenuApi.class)) || factory.equals(api.getModConfigScreenFactory()));
	}
}
