/*
 * Starts an update download when the dialog button is clicked. It closes the dialog, queues one
 * background job for UpdateInstallWorker that carries the APK URL and version, and shows a short
 * toast. The job runs only while a network is connected. It is queued under one unique name, so a
 * newer request takes the place of an older one.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import androidx.work.Data;

import in.co.selraro.tfiber.UpdateInstallWorker;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import android.util.Pair;

import androidx.work.Constraints;

import androidx.work.NetworkType;

import androidx.work.WorkManager;

import androidx.work.OneTimeWorkRequest;

import androidx.work.ExistingWorkPolicy;

public final class UpdateClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final AvailableUpdate availableUpdate;

    public UpdateClickListener(Dialog dialog, Activity activity, AvailableUpdate availableUpdate) {
        this.dialog = dialog;
        this.activity = activity;
        this.availableUpdate = availableUpdate;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        Activity activity = this.activity;
        WorkManager workManager = WorkManager.getInstance(activity);
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(UpdateInstallWorker.class);
        AvailableUpdate availableUpdate = this.availableUpdate;
        Pair apkUrlPair = new Pair("apk_url", availableUpdate.apkUrl);
        Pair versionPair = new Pair("version", availableUpdate.version);
        // The keys "apk_url" and "version" are the names the worker must use to read its input.
        Pair[] pairs = {apkUrlPair, versionPair};
        Data.Builder dataBuilder = new Data.Builder();
        int i = 0;
        // Copies both pairs into the Data builder; the bound of 2 matches the array length.
        while (i < 2) {
            Pair pair = pairs[i];
            i++;
            dataBuilder.putString((String) pair.first, (String) pair.second);
        }
        requestBuilder.setInputData(dataBuilder.build());
        LinkedHashSet triggers = new LinkedHashSet<>();
        // The trigger set is always empty; the SDK check only picks which empty set is passed.
        Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : SetsKt.emptySet();
        // Network connected, no other requirements, no trigger delays
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, contentTriggers);
        requestBuilder.setConstraints(constraints);
        List requests = CollectionsKt.listOf(requestBuilder.build());
        // REPLACE cancels any pending or running job under this name before enqueuing, so repeated
        // clicks leave only the newest download.
        workManager.enqueueUniqueWork("tfiber_update_install", ExistingWorkPolicy.REPLACE, requests);
        Toast.makeText(activity, "Downloading update...", Toast.LENGTH_SHORT).show();
    }
}
