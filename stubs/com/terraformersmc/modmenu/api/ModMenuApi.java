// Stand-in for Mod Menu's API.
package com.terraformersmc.modmenu.api;

import java.util.Map;

/**
 * Default factory builds no screen.
 */
public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}

	default Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories() {
		return Map.of();
	}
}
