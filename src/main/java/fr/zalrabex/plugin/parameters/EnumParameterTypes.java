/*
 * Maps each player parameter kind to the integer id used for it in network packets, and
 * fromNetworkId turns an id back into a constant. Each constant also carries a ParameterTypesName
 * annotation holding its name in upper case. The ids are not contiguous: 5, 22 to 30 and 49 are
 * unused, so fromNetworkId returns null for them.
 */
package fr.zalrabex.plugin.parameters;

import fr.zalrabex.block.ParameterTypesName;

public enum EnumParameterTypes {
    /**
     * Parameter.scriptData links Tabard to ScriptTabard, so adding or removing this parameter runs
     * that script.
     */
    @ParameterTypesName(name = "TABARD")            Tabard(1),
    @ParameterTypesName(name = "SKIN")              Skin(2),
    @ParameterTypesName(name = "RENDERSCALE")       RenderScale(3),
    @ParameterTypesName(name = "JUMP")              Jump(4),
    /**
     * Sit and Sleep both map to ScriptPosition in Parameter.scriptData.
     */
    @ParameterTypesName(name = "SIT")               Sit(6),
    @ParameterTypesName(name = "SLEEP")             Sleep(7),
    @ParameterTypesName(name = "DRUNK")             Drunk(8),
    @ParameterTypesName(name = "DONJON")            Donjon(9),
    @ParameterTypesName(name = "MONEY")             Money(10),
    @ParameterTypesName(name = "HOME")              Home(11),
    @ParameterTypesName(name = "SPAWN")             Spawn(12),
    @ParameterTypesName(name = "JOB")               Job(13),
    @ParameterTypesName(name = "RANK")              Rank(14),
    @ParameterTypesName(name = "PRISON")            Prison(15),
    @ParameterTypesName(name = "DISPLAYNAME")       DisplayName(16),
    @ParameterTypesName(name = "MONTURE")           Monture(17),
    @ParameterTypesName(name = "HOME2")             Home2(18),
    @ParameterTypesName(name = "FLYPATH")           Flypath(19),

    @ParameterTypesName(name = "LASTPRIVATEMESSAGESOURCE")      LastPrivateMessageSource(20),
    @ParameterTypesName(name = "LASTPRIVATEMESSAGETARGET")      LastPrivateMessageTarget(21),

    
    /**
     * Ids 31 to 48 are the accessory kinds. Each one maps to ScriptAccessory, which finds its slot
     * by comparing these ids with each AccessorySlot's parameter type.
     */
    @ParameterTypesName(name = "ACCESSORYHAT")              AccessoryHat(31),
    @ParameterTypesName(name = "ACCESSORYEYE")              AccessoryEye(32),
    @ParameterTypesName(name = "ACCESSORYMOUTH")            AccessoryMouth(33),
    @ParameterTypesName(name = "ACCESSORYARMLEFT")          AccessoryArmLeft(34),
    @ParameterTypesName(name = "ACCESSORYARMRIGHT")         AccessoryArmRight(35),
    @ParameterTypesName(name = "ACCESSORYLEGLEFT")          AccessoryLegLeft(36),
    @ParameterTypesName(name = "ACCESSORYLEGRIGHT")         AccessoryLegRight(37),
    @ParameterTypesName(name = "ACCESSORYCHEST")            AccessoryChest(38),
    @ParameterTypesName(name = "ACCESSORYBACK")             AccessoryBack(39),
    @ParameterTypesName(name = "ACCESSORYPET")              AccessoryPet(40),
    @ParameterTypesName(name = "ACCESSORYHANDLEFT")         AccessoryHandLeft(41),
    @ParameterTypesName(name = "ACCESSORYHANDRIGHT")        AccessoryHandRight(42),
    @ParameterTypesName(name = "ACCESSORYWRISTLEFT")        AccessoryWristLeft(43),
    @ParameterTypesName(name = "ACCESSORYWRISTRIGHT")       AccessoryWristRight(44),
    @ParameterTypesName(name = "ACCESSORYFOOTLEFT")         AccessoryFootLeft(45),
    @ParameterTypesName(name = "ACCESSORYFOOTRIGHT")        AccessoryFootRight(46),
    @ParameterTypesName(name = "ACCESSORYSHOULDERLEFT")     AccessoryShoulderLeft(47),
    @ParameterTypesName(name = "ACCESSORYSHOULDERRIGHT")    AccessoryShoulderRight(48),
    
    
    /**
     * Parameter.scriptData links this kind to ScriptRenderScale, the same script used by
     * RenderScale.
     */
    @ParameterTypesName(name = "CUSTOMMODEL")      CustomModel(50),

    
    ;

    /**
     * Written into add, remove and update packets by Parameter and read back in
     * MfPluginParameters. Ids must stay unique, because fromNetworkId returns the first constant
     * that matches.
     */
    private final int networkId;

    private EnumParameterTypes(int id) {
        this.networkId = id;
    }

    public int getNetworkId() {
        return networkId;
    }

    /**
     * Scans every constant in declaration order and returns null when the id is unused, for
     * example 5.
     */
    public final static EnumParameterTypes fromNetworkId(int id) {
        for (EnumParameterTypes value : values()) {
            if (value.getNetworkId() == id)
                return value;
        }
        return null;
    }
}
