/*
 * Click handler that swaps the survey screen for its success message by hiding the survey
 * container and failure view and showing the success view. Both branches run the same steps, so
 * the action code does not change the outcome.
 */
package app.ui;

import android.view.View;

import in.co.selraro.tfiber.SurveyActivity;

public final class SurveyClickListener implements View.OnClickListener {
    public final int action;
    public final SurveyActivity activity;

    public SurveyClickListener(SurveyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                // The three views are read from the activity at click time, so they must be
                // assigned there before any click; a null field throws here.
                View surveyContainer = this.activity.surveyContainer;
                surveyContainer.setVisibility(View.GONE);
                View successView = this.activity.successView;
                successView.setVisibility(View.VISIBLE);
                View failureView = this.activity.failureView;
                failureView.setVisibility(View.GONE);
                return;
            }
            default: {
                View surveyContainer = this.activity.surveyContainer;
                surveyContainer.setVisibility(View.GONE);
                View successView = this.activity.successView;
                successView.setVisibility(View.VISIBLE);
                View failureView = this.activity.failureView;
                failureView.setVisibility(View.GONE);
                return;
            }

        }
        
    }
}
