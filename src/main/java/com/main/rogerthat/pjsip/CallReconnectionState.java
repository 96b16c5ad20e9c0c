/*
 * Enumerates three reconnection states: failed, in progress and succeeded.
 */
package com.main.rogerthat.pjsip;

public enum CallReconnectionState {
    FAILED,
    PROGRESS,
    SUCCESS
}
