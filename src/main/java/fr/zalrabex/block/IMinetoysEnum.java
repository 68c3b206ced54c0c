/*
 * Contract for types that can supply an authlib GameProfile through getGameProfile.
 */
package fr.zalrabex.block;

import com.mojang.authlib.GameProfile;

public interface IMinetoysEnum
{
    GameProfile getGameProfile();
}
