/*
 * Shows a list of banner strings as images. Each row is a BannerViewHolder, and binding hands the
 * string at that position to the Coil loader, which fills the row's ImageView in the background.
 * BannerLoader swaps in the list and then calls notifyDataSetChanged.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import coil.Coil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * banners has no initial value, and getItemCount() reads its size: assign it before the list is
 * shown.
 */
public final class BannerAdapter extends RecyclerView.Adapter {
    public List<String> banners;

    @Override
    public final int getItemCount() {
        return this.banners.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131624011, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new BannerViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = ((BannerViewHolder) holder).imageView;
        String banner = this.banners.get(position);
        Context context = imageView.getContext();
        // Shared image loader, created once under double-checked locking
        ImageLoader imageLoader = Coil.imageLoader(context);
        // The request is enqueued rather than executed, so onBindViewHolder returns before the
        // image arrives.
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(banner);
        request.target(imageView);
        // The platform gallery icon shows while the image loads, and the close icon replaces it if
        // loading fails.
        request.placeholder(android.R.drawable.ic_menu_gallery);
        request.error(android.R.drawable.ic_menu_close_clear_cancel);
        imageLoader.enqueue(request.build());
    }
}
