/*
 * Binder handed to clients that bind to the cleaner service, giving them the CleanerService
 * instance directly.
 */
package com.ralrobex.android.boost.phone.service;

import android.os.Binder;

public final class CleanerBinder extends Binder {
   public final CleanerService service;

   public CleanerBinder(CleanerService service) {
      this.service = service;
   }
}
