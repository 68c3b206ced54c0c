/*
 * Mount model kinds keyed by numeric id; fromId falls back to HORSE for unlisted ids such as 8.
 */
package fr.zalrabex.plugin.mount;

public enum EnumMountModel {
	HORSE(1), DRAGON(2), PIG(3), COW(4), CHICKEN(5), CAT(6), WOLF(7), BEAR(12), LAMA(13);

	private int id;

	EnumMountModel(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static EnumMountModel fromId(int id) {
		for (EnumMountModel m : values()) {
			if (id == m.getId()) {
				return m;
			}
		}
		return HORSE;
	}
}
