// Stand-in for Minecraft: the game, with its level and the screen it shows.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

public final class Minecraft {
	private static final Minecraft GAME = new Minecraft();

	public ClientLevel level = new ClientLevel(new Object());
	public Object screen;

	public static Minecraft getInstance() {
		return GAME;
	}

	public void setScreen(Object screen) {
		this.screen = screen;
	}
}
