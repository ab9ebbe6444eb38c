/*
 * Looks up a row's icon, label and action views once, when the holder is created, so binding a
 * recycled row only sets their contents instead of searching the view tree again. Each lookup
 * throws if its id is absent from the inflated layout, and the ImageView and TextView casts throw
 * if the view has another type.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;
    /**
     * Kept as a plain View; AppListAdapter sets only its background and its clickable and
     * focusable flags.
     */
    public final View actionView;

    public AppViewHolder(View itemView) {
        super(itemView);
        View iconView = itemView.findViewById(2131427425);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View labelView = itemView.findViewById(2131427426);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
        View actionView = itemView.findViewById(2131427424);
        Intrinsics.checkNotNullExpressionValue(actionView, "findViewById(...)");
        this.actionView = actionView;
    }
}
