package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * kind sets the owner type: 0 needs an AppListAdapter, and any other value does nothing. A
     * mismatch fails the cast in onClick.
     */
    public ItemClickListener(RecyclerView.Adapter owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: app list item; no other kind is used
        switch (this.kind) {
            case 0:
                ((AppListAdapter) this.owner).launchListener.invoke(this.position);
                return;
            default:
                return;
        }
    }
}
