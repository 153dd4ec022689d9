// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

public interface LanguageAdapter {
	<T> T create(ModContainer container, String name, Class<T> type) throws LanguageAdapterException;
}
