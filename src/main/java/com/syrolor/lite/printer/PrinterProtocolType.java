/*
 * Lists the printer protocols a user can pick, each with the Spanish label shown for it; AUTO
 * carries the recommended label.
 */
package com.syrolor.lite.printer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrinterProtocolType {
   AUTO("Automático (Recomendado)"),
   CAT_PRINTER("Mini Impresora Gatito (C9, GB01, GuKKK)"),
   ESC_POS("Impresora TPV (PT-210, NETUM, POS-58)");

   /**
    * Built once from values(), so the entries keep declaration order: AUTO, CAT_PRINTER, ESC_POS.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String title;

   private PrinterProtocolType(String title) {
      this.title = title;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getTitle() {
      return this.title;
   }
}
