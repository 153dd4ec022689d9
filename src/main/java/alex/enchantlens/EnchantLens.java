/*
 * Adds to the enchanting table's tooltip the enchantments the hovered option would roll, reaching
 * the game's screen, menu and enchantment types only through reflection. beginEnchantmentTable
 * stores the screen and mouse Y, expandEnchantmentTableTooltip reads them to pick the option and
 * append one name line per rolled entry, and endEnchantmentTable clears the screen, so the three
 * calls bracket each tooltip in that order. Each lookup tries an intermediary name, then a runtime
 * name, up the class chain. The settings screen's answer sets the flag the tooltip path checks.
 */
package alex.enchantlens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** Lists in the enchanting table's tooltip what the hovered option gives. */
public final class EnchantLens {
	/**
	 * Held only in this field, so each load starts with the added lines shown.
	 */
	private static boolean showEnchantments = true;
	/**
	 * Non-null only between begin and end; while null, tooltips pass through unchanged.
	 */
	private static Object screen;
	private static int mouseY;

	public static void beginEnchantmentTable(Object screen, int mouseX, int mouseY) {
		EnchantLens.screen = screen;
		EnchantLens.mouseY = mouseY;
	}

	public static void endEnchantmentTable() {
		screen = null;
	}

	/** Gives the lines, then what the hovered option rolls; the lines alone where the game lacks a member. */
	public static List<?> expandEnchantmentTableTooltip(List<?> list) {
		if (screen == null || !showEnchantments) {
			return list;
		}
		try {
			// The options' rows start 14 pixels below the screen's top edge and lie 19 apart.
			int option = (mouseY - (int) get(screen, "field_2800", "topPos") - 14) / 19;
			Object menu = call(screen, "method_17577", "getMenu");
			Object stack = call(call(menu, "method_7611", "getSlot", 0), "method_7677", "getItem");
			// An option beyond the costs array throws here and reaches the catch.
			int cost = ((int[]) get(menu, "field_7808", "costs"))[option];
			Method roll = find(menu.getClass(), Class::getDeclaredMethods, "method_7637", "getEnchantmentList");
			// Where the game's method takes four parameters, the client level's registry access
			// goes first.
			List<?> rolled = (List<?>) (roll.getParameterCount() == 4
				? roll.invoke(menu, call(get(game(), "field_1687", "level"), "method_30349", "registryAccess"), stack, option, cost)
				: roll.invoke(menu, stack, option, cost));
			Class<?> type = type("net.minecraft.class_1887", "net.minecraft.world.item.enchantment.Enchantment");
			// A copy, so the caller's list stays untouched; the catch returns that list itself.
			List<Object> expanded = new ArrayList<>(list);
			for (Object entry : rolled) {
				Object enchantment = get(entry, "field_9093", "comp_3486", "enchantment");
				Object level = get(entry, "field_9094", "comp_3487", "level");
				// An Enchantment instance names itself; anything else is passed with the level to
				// the static getFullname on the type.
				expanded.add(type.isInstance(enchantment)
					? call(enchantment, "method_8179", "getFullname", level)
					: call(type, "method_8179", "getFullname", enchantment, level));
			}
			return expanded;
		}
		catch (Exception exception) {
			return list;
		}
	}

	/** Gives the game's yes/no screen, whose answer sets the setting and returns to parent. */
	public static Object createConfigScreen(Object parent) {
		try {
			// Only accept is acted on: it stores the answer, then shows parent again; other calls
			// return null.
			Object callback = Proxy.newProxyInstance(BooleanConsumer.class.getClassLoader(), new Class<?>[] {BooleanConsumer.class}, (proxy, method, args) -> {
				if (method.getName().equals("accept")) {
					showEnchantments = (Boolean) args[0];
					call(game(), "method_1507", "setScreen", parent);
				}
				return null;
			});
			Class<?> text = type("net.minecraft.class_2561", "net.minecraft.network.chat.Component");
			return type("net.minecraft.class_410", "net.minecraft.client.gui.screens.ConfirmScreen")
				.getConstructor(BooleanConsumer.class, text, text)
				.newInstance(
					callback,
					call(text, "method_30163", "nullToEmpty", "EnchantLens"),
					call(text, "method_30163", "nullToEmpty", "Show what each option gives?")
				);
		}
		catch (Exception exception) {
			throw new IllegalStateException("Could not create EnchantLens settings", exception);
		}
	}

	private static Object game() throws ReflectiveOperationException {
		return call(type("net.minecraft.class_310", "net.minecraft.client.Minecraft"), "method_1551", "getInstance");
	}

	private static Class<?> type(String intermediary, String runtime) throws ClassNotFoundException {
		try {
			return Class.forName(intermediary);
		}
		catch (ClassNotFoundException exception) {
			return Class.forName(runtime);
		}
	}

	/** Calls target's method, or a static one where target is a class. */
	private static Object call(Object target, String intermediary, String runtime, Object... args) throws ReflectiveOperationException {
		Class<?> type = target instanceof Class<?> c ? c : target.getClass();
		// The first declared method with either name is taken whatever its parameters; a static
		// one ignores the Class target.
		return find(type, Class::getDeclaredMethods, intermediary, runtime).invoke(target, args);
	}

	private static Object get(Object target, String... names) throws ReflectiveOperationException {
		return find(target.getClass(), Class::getDeclaredFields, names).get(target);
	}

	/** Finds a member under one of names on type or a superclass, and opens it. */
	private static <M extends AccessibleObject & Member> M find(Class<?> type, Function<Class<?>, M[]> members, String... names)
		throws ReflectiveOperationException {
		for (Class<?> owner = type; owner != null; owner = owner.getSuperclass()) {
			for (M member : members.apply(owner)) {
				// Names must match exactly; the first hit in the lowest class wins, and interfaces
				// are never searched.
				if (Arrays.asList(names).contains(member.getName())) {
					member.setAccessible(true);
					return member;
				}
			}
		}
		throw new ReflectiveOperationException("Missing " + names[0]);
	}
}
