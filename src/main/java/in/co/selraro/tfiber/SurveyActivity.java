/*
 * Survey screen that looks up its three state views and wires both answer buttons to
 * SurveyClickListener with this activity and an answer index. The listener changes the screen by
 * working on these public view fields, so the fields must be set before any click arrives.
 */
package in.co.selraro.tfiber;

import android.os.Bundle;
import android.view.View;

import app.ui.SurveyClickListener;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * One survey question with two answers; either answer hides the survey and shows the success view.
 */
public final class SurveyActivity extends ComponentActivity {
    public View surveyContainer;
    public View successView;
    public View failureView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_survey);

        surveyContainer = findViewById(R.id.survey_container);
        successView = findViewById(R.id.success_view);
        failureView = findViewById(R.id.failure_view);
        // The two answers are told apart only by index, 0 for yes and 1 for no.
        findViewById(R.id.answer_yes).setOnClickListener(new SurveyClickListener(this, 0));
        findViewById(R.id.answer_no).setOnClickListener(new SurveyClickListener(this, 1));
    }
}
