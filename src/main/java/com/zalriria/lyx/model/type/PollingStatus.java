/*
 * Names three polling states; their ordinals run stop 0, down 1, up 2.
 */
package com.zalriria.lyx.model.type;

public enum PollingStatus {
    stop,down,up
}
