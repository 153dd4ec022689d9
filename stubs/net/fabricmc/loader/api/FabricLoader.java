// Stand-in for Fabric Loader's API: its one mod is minecraft, at the version in fabric.gameVersion.
package net.fabricmc.loader.api;

import java.util.Optional;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return id -> Optional.ofNullable(System.getProperty("fabric.gameVersion"))
			.filter(version -> id.equals("minecraft"))
			.map(version -> () -> () -> () -> version);
	}

	Optional<ModContainer> getModContainer(String id);
}
