/*
 * Holds the single ImageView of a banner row, found once when the holder is created; the lookup
 * throws if the id is missing, and the cast throws if that view is not an ImageView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public BannerViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(2131427443);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.imageView = (ImageView) imageView;
    }
}
