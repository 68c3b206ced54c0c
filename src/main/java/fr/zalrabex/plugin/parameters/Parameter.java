/*
 * One typed value attached to a player: an int, a string, a boolean and a float, plus a countdown
 * timer in ms. Construction looks the type up in scriptData and creates a ParameterScript by
 * reflection, and onAdd and onRemove forward to that script. The get*Packet methods write the
 * layout that MfPluginParameters reads back.
 */
package fr.zalrabex.plugin.parameters;

import io.netty.buffer.Unpooled;

import java.util.Hashtable;
import java.util.Objects;

import unnamed.aay;
import unnamed.et;

public class Parameter {

    private EnumParameterTypes type;
    public int param_int;
    public String param_str;
    public boolean param_bool;
    public float param_float;
    
    /**
     * -1 marks a parameter that never expires; any other value counts down in update.
     */
    public int timer;
    
    /**
     * Null when the type has no entry in scriptData or creating the script failed, in which case
     * onAdd and onRemove do nothing.
     */
    private ParameterScript script;
    
    /**
     * Timer has to be in ms or -1 for unexpired
     */
    public Parameter(EnumParameterTypes type, int paramInt, String paramString, boolean paramBool, float paramFloat, int timer) {
        super();
        this.type = type;
        this.param_int = paramInt;
        this.param_str = paramString;
        this.param_bool = paramBool;
        this.param_float = paramFloat;
        this.timer = timer;
        this.script = null;
        this.checkForScript();
    }
    
    public Parameter(EnumParameterTypes type, int paramInt, String paramString, boolean paramBool, float paramFloat) {
        this.type = type;
        this.param_int = paramInt;
        this.param_str = paramString;
        this.param_bool = paramBool;
        this.param_float = paramFloat;
        // Without a timer argument the parameter never expires.
        this.timer = -1;
        this.script = null;
        this.checkForScript();
    }
    
    public Parameter copy() {
        // The copy goes through the full constructor, so it gets its own fresh script instance,
        // not the original's.
        return new Parameter(type, param_int, param_str, param_bool, param_float, timer);
    }

    public EnumParameterTypes getType() {
        return type;
    }
    
    private void checkForScript() {
        Class classScript = scriptData.get(this.type);
        if (classScript != null) {
            try {
               // newInstance needs a reachable no-argument constructor; otherwise the exception is
               // printed and script stays null.
               this.script =  (ParameterScript)classScript.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
 
    public void onAdd(aay player) {
        if (this.script != null)
            this.script.onAdd(player, this);
    }

    public void onRemove(aay player) {
        if (this.script != null)
            this.script.onRemove(player, this);
    }
    
    public void updateTimer(int addTime) {
        this.timer += addTime;
    }
    
    public void setTimer(int timer) {
        this.timer = timer;
    }
    
    /**
     * Returns true once the parameter should expire. With timer 500 and diff 200 the timer drops
     * to 300 and the call returns false; a later diff of 300 or more returns true and leaves the
     * timer unchanged.
     */
    public boolean update(long diff) {
        if (this.timer == -1)
            return false;
        
        if (this.timer <= diff)
            return true;
        
        timer -= diff;
        return false;
    }
    
    /**
     * Compares only the four value fields and ignores type and timer. The strings go through
     * Objects.equals, so two null strings count as equal.
     */
    public boolean equals(Parameter param) {
        return  param.param_bool == this.param_bool &&
                param.param_float == this.param_float &&
                Objects.equals(param.param_str, this.param_str) &&
                param.param_int == this.param_int;
    }

    
    /**
     * Header: packet type id, parameter network id, entity id. The update packet adds only the
     * current timer.
     */
    public et getUpdatePacket(int entityId) {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(PacketType.UPDATE_TINER_PARAMETER.getId());
        packet.writeInt(this.type.getNetworkId());
        packet.writeInt(entityId);

        packet.writeInt(this.timer);
        return packet;
    }

    /**
     * The remove packet is just the header, since the receiver only needs to know which type to
     * drop.
     */
    public et getRemovePacket(int entityId) {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(PacketType.REMOVE_PARAMETER.getId());
        packet.writeInt(this.type.getNetworkId());
        packet.writeInt(entityId);
        return packet;
    }

    public et getAddPacket(int entityId) {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(PacketType.ADD_PARAMETER.getId());
        packet.writeInt(this.type.getNetworkId());
        packet.writeInt(entityId);

        // The field order here is what MfPluginParameters expects for ADD_PARAMETER.
        packet.writeInt(this.timer);
        packet.writeInt(this.param_int);
        packet.writeBoolean(this.param_bool);
        packet.writeFloat(this.param_float);
        packet.a(this.param_str);
        return packet;
    }
    
    /**
     * Only types listed here get a script. Several types can share one class, as Sit and Sleep do,
     * and each Parameter still gets its own instance.
     */
    private static Hashtable<EnumParameterTypes, Class<? extends ParameterScript>> scriptData = new Hashtable<EnumParameterTypes, Class<? extends ParameterScript>>();

    static {
        scriptData.put(EnumParameterTypes.Tabard, ScriptTabard.class);
        scriptData.put(EnumParameterTypes.RenderScale, ScriptRenderScale.class);
        scriptData.put(EnumParameterTypes.Sit, ScriptPosition.class);
        scriptData.put(EnumParameterTypes.Sleep, ScriptPosition.class);
        scriptData.put(EnumParameterTypes.Flypath, ScriptFlypath.class);
        scriptData.put(EnumParameterTypes.Monture, ScriptMount.class);

        // Accessories
        scriptData.put(EnumParameterTypes.AccessoryHat, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryEye, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryMouth, ScriptAccessory.class);

        scriptData.put(EnumParameterTypes.AccessoryArmLeft, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryArmRight, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryLegLeft, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryLegRight, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryChest, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryBack, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryPet, ScriptAccessory.class);

        scriptData.put(EnumParameterTypes.AccessoryHandLeft, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryHandRight, ScriptAccessory.class);
        
        scriptData.put(EnumParameterTypes.AccessoryWristLeft, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryWristRight, ScriptAccessory.class);

        scriptData.put(EnumParameterTypes.AccessoryFootLeft, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryFootRight, ScriptAccessory.class);

        scriptData.put(EnumParameterTypes.AccessoryShoulderLeft, ScriptAccessory.class);
        scriptData.put(EnumParameterTypes.AccessoryShoulderRight, ScriptAccessory.class);

        
        // CUSTOM MODELS
        scriptData.put(EnumParameterTypes.CustomModel, ScriptRenderScale.class);
    }

    /**
     * These ids are the type values that MfPluginParameters passes to byTypeId, so both sides must
     * agree on 0, 1 and 2.
     */
    public enum PacketType {
        ADD_PARAMETER(0),
        REMOVE_PARAMETER(1),
        UPDATE_TINER_PARAMETER(2),
        ;
        
        private final int id;

        PacketType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns null for any id other than 0, 1 or 2, and the receiver then drops the packet.
         */
        public static PacketType byTypeId(int id) {
            for (PacketType t : values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            return null;
        }
    }
}
