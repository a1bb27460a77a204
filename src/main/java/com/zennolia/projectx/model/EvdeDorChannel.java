/*
 * Selects the first channel, the second, or all channels together.
 */
package com.zennolia.projectx.model;

public enum EvdeDorChannel {
    GHOST_BOX_CHANNEL_1,
    GHOST_BOX_CHANNEL_2,
    GHOST_BOX_CHANNEL_ALL
}
