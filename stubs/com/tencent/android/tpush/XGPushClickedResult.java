// Stand-in for Tencent XG push (com.tencent.android.tpush): the notification a screen was opened from.
package com.tencent.android.tpush;

/**
 * Empty here; XG's carries the clicked message.
 */
public class XGPushClickedResult {
}
