/*
 * The four modes a player's mirror can be in, None among them.
 */
package be.mc.woutwoot.MirrorMaster;

public enum Mirroring {
	None, XMirroring, ZMirroring, CrossMirroring
}
