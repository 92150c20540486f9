/* Transaction table of the MoreFun printer; reading classInit loads it. */
package morefun;

public final class MfPrinterTransactions {
    public static int classInit;
}
