/*
 * Shared tag constants: one general tag and two for exception reports.
 */
package com.sec.kidsplat.sfx.util.logging;

public class LogTag {
	public final static String SFX = "LogSFX";
	public final static String IO = "SFX:IOException";
	public final static String EXCEPTION = "SFX:exception";
}
