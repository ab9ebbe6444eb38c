/*
 * Shows the bill payment screen and gives each of its three link views its own
 * BillPaymentsLinkListener. The codes are 0 for electricity, 1 for MeeSeva and 2 for TGNPDCL, the
 * same order as the three URL fields.
 */
package in.co.selraro.tfiber;

import android.os.Bundle;
import android.view.View;

import app.ui.BillPaymentsLinkListener;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class BillPaymentsActivity extends ComponentActivity {

    public final String electricityBillUrl = "https://tgsouthernpower.org/electricitybillpayonline";
    public final String meesevaUrl = "https://meeseva.telangana.gov.in/meeseva/";
    public final String tgnpdclUrl = "https://tgnpdcl.com/";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            EdgeToEdge.enable(this);
            setContentView(R.layout.activity_bill_payments);

            // findViewById returns null if the layout lacks this id, and the next line would then
            // throw.
            View linearlayoutElectricity = findViewById(R.id.electricity_bill_link);

            linearlayoutElectricity.setOnClickListener(new BillPaymentsLinkListener(this, 0));

            View linearlayoutMeeSeva = findViewById(R.id.meeseva_link);

            linearlayoutMeeSeva.setOnClickListener(new BillPaymentsLinkListener(this, 1));

            View linearlayoutTGNPDCL = findViewById(R.id.tgnpdcl_link);

            linearlayoutTGNPDCL.setOnClickListener(new BillPaymentsLinkListener(this, 2));

    }
}
