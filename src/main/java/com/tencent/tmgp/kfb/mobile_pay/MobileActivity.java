/*
 * Keeps the item from the "name" extra and an amount that the 20 and 30 buttons overwrite, so the
 * last tap wins. pay hands both to BillingStandIn.pay, shows the outcome as a toast and closes the
 * screen only when paid. The return button closes it without charging.
 */
package com.tencent.tmgp.kfb.mobile_pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import billing.BillingStandIn;
import com.tencent.tmgp.kfb.R;

/**
 * 	支付界面: the "name" extra is the item; 20 or 30 chooses the amount, pay charges it.
 */
public class MobileActivity extends Activity {

	private String item;
	/**
	 * Zero means no amount has been chosen yet, and pay refuses while it stays zero.
	 */
	private int amount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile);
		item = getIntent().getStringExtra("name");
		findViewById(R.id.btn_20).setOnClickListener(v -> amount = 20);
		findViewById(R.id.btn_30).setOnClickListener(v -> amount = 30);
		findViewById(R.id.btn_pay).setOnClickListener(v -> pay());
		findViewById(R.id.btn_return).setOnClickListener(v -> finish());
	}

	private void pay() {
		if (amount == 0) {
			Toast.makeText(this, "Choose an amount first", Toast.LENGTH_SHORT).show();
			return;
		}
		boolean paid = BillingStandIn.pay(item, amount);
		Toast.makeText(this, paid ? "Paid " + amount + " for " + item : "Not paid", Toast.LENGTH_SHORT).show();
		// An unpaid answer leaves the screen open with the chosen amount kept, so pay can be
		// tapped again.
		if (paid) {
			finish();
		}
	}
}
