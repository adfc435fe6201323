/*
 * Schema version numbers that Update.checkUpdateAvailable compares to choose an upgrade step.
 */
package com.sec.kidsplat.media.provider.sideloaded.update;

public class UpdateConstants {
	public static final int VERSION_0 = 0;
	public static final int VERSION_1 = 1;
}
