// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

/**
 * Checked exception, optionally with cause.
 */
public class LanguageAdapterException extends Exception {
	public LanguageAdapterException(String message) {
		super(message);
	}

	public LanguageAdapterException(String message, Throwable cause) {
		super(message, cause);
	}
}
