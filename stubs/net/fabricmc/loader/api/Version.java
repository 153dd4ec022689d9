// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

public interface Version {
	String getFriendlyString();
}
