// Stand-in for Brigadier: only what the mod calls.
package com.mojang.brigadier.context;

/** The command's source is not read by any command here. */
public class CommandContext<S> {
}
