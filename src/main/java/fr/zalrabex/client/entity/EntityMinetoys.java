package fr.zalrabex.client.entity;

import com.mojang.authlib.GameProfile;

import unnamed.aaz;
import unnamed.ajs;
import unnamed.bpp;
import unnamed.kq;

public class EntityMinetoys extends bpp {

	private kq skinLocation;

	public EntityMinetoys(ajs worldIn, String name) {
		// The profile gets a null id; only the name is set.
		super(worldIn, new GameProfile(null, name));
		// The skin path comes from the name, e.g. "bob" gives minefield:textures/minetoys/bob.png.
		this.skinLocation = new kq(
				"minefield",
				"textures/minetoys/" + name + ".png");
	}

	@Override
	public boolean y() {
		return false;
	}

	@Override
	public kq m() {
		return this.skinLocation;
	}

	@Override
	public boolean a(aaz modelParts) {
		// Only HAT returns true; every other part gives false.
		switch (modelParts) {
			case HAT:
				return true;
		}
		return false;
	}

	@Override
	public String t() {
		return "default";
	}
}
