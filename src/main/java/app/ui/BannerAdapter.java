package app.ui;

import C1.G_2;
import C1.j0_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * banners has no initial value, and a() reads its size, so it must be assigned before the list is
 * shown.
 */
public final class BannerAdapter extends G_2 {
    public List<String> banners;

    @Override
    public final int a() {
        return this.banners.size();
    }

    @Override
    public final j0_2 d(ViewGroup parent) {
        y3.h_2.e(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131624011, parent, false);
        y3.h_2.b(itemView);
        return new BannerViewHolder(itemView);
    }

    @Override
    public final void c(j0_2 holder, int position) {
        ImageView imageView = ((BannerViewHolder) holder).imageView;
        String banner = this.banners.get(position);
        Context context = imageView.getContext();
        // Shared image loader, created once under double-checked locking
        f2.j imageLoader = f2.a_2.b;
        // The outer check skips the lock once the loader exists. The inner check stops two threads
        // that both saw null from each creating a loader.
        if (imageLoader == null) {
            synchronized (f2.a_2.a) {
                imageLoader = f2.a_2.b;
                if (imageLoader == null) {
                    context.getApplicationContext();
                    imageLoader = android.support.v4.media.session.a_2.q(context);
                    f2.a_2.b = imageLoader;
                }
            }
        }
        // A new request is built on every bind and aimed at this holder's imageView, so a recycled
        // holder gets a fresh load for its new position.
        o2.h_2 request = new o2.h_2(imageView.getContext());
        request.c = banner;
        request.d = new q2.a_2(imageView);
        request.m = null;
        request.n = null;
        request.o = null;
        request.k = android.R.drawable.ic_menu_gallery;
        request.l = android.R.drawable.ic_menu_close_clear_cancel;
        imageLoader.b(request.a());
    }
}
