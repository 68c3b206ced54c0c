/*
 * Describes an NPC to spawn: identity, position, rotation, six equipment slots, appearance
 * strings, stance, accessories and movement settings. The entity constructor captures this state
 * from an EntityMinefieldNpc. b writes the fields and a reads them back in the same order, so a
 * new field must be added to both at the same position. a(fp) passes the filled packet to
 * handleSpawnMinefieldNpc.
 */
package fr.zalrabex.network.play.server;

import fr.zalrabex.entity.EntityMinefieldNpc;
import fr.zalrabex.plugin.accessory.AccessorySlot;

import java.io.IOException;

import unnamed.afh;
import unnamed.afj;
import unnamed.et;
import unnamed.fm;
import unnamed.fp;
import unnamed.ot;

public class SFFPacketSpawnMinefieldNpc implements fm<fp>{
	public int entityId;

	public String name;

	public double xPosition;
	public double yPosition;
	public double zPosition;

	public byte rotationYaw;
	public byte rotationPitch;
	public byte headYaw;

	/**
	 * Always six entries, matching the fixed six-step loops in the constructor, a and b.
	 */
	public short[] currentItem = new short[6];
	public short[] currentItemData = new short[6];

	public short model;

	public String cape;
	public String skin;
	public String tabard;
	public int stance;
	public boolean viewName;



	public int[] accessories;
	public int customLeftHandPosition;
	public int customRightHandPosition;
	public boolean leftHandInFrontOfNpc;
	public boolean rightHandInFrontOfNpc;
	public float width;
	public float height;
	public float scale;
	public boolean breathing;
	public int montureId;
	public float speedOnGround;
	public float speedInAir;
	public boolean hasShadow;




	public SFFPacketSpawnMinefieldNpc(){}

	public SFFPacketSpawnMinefieldNpc(EntityMinefieldNpc entity)
	{
		entityId = entity.O();
		name = entity.h_();

		// ot.c receives 32 times each coordinate, so x = 10.5 is passed as 336.0, and that scaled
		// value is what gets written.
		xPosition = ot.c(entity.p * 32D);
		yPosition = ot.c(entity.q * 32D);
		zPosition = ot.c(entity.r * 32D);

		// Degrees become 256 steps per full turn. For example, 90° gives 64, and 270° gives 192,
		// which the byte cast turns into -64.
		rotationYaw = (byte)(int)(entity.v * 256.0F / 360.0F);
		rotationPitch = (byte)(int)(entity.w * 256.0F / 360.0F);
		headYaw = (byte)(int) (entity.aP * 256.0F / 360.0F);

		for (int i = 0; i < 6; i++)
		{
			afj slot = entity.getEquipmentInSlot(i);

			// An empty slot is encoded as item 0 with data 0.
			if (slot == null)
			{
				currentItem[i] = 0;
				currentItemData[i] = 0;
			}
			else
			{ 
				currentItem[i] = (short) afh.a(slot.c());
				currentItemData[i] = (short) slot.i();
			}
		}

		model = (short) entity.getModelId();
		skin = entity.getSkinUrl();
		cape = entity.getCapeUrl();
		tabard = entity.getTabardUrl();
		stance = entity.getStance().getId();
		viewName = entity.shouldDisplayName();
		// Sized from the AccessorySlot count, like the array in a, so both sides handle the same
		// number of ints. A missing accessory is sent as 0.
		accessories = new int[AccessorySlot.values().length];
		for (AccessorySlot slot : AccessorySlot.values())
		{
			if (entity.getAccessory(slot) != null)
				accessories[slot.getIndex()] = entity.getAccessory(slot).getServerModelId();
			else
				accessories[slot.getIndex()] = 0;
		}
		customLeftHandPosition = entity.customLeftHandPosition;
		customRightHandPosition = entity.customRightHandPosition;
		leftHandInFrontOfNpc = entity.leftHandInFrontOfNpc;
		rightHandInFrontOfNpc = entity.rightHandInFrontOfNpc;
		width = entity.G;
		height = entity.H;
		scale = entity.getRenderScale();
		breathing = entity.isBreathing();
		montureId = entity.getMontureId();
		speedOnGround = entity.getSpeedOnGround();
		speedInAir = entity.getSpeedInAir();
		hasShadow = entity.hasShadow();
	}

	@Override
	public void a(et buf) throws IOException
	{
		entityId = buf.g();
		// Each string read here is limited to 255 characters.
		name = buf.e(255);

		xPosition = buf.readDouble();
		yPosition = buf.readDouble();
		zPosition = buf.readDouble();

		rotationYaw = buf.readByte();
		rotationPitch = buf.readByte();
		headYaw = buf.readByte();

		for (int i = 0; i < 6; i++)
		{
			currentItem[i] = buf.readShort();
			currentItemData[i] = buf.readShort();
		}

		model = buf.readShort();
		// Stance and viewName come before the appearance strings, which is the order b writes
		// them, not the order the constructor fills them.
		stance = buf.readInt();
		viewName = buf.readBoolean();
		skin = buf.e(255);
		cape = buf.e(255);
		tabard = buf.e(255);
		accessories = new int[AccessorySlot.values().length];
		for (AccessorySlot slot : AccessorySlot.values())
		{
			accessories[slot.getIndex()] = buf.readInt();
		}
		// Both hand positions travel as single bytes through writeByte and readByte.
		customLeftHandPosition = buf.readByte();
		customRightHandPosition = buf.readByte();
		leftHandInFrontOfNpc = buf.readBoolean();
		rightHandInFrontOfNpc = buf.readBoolean();
		width = buf.readFloat();
		height = buf.readFloat();
		scale = buf.readFloat();
		breathing = buf.readBoolean();
		montureId = buf.readInt();
		speedOnGround = buf.readFloat();
		speedInAir = buf.readFloat();
		hasShadow = buf.readBoolean();
	}

	@Override
	public void b(et buf) throws IOException
	{
		buf.d(entityId);
		buf.a(name);

		buf.writeDouble(xPosition);
		buf.writeDouble(yPosition);
		buf.writeDouble(zPosition);

		buf.writeByte(rotationYaw);
		buf.writeByte(rotationPitch);
		buf.writeByte(headYaw);

		for (int i = 0; i < 6; i++)
		{
			buf.writeShort(currentItem[i]);
			buf.writeShort(currentItemData[i]);
		}

		buf.writeShort(model);
		buf.writeInt(stance);
		buf.writeBoolean(viewName);
		// A null skin, cape or tabard is sent as an empty string, so the reading side gets ""
		// instead of null.
		buf.a(skin == null ? "" : skin);
		buf.a(cape == null ? "" : cape);
		buf.a(tabard == null ? "" : tabard);
		// Writes accessories in array-index order. The array is filled by the constructor or by a,
		// so it must exist before b runs.
		for (int i : accessories)
		{
			buf.writeInt(i);
		}
		buf.writeByte(customLeftHandPosition);
		buf.writeByte(customRightHandPosition);
		buf.writeBoolean(leftHandInFrontOfNpc);
		buf.writeBoolean(rightHandInFrontOfNpc);
		buf.writeFloat(width);
		buf.writeFloat(height);
		buf.writeFloat(scale);
		buf.writeBoolean(breathing);
		buf.writeInt(montureId);
		buf.writeFloat(speedOnGround);
		buf.writeFloat(speedInAir);
		buf.writeBoolean(hasShadow);
	}

	@Override
	public void a(fp handler)
	{
		handler.handleSpawnMinefieldNpc(this);
	}

}
