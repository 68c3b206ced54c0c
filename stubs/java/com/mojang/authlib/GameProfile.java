package com.mojang.authlib;

import java.util.UUID;

/** Stand-in for Mojang authlib's GameProfile: only what the project calls. */
public class GameProfile {
	private final String name;

	public GameProfile(UUID id, String name) { this.name = name; }

	public String getName() { return name; }
}
