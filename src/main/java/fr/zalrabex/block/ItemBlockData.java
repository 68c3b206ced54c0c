/*
 * Plain mutable holder pairing an alu, an afh and the JsonObject blockInfo.
 */
package fr.zalrabex.block;

import com.google.gson.JsonObject;

import unnamed.afh;
import unnamed.alu;

public class ItemBlockData
{
    public alu block;
    public afh item;
    public JsonObject blockInfo;
}
