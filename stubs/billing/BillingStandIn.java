// Stand-in for the billing service (outside this project): answers unpaid; only a test's own call may set it to answer paid.
package billing;

import android.util.Log;

public final class BillingStandIn {
    public static final String TAG = "BillingStandIn";

    private static boolean answerPaid = false;

    private BillingStandIn() {
    }

    /** For tests only. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static boolean pay(String item, int amount) {
        Log.i(TAG, "pay " + amount + " for " + item + ": " + (answerPaid ? "paid" : "unpaid"));
        return answerPaid;
    }
}
