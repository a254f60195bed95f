package com.belvazo.msdk.api;

/**
 * Stand-in for the BelvaZo host SDK's start settings: not the real library. The host hands it to
 * the plug-in it creates; the plug-in reads none of it.
 */
public class InitBean {
}
