/* Transaction table of the SunYard printer; reading classInit loads it. */
package sunyard;

public final class SunYardPrinterTransactions {
    public static int classInit;
}
