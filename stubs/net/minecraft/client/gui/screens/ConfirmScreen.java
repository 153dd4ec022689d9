// Stand-in for Minecraft's yes/no screen.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;

/**
 * Only holds its three arguments, unlike the game's class, which is a drawn screen.
 */
public record ConfirmScreen(BooleanConsumer callback, Component title, Component message) {}
