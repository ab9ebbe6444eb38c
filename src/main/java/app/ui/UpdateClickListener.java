package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import collections.EmptyItems;
import collections.SetUtils;

import databuild.DataBuilder;

import in.co.selraro.tfiber.UpdateInstallWorker;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lists.ListUtils;

import netrequest.NetworkRequestHolder;

import tuples.ValuePair;

import workengine.UniqueWorkChain;
import workengine.WorkEngine;

import workmodel.RunConstraints;

import workrequest.RequestBuilder;
import workrequest.WorkSpec;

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
        // The dialog closes before any work is queued, so a failure later in this method leaves it
        // already dismissed.
        this.dialog.dismiss();
        Activity activity = this.activity;
        WorkEngine workEngine = WorkEngine.getInstance(activity);
        RequestBuilder requestBuilder = new RequestBuilder(UpdateInstallWorker.class);
        AvailableUpdate availableUpdate = this.availableUpdate;
        ValuePair apkUrlPair = new ValuePair("apk_url", availableUpdate.apkUrl);
        ValuePair versionPair = new ValuePair("version", availableUpdate.version);
        ValuePair[] pairs = {apkUrlPair, versionPair};
        DataBuilder dataBuilder = new DataBuilder(1);
        int i = 0;
        // i is incremented before put, but pair was read first, so both entries, 0 and 1, are
        // written.
        while (i < 2) {
            ValuePair pair = pairs[i];
            i++;
            dataBuilder.put(pair.second, (String) pair.first);
        }
        ((WorkSpec) requestBuilder.spec).inputData = dataBuilder.build();
        Object defaultRequest = NetworkRequestHolder.DEFAULT;
        LinkedHashSet triggers = new LinkedHashSet<>();
        NetworkRequestHolder networkRequest = new NetworkRequestHolder(null);
        // The trigger set is empty either way; the copy is made only on API 24 and up, where
        // content-URI triggers exist.
        Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? SetUtils.toSet(triggers) : EmptyItems.INSTANCE;
        // Network type 2, no other requirements, no trigger delays
        RunConstraints constraints = new RunConstraints(networkRequest, 2, false, false, false, false, -1L, -1L, contentTriggers);
        ((WorkSpec) requestBuilder.spec).constraints = constraints;
        List requests = ListUtils.listOf(requestBuilder.build());
        // A fixed unique-work name means repeated taps target one named chain instead of queuing
        // independent installs.
        new UniqueWorkChain(workEngine, "tfiber_update_install", 1, requests).enqueue();
        // The toast only reports that work was queued; the download itself runs later in
        // UpdateInstallWorker.
        Toast.makeText(activity, "Downloading update...", Toast.LENGTH_SHORT).show();
    }
}
