// Stand-in for the Bukkit API's ChatColor: the colours the plug-in uses, as the codes a client reads.
package org.bukkit;

public enum ChatColor {
	RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
