/*
 * Empty marker interface that lets the differing item classes share one list type.
 */
package com.weldanex.kipinmobile.models;

public interface DisplayableItem {
}
