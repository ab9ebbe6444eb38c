/*
 * Shows the education screen and wires six link views to EducationLinkListener with codes 0 to 5.
 * It also offers a helper that opens a video in the TV YouTube app. The helper builds a
 * vnd.youtube URI from the video id and limits it to that one package. It starts the intent only
 * if the system can resolve it, and otherwise shows a toast.
 */
package in.co.selraro.tfiber;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.ui.EducationLinkListener;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class EducationActivity extends ComponentActivity {

    public final String ndlUrl = "https://ndl.iitkgp.ac.in/";
    public final String scertUrl = "https://scert.telangana.gov.in/e-Textbooks.htm";

    public final void openYoutubeVideo(String videoId) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://".concat(videoId)));
        appIntent.setPackage("com.google.android.youtube.tv");
    
        // Checking first avoids the ActivityNotFoundException that startActivity would raise when
        // that package is absent.
        if (appIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(appIntent);
        } else {
            Toast.makeText(this, "No YouTube app found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_education);

        View linearlayoutPG = findViewById(R.id.pg_link);

        linearlayoutPG.setOnClickListener(new EducationLinkListener(this, 0));

        View linearlayoutUG = findViewById(R.id.ug_link);

        linearlayoutUG.setOnClickListener(new EducationLinkListener(this, 1));

        View linearlayoutCompetitive = findViewById(R.id.competitive_link);

        linearlayoutCompetitive.setOnClickListener(new EducationLinkListener(this, 2));

        View linearlayoutGK = findViewById(R.id.gk_link);

        linearlayoutGK.setOnClickListener(new EducationLinkListener(this, 3));

        View linearlayoutPrograming = findViewById(R.id.programing_link);

        linearlayoutPrograming.setOnClickListener(new EducationLinkListener(this, 4));

        View linearlayoutLibrary = findViewById(R.id.library_link);

        linearlayoutLibrary.setOnClickListener(new EducationLinkListener(this, 5));

    }
}
