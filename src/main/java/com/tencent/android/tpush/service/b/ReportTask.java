/*
 * Runs one report call on the manager, chosen by reportType. Type 1 passes null as the last
 * argument and type 2 passes -1. Any other type only logs "unknown report type" under the
 * MessageManager tag.
 */
package com.tencent.android.tpush.service.b;

import android.content.Context;

class ReportTask implements Runnable {
   Context context;
   int reportType;

   final a manager;

   public ReportTask(a manager, Context context, int reportType) {
      this.manager = manager;
      this.context = context;
      this.reportType = reportType;
   }

   public void run() {
      switch(this.reportType) {
      case 1:
         a.access$7500(this.manager, this.context, null);
         break;
      case 2:
         a.access$7700(this.manager, this.context, -1L);
         break;
      default:
         com.tencent.android.tpush.a.a.h("MessageManager", "unknown report type");
      }

   }
}
