/*
 * Shows the apps list in a RecyclerView. onCreateViewHolder inflates a row layout into an
 * AppViewHolder, and onBindViewHolder fills that holder from the AppInfo at the position. Binding
 * also attaches an ItemClickListener of kind 0, which forwards a tap to launchListener with the
 * bound position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final ArrayList<AppInfo> items;
    public final AppLaunchHandler launchListener;

    public AppListAdapter(ArrayList<AppInfo> items, AppLaunchHandler launchListener) {
        this.items = items;
        this.launchListener = launchListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the layout parameters are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131623978, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new AppViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // position must be below getItemCount(), that is items.size(); get throws otherwise.
        AppInfo appInfo = this.items.get(position);
        Drawable icon = appInfo.icon;
        holder.icon.setImageDrawable(icon);
        holder.label.setText(appInfo.name);
        View view = holder.itemView;
        Drawable drawable = view.getContext().getDrawable(2131230845);
        View actionView = holder.actionView;
        actionView.setBackground(drawable);
        actionView.setClickable(true);
        actionView.setFocusable(true);
        // A fresh listener is attached on every bind, so a recycled row reports the position it
        // was last bound to, not the one it was created for. The click listener sits on the whole
        // row, while actionView only gets the background and the clickable and focusable flags.
        view.setOnClickListener(new ItemClickListener(this, position, 0));
    }
}
