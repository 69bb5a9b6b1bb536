package com.umeng.socialize.shareboard;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): an entry of the share board.
 */
public class SnsPlatform {
}
