/*
 * Shows the shopping screen and attaches an EcommerceLinkListener to each of three link views. The
 * codes 0, 1 and 2 follow the same order as the Amazon, Flipkart and Myntra URL fields, which are
 * public per-instance strings.
 */
package in.co.selraro.tfiber;

import android.os.Bundle;
import android.view.View;

import app.ui.EcommerceLinkListener;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class EcommerceActivity extends ComponentActivity {

    public final String amazonUrl = "https://www.amazon.in/";
    public final String flipkartUrl = "https://www.flipkart.com/";
    public final String myntraUrl = "https://www.myntra.com/";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ecommerce);

        View amazon = findViewById(R.id.amazon_link);

        amazon.setOnClickListener(new EcommerceLinkListener(this, 0));

        View flipkart = findViewById(R.id.flipkart_link);

        flipkart.setOnClickListener(new EcommerceLinkListener(this, 1));

        View myntra = findViewById(R.id.myntra_link);

        myntra.setOnClickListener(new EcommerceLinkListener(this, 2));
    }
}
