// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {
	/**
	 * There is no getDisplayName here, unlike Bukkit's ItemMeta.
	 */
	private String displayName;

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return displayName == null ? "" : " \"" + displayName + "\"";
	}
}
